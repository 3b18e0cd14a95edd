package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.master;

import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualMasterForm;

/**
 * Presenter of the detail of one ficha de atendimento individual, as its view calls it.
 */
public interface FichaAtendimentoIndividualDetailMasterPresenter extends ErpBaseDetailMasterPresenter<FichaAtendimentoIndividualMasterForm, FichaAtendimentoIndividualChildForm> {
}
