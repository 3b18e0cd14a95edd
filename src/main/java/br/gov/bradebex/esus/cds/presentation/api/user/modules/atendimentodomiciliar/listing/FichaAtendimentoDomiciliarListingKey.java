package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingKey;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.filter.FichaAtendimentoDomiciliarPageSeletor;

/**
 * Key of the listing of fichas de atendimento domiciliar: its seletor.
 */
public class FichaAtendimentoDomiciliarListingKey extends ErpBaseListingKey<FichaAtendimentoDomiciliarPageSeletor> {

    /**
     * Fixed so serialized keys stay compatible. The state is the seletor held by the base type.
     */
    private static final long serialVersionUID = 1L;
}
