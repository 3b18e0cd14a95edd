package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.historico;

import br.gov.braretro.presentation.api.listing.ErpBaseListingViewParameters;

/**
 * Parameters of the view of the listing of the history of the cadastros individuais of one citizen.
 */
public class FichaCadastroIndividualHistoricoListingViewParameters extends ErpBaseListingViewParameters {

    /**
     * Kept fixed so that instances serialized earlier still deserialize.
     */
    private static final long serialVersionUID = 1L;
}
