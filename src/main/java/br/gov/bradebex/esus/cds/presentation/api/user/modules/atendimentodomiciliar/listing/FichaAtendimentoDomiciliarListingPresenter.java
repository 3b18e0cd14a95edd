package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.listing.FichaAtendimentoDomiciliarRowActionHandler;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.listing.FichaAtendimentoDomiciliarRowItem;

/**
 * Presenter of the listing of fichas de atendimento domiciliar, as its view calls it.
 */
public interface FichaAtendimentoDomiciliarListingPresenter extends ErpBaseListingPresenter<FichaAtendimentoDomiciliarRowItem, FichaAtendimentoDomiciliarListingKey, FichaAtendimentoDomiciliarRowActionHandler.FichaAtendimentoDomiciliarRowAction> {
}
