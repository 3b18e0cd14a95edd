package br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.DesfechoDbEnum;

/**
 * Presenter of one child row of a ficha de visita domiciliar, as its view calls it.
 */
public interface FichaVisitaDomiciliarDetailChildPresenter extends ErpBaseDetailPresenter<FichaVisitaDomiciliarChildForm> {

    /**
     * Called by the row's view when its desfecho changes. The row-specific setter the view offers
     * in return is setEnableMotivoVistaFieldSet.
     */
    void desfechoValueChange(DesfechoDbEnum desfecho);
}
