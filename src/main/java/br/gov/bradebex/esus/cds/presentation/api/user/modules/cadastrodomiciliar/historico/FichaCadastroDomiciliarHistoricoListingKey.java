package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.historico;

import br.gov.braretro.presentation.api.listing.ErpBaseListingKey;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarHistoricoPageSeletor;

/**
 * Key of the listing of the history of the cadastros domiciliares of one household: its seletor.
 */
public class FichaCadastroDomiciliarHistoricoListingKey extends ErpBaseListingKey<FichaCadastroDomiciliarHistoricoPageSeletor> {

    /**
     * Kept fixed: changing it makes keys serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
}
