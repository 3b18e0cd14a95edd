package br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaConsumoAlimentarRowActionHandler;

/**
 * Presenter of the listing of fichas de consumo alimentar, as its view calls it.
 */
public interface FichaConsumoAlimentarListingPresenter extends ErpBaseListingPresenter<FichaConsumoAlimentarRowItem, FichaConsumoAlimentarListingKey, FichaConsumoAlimentarRowActionHandler.FichaConsumoAlimentarRowAction> {
}
