package br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingViewParameters;

/**
 * Parameters of the view of the listing of fichas de consumo alimentar.
 */
public class FichaConsumoAlimentarListingViewParameters extends ErpBaseListingViewParameters {

    /**
     * Adds no fields. It only fixes the parameter type of this view.
     */
    private static final long serialVersionUID = 1L;
}
