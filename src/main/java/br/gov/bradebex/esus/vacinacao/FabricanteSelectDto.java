package br.gov.bradebex.esus.vacinacao;

import java.io.Serializable;

/**
 * Fabricante of a vaccine lot; the name is both its code and its text.
 */
public class FabricanteSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The only field, so it serves as both key and caption.
     */
    private String nome;

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
