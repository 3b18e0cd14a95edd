package br.gov.bradebex.esus.cds.common.api.datatype.modules.common;

import java.io.Serializable;

/**
 * Filter of the listings by shift: which of morning, afternoon and night are chosen.
 */
public class TurnoStatusFilterItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean isManha;
    private Boolean isTarde;
    private Boolean isNoite;

    public Boolean getIsManha() {
        return isManha;
    }

    public void setIsManha(Boolean isManha) {
        this.isManha = isManha;
    }

    public Boolean getIsTarde() {
        return isTarde;
    }

    public void setIsTarde(Boolean isTarde) {
        this.isTarde = isTarde;
    }

    public Boolean getIsNoite() {
        return isNoite;
    }

    public void setIsNoite(Boolean isNoite) {
        this.isNoite = isNoite;
    }
}
