package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.master;

import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarMasterForm;

/**
 * Presenter of the detail of one ficha de atendimento domiciliar, as its view calls it.
 */
public interface FichaAtendimentoDomiciliarDetailMasterPresenter extends ErpBaseDetailMasterPresenter<FichaAtendimentoDomiciliarMasterForm, FichaAtendimentoDomiciliarChildForm> {
}
