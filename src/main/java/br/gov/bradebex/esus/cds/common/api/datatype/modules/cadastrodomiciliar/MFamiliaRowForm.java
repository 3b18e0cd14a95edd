/*
 * Declares typed property keys for FamiliaRowForm: six as final fields and three through methods
 * that build a new key on each call. The residence start returns MResideDesdeDto so its month and
 * year keys can be chained.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.RendaFamiliarSelectDto;
import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Keys of the properties of {@link FamiliaRowForm}.
 */
public class MFamiliaRowForm extends MetaField<FamiliaRowForm> {

    public static final MFamiliaRowForm meta = new MFamiliaRowForm(null, null);

    /**
     * Keys are typed to match FamiliaRowForm's fields, for instance Long here and Date for the
     * birth date.
     */
    public final MetaField<Long> id = new MetaField<Long>(this, "id", Long.class);
    public final MetaField<String> numeroProntuario = new MetaField<String>(this, "numeroProntuario", String.class);
    public final MetaField<Date> dataNascimentoResponsavel = new MetaField<Date>(this, "dataNascimentoResponsavel", Date.class);
    public final MetaField<Integer> numeroMembrosFamilia = new MetaField<Integer>(this, "numeroMembrosFamilia", Integer.class);
    public final MetaField<Boolean> stMudanca = new MetaField<Boolean>(this, "stMudanca", Boolean.class);
    public final MetaField<Boolean> disableDelete = new MetaField<Boolean>(this, "disableDelete", Boolean.class);

    public MFamiliaRowForm(MetaField<?> parent, String name) {
        super(parent, name, FamiliaRowForm.class);
    }

    public MetaField<CpfCnsValue> cpfCnsResponsavel() {
        return new MetaField<CpfCnsValue>(this, "cpfCnsResponsavel", CpfCnsValue.class);
    }

    public MetaField<RendaFamiliarSelectDto> rendaFamiliar() {
        return new MetaField<RendaFamiliarSelectDto>(this, "rendaFamiliar", RendaFamiliarSelectDto.class);
    }

    /**
     * Example chain: MFamiliaRowForm.meta.resideDesde().ano reaches the year key under resideDesde
     * under this root.
     */
    public MResideDesdeDto resideDesde() {
        return new MResideDesdeDto(this, "resideDesde");
    }
}
