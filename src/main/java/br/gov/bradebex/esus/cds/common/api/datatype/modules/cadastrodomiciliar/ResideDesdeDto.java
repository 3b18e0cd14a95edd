/*
 * Holds a month and year as two Integer properties with reflective equality and hashing, so two
 * instances with the same pair are equal.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Month and year since when a family lives in the household.
 */
public class ResideDesdeDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No range check: any Integer or null is accepted, so month 13 or a null year is stored as
     * given.
     */
    private Integer mes;
    private Integer ano;

    public Integer getMes() {
        return mes;
    }

    public void setMes(Integer mes) {
        this.mes = mes;
    }

    public Integer getAno() {
        return ano;
    }

    public void setAno(Integer ano) {
        this.ano = ano;
    }

    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
