/*
 * Serializable holder of a dose's id and sigla for selection lists; both fields start null and are
 * set only through the setters.
 */
package br.gov.bradebex.esus.vacinacao;

import java.io.Serializable;

/**
 * Dose of an imunobiológico, shown by its sigla.
 */
public class DoseImunobiologicoSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String sigla;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }
}
