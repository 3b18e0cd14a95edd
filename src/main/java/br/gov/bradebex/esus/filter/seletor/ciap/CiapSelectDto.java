/*
 * Carries a CIAP entry's id, code, name, inclusion and exclusion texts, and the Sexo it is tied
 * to, as a serializable bean that relies on Object's identity equality.
 */
package br.gov.bradebex.esus.filter.seletor.ciap;

import br.ufsc.bridge.pec.model.enums.Sexo;

import java.io.Serializable;

/**
 * CIAP2 entry offered in the CIAP combos; sexoCiap tells which sex it applies to.
 */
public class CiapSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String codigoCiap;
    private String nome;
    /**
     * Free text, held as given; inclui and exclui are not checked against each other.
     */
    private String inclui;
    private String exclui;
    /**
     * Null until set, so code that filters by sex must handle a null value.
     */
    private Sexo sexoCiap;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCodigoCiap() {
        return codigoCiap;
    }

    public void setCodigoCiap(String codigoCiap) {
        this.codigoCiap = codigoCiap;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getInclui() {
        return inclui;
    }

    public void setInclui(String inclui) {
        this.inclui = inclui;
    }

    public String getExclui() {
        return exclui;
    }

    public void setExclui(String exclui) {
        this.exclui = exclui;
    }

    public Sexo getSexoCiap() {
        return sexoCiap;
    }

    public void setSexoCiap(Sexo sexoCiap) {
        this.sexoCiap = sexoCiap;
    }
}
