/*
 * Serializable holder of a grupo de atendimento's id and nome; both start null and are set only
 * through the setters.
 */
package br.gov.bradebex.esus.vacinacao;

import java.io.Serializable;

/**
 * Grupo de atendimento of a vaccination.
 */
public class GrupoAtendimentoVacinacaoSelectDto implements Serializable {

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
