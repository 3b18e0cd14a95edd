package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.gov.braretro.common.listing.BasePageSeletor;

/**
 * Filters of the history of the cadastros domiciliares.
 */
public class FichaCadastroDomiciliarHistoricoPageSeletor extends BasePageSeletor {

    private static final long serialVersionUID = 1L;
}
