package br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingViewParameters;

/**
 * Parameters of the view of the listing of fichas de atividade coletiva.
 */
public class FichaAtividadeColetivaListingViewParameters extends ErpBaseListingViewParameters {

    /**
     * Adds no fields; change this version only if fields are added here.
     */
    private static final long serialVersionUID = 1L;
}
