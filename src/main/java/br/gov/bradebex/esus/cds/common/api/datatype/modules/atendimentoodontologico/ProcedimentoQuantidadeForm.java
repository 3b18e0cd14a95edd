/*
 * A serializable pair of an enumerated procedure and its quantity. It is comparable, so lists of
 * these sort by procedure.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico;

import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;

import java.io.Serializable;

/**
 * Quantity done of one dental procedure. Forms are ordered by procedure, in the order of
 * ProcedimentoDbEnum.
 */
public class ProcedimentoQuantidadeForm implements Comparable<ProcedimentoQuantidadeForm>, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields start null. There is no check that the quantity is positive.
     */
    private ProcedimentoDbEnum procedimento;
    private Integer quantidade;

    public ProcedimentoDbEnum getProcedimento() {
        return procedimento;
    }

    public void setProcedimento(ProcedimentoDbEnum procedimento) {
        this.procedimento = procedimento;
    }

    public Integer getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }

    @Override
    public int compareTo(ProcedimentoQuantidadeForm other) {
        // Enum compareTo orders by declaration position, so a procedure declared earlier sorts
        // first. The comparison throws NullPointerException if either procedimento is null.
        return procedimento.compareTo(other.procedimento);
    }
}
