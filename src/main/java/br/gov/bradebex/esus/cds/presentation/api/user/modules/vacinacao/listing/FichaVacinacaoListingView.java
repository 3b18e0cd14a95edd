package br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.listing;

import br.gov.braretro.presentation.api.YesNoActionYes;
import br.gov.braretro.presentation.api.listing.ErpBaseListingView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.FichaVacinacaoRowItem;

/**
 * View of the listing of fichas de vacinação.
 */
public interface FichaVacinacaoListingView extends ErpBaseListingView<FichaVacinacaoRowItem, FichaVacinacaoListingKey, FichaVacinacaoListingViewParameters> {

    /**
     * Shows the notice about fichas in draft.
     */
    void showRascunhoInfoPanel(Boolean show);

    /**
     * Asks whether to withdraw (cancel) the professional's ficha with its vaccinations.
     */
    void askWannaCancelFicha(String nomeProf, Long qtdRegistros, YesNoActionYes action);

    /**
     * Asks whether to cancel the ficha of the row and start its rectification.
     */
    void askRetificar(FichaVacinacaoRowItem row, YesNoActionYes action);
}
