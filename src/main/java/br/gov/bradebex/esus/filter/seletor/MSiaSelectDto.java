package br.gov.bradebex.esus.filter.seletor;

import br.ufsc.bridge.metafy.MetaField;

/**
 * Meta class of SiaSelectDto: one typed key per property that the screens bind.
 */
public class MSiaSelectDto extends MetaField<SiaSelectDto> {

    /**
     * This is the root key, with no parent and no name.
     */
    public static final MSiaSelectDto meta = new MSiaSelectDto(null, null);

    /**
     * The strings must match the SiaSelectDto property names exactly, or the binding points at
     * nothing.
     */
    public final MetaField<String> codigoMs = new MetaField<String>(this, "codigoMs", String.class);
    public final MetaField<String> nomeProcedimento = new MetaField<String>(this, "nomeProcedimento", String.class);

    public MSiaSelectDto(MetaField<?> parent, String name) {
        super(parent, name, SiaSelectDto.class);
    }
}
