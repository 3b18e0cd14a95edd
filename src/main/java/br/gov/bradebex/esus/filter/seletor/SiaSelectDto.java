/*
 * Carries a procedure's id, codigoMs and name, a reference code with its description, and the
 * procedimentoDab flag, as a serializable bean. It has no equals or hashCode of its own, so two
 * instances are equal only when they are the same object.
 */
package br.gov.bradebex.esus.filter.seletor;

import java.io.Serializable;

/**
 * SIGTAP procedure offered in the "outros procedimentos" combos.
 */
public class SiaSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long procedimentoId;
    private String codigoMs;
    private String nomeProcedimento;
    /**
     * Kept separate from codigoMs; nothing here links the two codes.
     */
    private String codigoReferencia;
    private String descricaoReferencia;
    /**
     * A Boolean wrapper, so it can be null as well as true or false; code that unboxes it must
     * check for null first.
     */
    private Boolean procedimentoDab;

    public Long getProcedimentoId() {
        return procedimentoId;
    }

    public void setProcedimentoId(Long procedimentoId) {
        this.procedimentoId = procedimentoId;
    }

    public String getCodigoMs() {
        return codigoMs;
    }

    public void setCodigoMs(String codigoMs) {
        this.codigoMs = codigoMs;
    }

    public String getNomeProcedimento() {
        return nomeProcedimento;
    }

    public void setNomeProcedimento(String nomeProcedimento) {
        this.nomeProcedimento = nomeProcedimento;
    }

    public String getCodigoReferencia() {
        return codigoReferencia;
    }

    public void setCodigoReferencia(String codigoReferencia) {
        this.codigoReferencia = codigoReferencia;
    }

    public String getDescricaoReferencia() {
        return descricaoReferencia;
    }

    public void setDescricaoReferencia(String descricaoReferencia) {
        this.descricaoReferencia = descricaoReferencia;
    }

    public Boolean getProcedimentoDab() {
        return procedimentoDab;
    }

    public void setProcedimentoDab(Boolean procedimentoDab) {
        this.procedimentoDab = procedimentoDab;
    }
}
