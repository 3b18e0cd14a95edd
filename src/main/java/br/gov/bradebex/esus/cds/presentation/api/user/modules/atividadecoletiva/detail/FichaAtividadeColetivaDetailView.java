package br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaForm;

/**
 * View of the detail of one ficha de atividade coletiva.
 */
public interface FichaAtividadeColetivaDetailView extends ErpBaseDetailView<FichaAtividadeColetivaForm, FichaAtividadeColetivaDetailViewParameters> {

    /**
     * Enables the PNCT fields of the participants (a PNCT practice was chosen).
     */
    void setPnctEnable(boolean enable);
}
