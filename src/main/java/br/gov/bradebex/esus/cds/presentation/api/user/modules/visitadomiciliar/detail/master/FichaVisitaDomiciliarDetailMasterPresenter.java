package br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.master;

import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarMasterForm;

/**
 * Presenter of the detail of one ficha de visita domiciliar, as its view calls it.
 */
public interface FichaVisitaDomiciliarDetailMasterPresenter extends ErpBaseDetailMasterPresenter<FichaVisitaDomiciliarMasterForm, FichaVisitaDomiciliarChildForm> {
}
