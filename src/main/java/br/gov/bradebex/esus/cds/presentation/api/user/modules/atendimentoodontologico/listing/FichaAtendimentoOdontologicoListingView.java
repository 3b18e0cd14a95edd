package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoRowItem;

/**
 * View of the listing of fichas de atendimento odontológico.
 */
public interface FichaAtendimentoOdontologicoListingView extends ErpBaseListingView<FichaAtendimentoOdontologicoRowItem, FichaAtendimentoOdontologicoListingKey, FichaAtendimentoOdontologicoListingViewParameters> {

    /**
     * Shows the notice about fichas in draft.
     */
    void showRascunhoInfoPanel(Boolean show);
}
