package br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaRowItem;

/**
 * View of the listing of fichas de atividade coletiva.
 */
public interface FichaAtividadeColetivaListingView extends ErpBaseListingView<FichaAtividadeColetivaRowItem, FichaAtividadeColetivaListingKey, FichaAtividadeColetivaListingViewParameters> {
}
