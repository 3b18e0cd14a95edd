/*
 * Adds one Long filter value, an imunobiológico id, to BasePageSeletor; it stays null until set,
 * and the class applies no logic to it.
 */
package br.gov.bradebex.esus.filter.seletor.vacinacao;

import br.gov.braretro.common.listing.BasePageSeletor;

/**
 * Filter of the estratégia combo: the imunobiológico chosen.
 */
public class EstrategiaVacinacaoPageSeletor extends BasePageSeletor {

    private static final long serialVersionUID = 1L;

    private Long imunobiologicoId;

    public Long getImunobiologicoId() {
        return imunobiologicoId;
    }

    public void setImunobiologicoId(Long imunobiologicoId) {
        this.imunobiologicoId = imunobiologicoId;
    }
}
