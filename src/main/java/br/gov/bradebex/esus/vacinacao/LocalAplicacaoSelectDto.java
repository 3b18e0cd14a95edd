package br.gov.bradebex.esus.vacinacao;

import java.io.Serializable;

/**
 * Local de aplicação of a vaccine, offered for the chosen via de administração.
 */
public class LocalAplicacaoSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The DTO holds no via; which locals are offered is decided elsewhere.
     */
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
