package br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingViewParameters;

/**
 * Parameters of the view of the listing of fichas complementares Zika / microcefalia.
 */
public class FichaComplementarZikaMicrocefaliaListingViewParameters extends ErpBaseListingViewParameters {

    /**
     * Adds no fields. It only fixes the parameter type of this view.
     */
    private static final long serialVersionUID = 1L;
}
