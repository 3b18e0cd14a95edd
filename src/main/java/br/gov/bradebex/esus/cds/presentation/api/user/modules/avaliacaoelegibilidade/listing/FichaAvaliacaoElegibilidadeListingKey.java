package br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingKey;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadePageSeletor;

/**
 * Key of the listing of avaliações de elegibilidade: its seletor.
 */
public class FichaAvaliacaoElegibilidadeListingKey extends ErpBaseListingKey<FichaAvaliacaoElegibilidadePageSeletor> {

    /**
     * Kept fixed: changing it makes keys serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
}
