package br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingKey;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaListingPageSeletor;

/**
 * Key of the listing of fichas complementares Zika / microcefalia: its seletor.
 */
public class FichaComplementarZikaMicrocefaliaListingKey extends ErpBaseListingKey<FichaComplementarZikaMicrocefaliaListingPageSeletor> {

    /**
     * Adds no fields. The seletor type in the generic argument is all that sets this key apart.
     */
    private static final long serialVersionUID = 1L;
}
