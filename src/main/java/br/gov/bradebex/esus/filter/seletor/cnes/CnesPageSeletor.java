/*
 * Adds four filter values to BasePageSeletor: two ids held as Long and two codes held as String,
 * each null until its setter is called. The class has no logic of its own, so whatever reads it
 * decides how each value narrows the results.
 */
package br.gov.bradebex.esus.filter.seletor.cnes;

import br.gov.braretro.common.listing.BasePageSeletor;

/**
 * Filter of the CNES combos: municipality, professional, unit and CBO.
 */
public class CnesPageSeletor extends BasePageSeletor {

    private static final long serialVersionUID = 1L;

    private Long municipioId;
    private String profissionalCNS;
    private Long unidadeSaudeId;
    /**
     * The underscore in the name is also part of the property name that the getter and setter
     * expose.
     */
    private String cboCodigo_2002;

    public Long getMunicipioId() {
        return municipioId;
    }

    public void setMunicipioId(Long municipioId) {
        this.municipioId = municipioId;
    }

    public String getProfissionalCNS() {
        return profissionalCNS;
    }

    public void setProfissionalCNS(String profissionalCNS) {
        this.profissionalCNS = profissionalCNS;
    }

    public Long getUnidadeSaudeId() {
        return unidadeSaudeId;
    }

    public void setUnidadeSaudeId(Long unidadeSaudeId) {
        this.unidadeSaudeId = unidadeSaudeId;
    }

    public String getCboCodigo_2002() {
        return cboCodigo_2002;
    }

    public void setCboCodigo_2002(String cboCodigo_2002) {
        this.cboCodigo_2002 = cboCodigo_2002;
    }
}
