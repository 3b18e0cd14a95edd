/*
 * Adds search filters for professionals to BasePageSeletor: a single CPF-or-CNS string, a name, a
 * municipality id, and two lists of CNS values, one to include and one to exclude. Every value is
 * null until set, and the class applies none of them itself.
 */
package br.gov.bradebex.esus.filter.seletor.profissional;

import br.gov.braretro.common.listing.BasePageSeletor;

import java.util.List;

/**
 * Filter of the professional combo of the CDS header.
 */
public class ProfissionalHeaderCdsPageSeletor extends BasePageSeletor {

    private static final long serialVersionUID = 1L;

    private String cpfOuCns;
    private String nome;
    private Long municipioId;
    /**
     * The setters store the lists they are given rather than copies, so later changes made by the
     * caller show through this object.
     */
    private List<String> profissionalCnsIn;
    private List<String> profissionalCnsNotIn;

    public String getCpfOuCns() {
        return cpfOuCns;
    }

    public void setCpfOuCns(String cpfOuCns) {
        this.cpfOuCns = cpfOuCns;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Long getMunicipioId() {
        return municipioId;
    }

    public void setMunicipioId(Long municipioId) {
        this.municipioId = municipioId;
    }

    public List<String> getProfissionalCnsIn() {
        return profissionalCnsIn;
    }

    public void setProfissionalCnsIn(List<String> profissionalCnsIn) {
        this.profissionalCnsIn = profissionalCnsIn;
    }

    public List<String> getProfissionalCnsNotIn() {
        return profissionalCnsNotIn;
    }

    public void setProfissionalCnsNotIn(List<String> profissionalCnsNotIn) {
        this.profissionalCnsNotIn = profissionalCnsNotIn;
    }
}
