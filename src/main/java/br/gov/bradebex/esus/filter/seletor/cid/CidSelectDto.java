/*
 * Carries a CID entry's id, code, description and the Sexo it is tied to, as a serializable bean;
 * with no equals or hashCode override, two instances match only when they are the same object.
 */
package br.gov.bradebex.esus.filter.seletor.cid;

import br.ufsc.bridge.pec.model.enums.Sexo;

import java.io.Serializable;

/**
 * CID10 entry offered in the CID combos; sexoCid tells which sex it applies to.
 */
public class CidSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String codigoCid;
    private String descricao;
    /**
     * Null until set, so code that compares it must allow for null.
     */
    private Sexo sexoCid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCodigoCid() {
        return codigoCid;
    }

    public void setCodigoCid(String codigoCid) {
        this.codigoCid = codigoCid;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Sexo getSexoCid() {
        return sexoCid;
    }

    public void setSexoCid(Sexo sexoCid) {
        this.sexoCid = sexoCid;
    }
}
