package br.gov.bradebex.esus.cep.filter;

import br.gov.braretro.common.listing.BasePageSeletor;

/**
 * Search of the CEP register, by the CEP or by free text.
 */
public class CepPageSeletor extends BasePageSeletor {

    private static final long serialVersionUID = 1L;

    /**
     * The CEP and the free text are kept apart, and both may be set at once.
     */
    private String cep;
    private String texto;

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }
}
