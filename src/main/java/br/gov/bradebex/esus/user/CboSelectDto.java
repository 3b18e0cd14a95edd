/*
 * Serializable holder of one CBO option: its id, 2002 code and name.
 * StringCboSelectDtoFieldConverter stores only the 2002 code of the chosen option and rebuilds the
 * option from that code.
 */
package br.gov.bradebex.esus.user;

import java.io.Serializable;

/**
 * CBO (occupation) offered in the CBO combos.
 */
public class CboSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String codigo2002;
    private String nome;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCodigo2002() {
        return codigo2002;
    }

    public void setCodigo2002(String codigo2002) {
        this.codigo2002 = codigo2002;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
