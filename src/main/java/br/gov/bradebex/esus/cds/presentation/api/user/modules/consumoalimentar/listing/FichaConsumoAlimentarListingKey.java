package br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingKey;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarPageSeletor;

/**
 * Key of the listing of fichas de consumo alimentar: its seletor.
 */
public class FichaConsumoAlimentarListingKey extends ErpBaseListingKey<FichaConsumoAlimentarPageSeletor> {

    /**
     * Adds no fields. The seletor type in the generic argument is what sets this key apart.
     */
    private static final long serialVersionUID = 1L;
}
