package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.historico;

import br.gov.braretro.presentation.api.listing.ErpBaseListingViewParameters;

/**
 * Parameters of the view of the listing of the history of the cadastros domiciliares of one
 * household.
 */
public class FichaCadastroDomiciliarHistoricoListingViewParameters extends ErpBaseListingViewParameters {

    /**
     * Kept fixed so that instances serialized earlier still deserialize.
     */
    private static final long serialVersionUID = 1L;
}
