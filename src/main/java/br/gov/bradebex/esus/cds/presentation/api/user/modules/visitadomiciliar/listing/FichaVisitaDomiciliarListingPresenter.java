package br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaVisitaDomiciliarRowActionHandler;

/**
 * Presenter of the listing of fichas de visita domiciliar, as its view calls it.
 */
public interface FichaVisitaDomiciliarListingPresenter extends ErpBaseListingPresenter<FichaVisitaDomiciliarRowItem, FichaVisitaDomiciliarListingKey, FichaVisitaDomiciliarRowActionHandler.FichaVisitaDomiciliarRowAction> {
}
