package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.historico;

import br.gov.braretro.presentation.api.listing.ErpBaseListingKey;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualHistoricoPageSeletor;

/**
 * Key of the listing of the history of the cadastros individuais of one citizen: its seletor.
 */
public class FichaCadastroIndividualHistoricoListingKey extends ErpBaseListingKey<FichaCadastroIndividualHistoricoPageSeletor> {

    /**
     * Kept fixed: changing it breaks deserializing keys stored under the old value.
     */
    private static final long serialVersionUID = 1L;
}
