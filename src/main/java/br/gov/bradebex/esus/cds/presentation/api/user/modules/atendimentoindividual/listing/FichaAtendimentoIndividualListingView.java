package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualRowItem;

/**
 * View of the listing of fichas de atendimento individual.
 */
public interface FichaAtendimentoIndividualListingView extends ErpBaseListingView<FichaAtendimentoIndividualRowItem, FichaAtendimentoIndividualListingKey, FichaAtendimentoIndividualListingViewParameters> {

    /**
     * Shows the notice about fichas in draft.
     */
    void showRascunhoInfoPanel(Boolean show);
}
