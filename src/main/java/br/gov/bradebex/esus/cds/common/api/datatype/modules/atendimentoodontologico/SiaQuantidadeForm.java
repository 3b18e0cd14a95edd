/*
 * A serializable pair of a chosen SIA code and its quantity, bound through MSiaQuantidadeForm
 * keys.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico;

import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;

import java.io.Serializable;

/**
 * Quantity done of another procedure, given by its SIGTAP code.
 */
public class SiaQuantidadeForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until a code is selected.
     */
    private SiaSelectDto siaSelectDto;
    /**
     * An Integer wrapper, so it can be null, and nothing here limits its range.
     */
    private Integer quantidade;

    public SiaSelectDto getSiaSelectDto() {
        return siaSelectDto;
    }

    public void setSiaSelectDto(SiaSelectDto siaSelectDto) {
        this.siaSelectDto = siaSelectDto;
    }

    public Integer getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }
}
