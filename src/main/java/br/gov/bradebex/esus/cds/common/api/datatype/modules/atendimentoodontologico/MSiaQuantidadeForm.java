/*
 * Typed keys for a quantity entry tied to a SIA code: an Integer quantidade and a nested meta for
 * the selected code.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico;

import br.gov.bradebex.esus.filter.seletor.MSiaSelectDto;
import br.ufsc.bridge.metafy.MetaField;

/**
 * Meta class of SiaQuantidadeForm: one typed key per property that the screens bind.
 */
public class MSiaQuantidadeForm extends MetaField<SiaQuantidadeForm> {

    public static final MSiaQuantidadeForm meta = new MSiaQuantidadeForm(null, null);

    /**
     * Integer key, matching the bean's wrapper type.
     */
    public final MetaField<Integer> quantidade = new MetaField<Integer>(this, "quantidade", Integer.class);

    public MSiaQuantidadeForm(MetaField<?> parent, String name) {
        super(parent, name, SiaQuantidadeForm.class);
    }

    /**
     * Returns a new nested meta per call, named siaSelectDto.
     */
    public MSiaSelectDto siaSelectDto() {
        return new MSiaSelectDto(this, "siaSelectDto");
    }
}
