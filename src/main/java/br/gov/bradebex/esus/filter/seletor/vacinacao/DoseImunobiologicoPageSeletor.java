/*
 * Adds two Long filter values to BasePageSeletor, an imunobiológico id and a vaccination
 * estratégia id, each null until set; the class only holds them and applies neither.
 */
package br.gov.bradebex.esus.filter.seletor.vacinacao;

import br.gov.braretro.common.listing.BasePageSeletor;

/**
 * Filter of the dose combo: the imunobiológico and the estratégia chosen.
 */
public class DoseImunobiologicoPageSeletor extends BasePageSeletor {

    private static final long serialVersionUID = 1L;

    private Long imunobiologicoId;
    /**
     * Independent of imunobiologicoId; nothing here requires both to be set.
     */
    private Long estrategiaVacinacaoId;

    public Long getImunobiologicoId() {
        return imunobiologicoId;
    }

    public void setImunobiologicoId(Long imunobiologicoId) {
        this.imunobiologicoId = imunobiologicoId;
    }

    public Long getEstrategiaVacinacaoId() {
        return estrategiaVacinacaoId;
    }

    public void setEstrategiaVacinacaoId(Long estrategiaVacinacaoId) {
        this.estrategiaVacinacaoId = estrategiaVacinacaoId;
    }
}
