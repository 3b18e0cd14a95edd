package br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosRowItem;

/**
 * View of the listing of fichas de procedimentos.
 */
public interface FichaProcedimentosListingView extends ErpBaseListingView<FichaProcedimentosRowItem, FichaProcedimentosListingKey, FichaProcedimentosListingViewParameters> {

    /**
     * Shows the notice about fichas in draft.
     */
    void showRascunhoInfoPanel(Boolean show);
}
