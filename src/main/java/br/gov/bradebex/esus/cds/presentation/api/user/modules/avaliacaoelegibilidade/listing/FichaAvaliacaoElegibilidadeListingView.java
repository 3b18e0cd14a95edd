package br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeRowItem;

/**
 * View of the listing of avaliações de elegibilidade.
 */
public interface FichaAvaliacaoElegibilidadeListingView extends ErpBaseListingView<FichaAvaliacaoElegibilidadeRowItem, FichaAvaliacaoElegibilidadeListingKey, FichaAvaliacaoElegibilidadeListingViewParameters> {
}
