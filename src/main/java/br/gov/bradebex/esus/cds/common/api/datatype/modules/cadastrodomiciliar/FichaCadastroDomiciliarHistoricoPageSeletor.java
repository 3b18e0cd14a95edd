package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.gov.braretro.common.listing.BasePageSeletor;

/**
 * Filters of the history of the cadastros domiciliares: the household, by its uuid.
 */
public class FichaCadastroDomiciliarHistoricoPageSeletor extends BasePageSeletor {

    private static final long serialVersionUID = 1L;

    /**
     * The only filter beyond those of BasePageSeletor. It is null until set.
     */
    private String uuidDomicilio;

    public String getUuidDomicilio() {
        return uuidDomicilio;
    }

    public void setUuidDomicilio(String uuidDomicilio) {
        this.uuidDomicilio = uuidDomicilio;
    }
}
