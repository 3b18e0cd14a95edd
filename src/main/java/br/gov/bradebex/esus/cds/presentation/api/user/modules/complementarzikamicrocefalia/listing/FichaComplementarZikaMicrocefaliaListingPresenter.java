package br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaComplementarZikaMicrocefaliaRowActionHandler;

/**
 * Presenter of the listing of fichas complementares Zika / microcefalia, as its view calls it.
 */
public interface FichaComplementarZikaMicrocefaliaListingPresenter extends ErpBaseListingPresenter<FichaComplementarZikaMicrocefaliaRowItem, FichaComplementarZikaMicrocefaliaListingKey, FichaComplementarZikaMicrocefaliaRowActionHandler.FichaComplementarZikaMicrocefaliaRowAction> {
}
