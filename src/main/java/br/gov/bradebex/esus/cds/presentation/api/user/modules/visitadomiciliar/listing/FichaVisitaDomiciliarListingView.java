package br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarRowItem;

/**
 * View of the listing of fichas de visita domiciliar.
 */
public interface FichaVisitaDomiciliarListingView extends ErpBaseListingView<FichaVisitaDomiciliarRowItem, FichaVisitaDomiciliarListingKey, FichaVisitaDomiciliarListingViewParameters> {

    /**
     * Shows the notice about fichas in draft.
     */
    void showRascunhoInfoPanel(Boolean show);
}
