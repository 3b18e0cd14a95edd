package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingViewParameters;

/**
 * Parameters of the view of the listing of fichas de atendimento domiciliar.
 */
public class FichaAtendimentoDomiciliarListingViewParameters extends ErpBaseListingViewParameters {

    /**
     * Fixed serial id; the class adds no fields to its base.
     */
    private static final long serialVersionUID = 1L;
}
