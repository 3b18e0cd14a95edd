package br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingKey;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosPageSeletor;

/**
 * Key of the listing of fichas de procedimentos: its seletor.
 */
public class FichaProcedimentosListingKey extends ErpBaseListingKey<FichaProcedimentosPageSeletor> {

    /**
     * Adds no fields. The seletor type in the generic argument is all that sets this key apart.
     */
    private static final long serialVersionUID = 1L;
}
