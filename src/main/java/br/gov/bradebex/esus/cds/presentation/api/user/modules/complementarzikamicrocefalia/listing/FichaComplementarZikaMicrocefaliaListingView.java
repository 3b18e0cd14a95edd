package br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaRowItem;

/**
 * View of the listing of fichas complementares Zika / microcefalia.
 */
public interface FichaComplementarZikaMicrocefaliaListingView extends ErpBaseListingView<FichaComplementarZikaMicrocefaliaRowItem, FichaComplementarZikaMicrocefaliaListingKey, FichaComplementarZikaMicrocefaliaListingViewParameters> {
}
