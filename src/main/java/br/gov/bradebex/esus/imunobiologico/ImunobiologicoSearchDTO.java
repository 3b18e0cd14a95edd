package br.gov.bradebex.esus.imunobiologico;

import java.io.Serializable;

/**
 * Imunobiológico found by the imunobiológico search combo.
 */
public class ImunobiologicoSearchDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String nome;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
