package br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaAvaliacaoElegibilidadeRowActionHandler;

/**
 * Presenter of the listing of avaliações de elegibilidade, as its view calls it.
 */
public interface FichaAvaliacaoElegibilidadeListingPresenter extends ErpBaseListingPresenter<FichaAvaliacaoElegibilidadeRowItem, FichaAvaliacaoElegibilidadeListingKey, FichaAvaliacaoElegibilidadeRowActionHandler.FichaAvaliacaoElegibilidadeRowAction> {
}
