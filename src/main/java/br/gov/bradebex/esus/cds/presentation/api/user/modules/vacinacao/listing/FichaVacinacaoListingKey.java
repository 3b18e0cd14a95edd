package br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingKey;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.filter.FichaVacinacaoPageSeletor;

/**
 * Key of the listing of fichas de vacinação: its seletor.
 */
public class FichaVacinacaoListingKey extends ErpBaseListingKey<FichaVacinacaoPageSeletor> {

    /**
     * Adds no fields. The seletor type in the generic argument is what sets this key apart.
     */
    private static final long serialVersionUID = 1L;
}
