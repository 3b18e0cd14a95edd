/*
 * Holds three Boolean flags, for morning, afternoon and night, and turns the ones that are chosen
 * into a single text.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.common;

import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Filter of the listings by shift: which of morning, afternoon and night are chosen.
 */
public class TurnoStatusFilterItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each flag is null, false or true, and only true counts as chosen.
     */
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

    /**
     * The chosen shifts, as the listing's filter summary shows them.
     */
    @Override
    public String toString() {
        // The order is fixed: morning, afternoon, night. With isManha and isNoite true and isTarde
        // null, the result is the MANHA description, then a comma and a space, then the NOITE
        // description. Boolean.TRUE.equals avoids unboxing a null.
        List<String> turnos = new ArrayList<String>();
        if (Boolean.TRUE.equals(isManha)) {
            turnos.add(CdsTurnoDbEnum.MANHA.getDescricao());
        }
        if (Boolean.TRUE.equals(isTarde)) {
            turnos.add(CdsTurnoDbEnum.TARDE.getDescricao());
        }
        if (Boolean.TRUE.equals(isNoite)) {
            turnos.add(CdsTurnoDbEnum.NOITE.getDescricao());
        }
        // When no flag is true the list is empty, so the result is the empty string, not null.
        return String.join(", ", turnos);
    }
}
