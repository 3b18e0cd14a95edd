package br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarRowItem;

/**
 * View of the listing of fichas de consumo alimentar.
 */
public interface FichaConsumoAlimentarListingView extends ErpBaseListingView<FichaConsumoAlimentarRowItem, FichaConsumoAlimentarListingKey, FichaConsumoAlimentarListingViewParameters> {
}
