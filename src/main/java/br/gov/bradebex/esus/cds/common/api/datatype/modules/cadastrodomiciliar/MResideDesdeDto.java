/*
 * Declares Integer keys for ResideDesdeDto's month and year, reached from meta or chained under
 * MFamiliaRowForm.resideDesde(); nothing here limits their ranges.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.ufsc.bridge.metafy.MetaField;

/**
 * Keys of the properties of {@link ResideDesdeDto}.
 */
public class MResideDesdeDto extends MetaField<ResideDesdeDto> {

    public static final MResideDesdeDto meta = new MResideDesdeDto(null, null);

    public final MetaField<Integer> mes = new MetaField<Integer>(this, "mes", Integer.class);
    public final MetaField<Integer> ano = new MetaField<Integer>(this, "ano", Integer.class);

    public MResideDesdeDto(MetaField<?> parent, String name) {
        super(parent, name, ResideDesdeDto.class);
    }
}
