/*
 * Carries a strategy's id and name as a serializable bean; unlike the select DTOs here, it keeps
 * Object's identity-based equals and hashCode.
 */
package br.gov.bradebex.esus.estrategia;

import java.io.Serializable;

/**
 * Estratégia found by the strategy search combo.
 */
public class EstrategiaSearchDTO implements Serializable {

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
