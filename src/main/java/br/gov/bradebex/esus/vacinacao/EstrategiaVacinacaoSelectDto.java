/*
 * Serializable holder of an estratégia's id, codigo and nome. It is either built empty and filled
 * through the setters, or filled all at once by the three-argument constructor.
 */
package br.gov.bradebex.esus.vacinacao;

import java.io.Serializable;

/**
 * Estratégia de vacinação offered in the vaccination combos.
 */
public class EstrategiaVacinacaoSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long codigo;
    private String nome;

    public EstrategiaVacinacaoSelectDto() {
    }

    /**
     * Sets all three fields in one call; the arguments are stored as given, nulls included.
     */
    public EstrategiaVacinacaoSelectDto(Long id, Long codigo, String nome) {
        this.id = id;
        this.codigo = codigo;
        this.nome = nome;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
