package br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingViewParameters;

/**
 * Parameters of the view of the listing of fichas de vacinação.
 */
public class FichaVacinacaoListingViewParameters extends ErpBaseListingViewParameters {

    /**
     * Adds no fields. It only fixes this view's parameter type.
     */
    private static final long serialVersionUID = 1L;
}
