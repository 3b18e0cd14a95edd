/*
 * Carries one procedure as offered in a combo: its id, codigoMS, name, reference code and
 * description, and the procedimentoDab flag.
 */
package br.gov.bradebex.esus.procedimento.select;

import java.io.Serializable;

/**
 * SIGTAP procedure offered in the procedure combos.
 */
public class ProcedimentoSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Keeps Object's equals and hashCode, so two instances with the same id are still different in
     * sets and in list lookups.
     */
    private Long id;
    /**
     * Codes are kept as text, so any leading zeros survive as given.
     */
    private String codigoMS;
    private String nome;
    private String codigoReferencia;
    private String descricaoReferencia;
    /**
     * This is a Boolean object, so it may be null as well as true or false, and unboxing a null
     * throws NullPointerException.
     */
    private Boolean procedimentoDab;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCodigoMS() {
        return codigoMS;
    }

    public void setCodigoMS(String codigoMS) {
        this.codigoMS = codigoMS;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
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
