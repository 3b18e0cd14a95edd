package br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.master;

import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoMasterForm;

/**
 * Presenter of the detail of one ficha de vacinação, as its view calls it.
 */
public interface FichaVacinacaoDetailMasterPresenter extends ErpBaseDetailMasterPresenter<FichaVacinacaoMasterForm, FichaVacinacaoChildForm> {
}
