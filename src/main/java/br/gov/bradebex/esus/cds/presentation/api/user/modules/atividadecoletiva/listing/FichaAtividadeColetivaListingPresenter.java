package br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaAtividadeColetivaRowActionHandler;

/**
 * Presenter of the listing of fichas de atividade coletiva, as its view calls it.
 */
public interface FichaAtividadeColetivaListingPresenter extends ErpBaseListingPresenter<FichaAtividadeColetivaRowItem, FichaAtividadeColetivaListingKey, FichaAtividadeColetivaRowActionHandler.FichaAtividadeColetivaRowAction> {

    /**
     * Opens a new ficha copied from the row's.
     */
    void copy(FichaAtividadeColetivaRowItem row);
}
