package br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.FichaVacinacaoRowActionHandler;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.FichaVacinacaoRowItem;

/**
 * Presenter of the listing of fichas de vacinação, as its view calls it.
 */
public interface FichaVacinacaoListingPresenter extends ErpBaseListingPresenter<FichaVacinacaoRowItem, FichaVacinacaoListingKey, FichaVacinacaoRowActionHandler.FichaVacinacaoRowAction> {

    /**
     * Withdraws the sent ficha of the row, after the user confirms.
     */
    void cancelarFicha(FichaVacinacaoRowItem row);

    /**
     * Starts the rectification of the sent ficha of the row, after the user confirms.
     */
    void retificarFicha(FichaVacinacaoRowItem row);
}
