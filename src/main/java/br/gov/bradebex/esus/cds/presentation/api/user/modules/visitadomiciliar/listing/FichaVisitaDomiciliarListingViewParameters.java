package br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingViewParameters;

/**
 * Parameters of the view of the listing of fichas de visita domiciliar.
 */
public class FichaVisitaDomiciliarListingViewParameters extends ErpBaseListingViewParameters {

    /**
     * Adds no fields to the base parameters. The fixed UID keeps the serialized form stable.
     */
    private static final long serialVersionUID = 1L;
}
