package br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingViewParameters;

/**
 * Parameters of the view of the listing of fichas de procedimentos.
 */
public class FichaProcedimentosListingViewParameters extends ErpBaseListingViewParameters {

    /**
     * Adds no fields. It only fixes the parameter type of this listing's view.
     */
    private static final long serialVersionUID = 1L;
}
