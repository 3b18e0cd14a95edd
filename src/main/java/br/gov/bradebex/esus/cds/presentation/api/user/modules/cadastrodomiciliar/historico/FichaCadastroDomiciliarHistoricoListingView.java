package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.historico;

import br.gov.braretro.presentation.api.listing.ErpBaseListingView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarHistoricoRowItem;

/**
 * View of the listing of the history of the cadastros domiciliares of one household.
 */
public interface FichaCadastroDomiciliarHistoricoListingView extends ErpBaseListingView<FichaCadastroDomiciliarHistoricoRowItem, FichaCadastroDomiciliarHistoricoListingKey, FichaCadastroDomiciliarHistoricoListingViewParameters> {
}
