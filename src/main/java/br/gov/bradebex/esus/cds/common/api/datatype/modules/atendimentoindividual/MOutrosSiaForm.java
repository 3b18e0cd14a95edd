/*
 * Typed keys for one extra exam entry: the status list, plus a nested meta for the selected SIA
 * code.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual;

import br.gov.bradebex.esus.cds.common.api.enums.atendimentoindividual.StatusExameDbEnum;
import br.gov.bradebex.esus.filter.seletor.MSiaSelectDto;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

/**
 * Meta class of OutrosSiaForm: one typed key per property that the screens bind.
 */
public class MOutrosSiaForm extends MetaField<OutrosSiaForm> {

    /**
     * Static root that screens use to bind this form.
     */
    public static final MOutrosSiaForm meta = new MOutrosSiaForm(null, null);

    /**
     * Declared as a MetaList because the bean property is a List of statuses, not a single value.
     */
    public final MetaList<StatusExameDbEnum> status = new MetaList<StatusExameDbEnum>(this, "status", StatusExameDbEnum.class);

    public MOutrosSiaForm(MetaField<?> parent, String name) {
        super(parent, name, OutrosSiaForm.class);
    }

    /**
     * A new nested meta on each call, named siaSelectDto and parented to this key.
     */
    public MSiaSelectDto siaSelectDto() {
        return new MSiaSelectDto(this, "siaSelectDto");
    }
}
