package br.gov.bradebex.esus.vacinacao;

import br.ufsc.bridge.metafy.MetaField;

/**
 * Meta class of FabricanteSelectDto; the vaccine list shows the fabricante by its nome.
 */
public class MFabricanteSelectDto extends MetaField<FabricanteSelectDto> {

    /**
     * The root meta, with no parent and no name.
     */
    public static final MFabricanteSelectDto meta = new MFabricanteSelectDto(null, null);

    /**
     * The string is the property name in FabricanteSelectDto; renaming the field means renaming it
     * here.
     */
    public final MetaField<String> nome = new MetaField<String>(this, "nome", String.class);

    public MFabricanteSelectDto(MetaField<?> parent, String name) {
        super(parent, name, FabricanteSelectDto.class);
    }
}
