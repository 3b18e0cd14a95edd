package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.listing.FichaAtendimentoDomiciliarRowItem;

/**
 * View of the listing of fichas de atendimento domiciliar.
 */
public interface FichaAtendimentoDomiciliarListingView extends ErpBaseListingView<FichaAtendimentoDomiciliarRowItem, FichaAtendimentoDomiciliarListingKey, FichaAtendimentoDomiciliarListingViewParameters> {

    /**
     * Shows the notice about fichas in draft.
     */
    void showRascunhoInfoPanel(Boolean show);
}
