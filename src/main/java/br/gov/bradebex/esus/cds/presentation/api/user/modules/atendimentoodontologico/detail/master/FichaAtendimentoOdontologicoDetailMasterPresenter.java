package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.master;

import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoMasterForm;

/**
 * Presenter of the detail of one ficha de atendimento odontológico, as its view calls it.
 */
public interface FichaAtendimentoOdontologicoDetailMasterPresenter extends ErpBaseDetailMasterPresenter<FichaAtendimentoOdontologicoMasterForm, FichaAtendimentoOdontologicoChildForm> {
}
