package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarRowItem;

/**
 * View of the listing of cadastros domiciliares.
 */
public interface FichaCadastroDomiciliarListingView extends ErpBaseListingView<FichaCadastroDomiciliarRowItem, FichaCadastroDomiciliarListingKey, FichaCadastroDomiciliarListingViewParameters> {
}
