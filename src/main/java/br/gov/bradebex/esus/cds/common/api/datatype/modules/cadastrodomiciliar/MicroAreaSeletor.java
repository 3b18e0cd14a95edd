/*
 * Holds the micro-area filter values as two plain properties; neither has a default, so both start
 * null.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import java.io.Serializable;

/**
 * Filter by micro-area; foraDaArea chooses the citizens out of any area.
 */
public class MicroAreaSeletor implements Serializable {

    private static final long serialVersionUID = 1L;

    private String microArea;
    /**
     * Boolean wrapper, so null is a third state besides true and false.
     */
    private Boolean foraDaArea;

    public String getMicroArea() {
        return microArea;
    }

    public void setMicroArea(String microArea) {
        this.microArea = microArea;
    }

    public Boolean getForaDaArea() {
        return foraDaArea;
    }

    public void setForaDaArea(Boolean foraDaArea) {
        this.foraDaArea = foraDaArea;
    }
}
