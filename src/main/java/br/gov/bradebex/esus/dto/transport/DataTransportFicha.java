package br.gov.bradebex.esus.dto.transport;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Transport data of a ficha: its uuid, the version of the ficha it was saved in and the type of
 * the CDS it comes from.
 */
public class DataTransportFicha implements Serializable {

    private static final long serialVersionUID = 1L;

    private String uuid;
    private String versaoFicha;
    private Integer tpCdsOrigem;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVersaoFicha() {
        return versaoFicha;
    }

    public void setVersaoFicha(String versaoFicha) {
        this.versaoFicha = versaoFicha;
    }

    public Integer getTpCdsOrigem() {
        return tpCdsOrigem;
    }

    public void setTpCdsOrigem(Integer tpCdsOrigem) {
        this.tpCdsOrigem = tpCdsOrigem;
    }

    @Override
    public boolean equals(Object obj) {
        // Reflection compares every field, so two transports are equal only when uuid, ficha
        // version and CDS origin all match. A null field matches null.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        // The hash is built from the same fields as equals. Changing a field after the object is
        // put in a hash set makes the set lose it.
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
