package br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaProcedimentosRowActionHandler;

/**
 * Presenter of the listing of fichas de procedimentos, as its view calls it.
 */
public interface FichaProcedimentosListingPresenter extends ErpBaseListingPresenter<FichaProcedimentosRowItem, FichaProcedimentosListingKey, FichaProcedimentosRowActionHandler.FichaProcedimentosRowAction> {
}
