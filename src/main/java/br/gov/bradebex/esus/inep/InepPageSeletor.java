package br.gov.bradebex.esus.inep;

import br.gov.braretro.common.listing.BasePageSeletor;

/**
 * Filter of the INEP combo: the locality of the schools.
 */
public class InepPageSeletor extends BasePageSeletor {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so null means no locality was set. Nothing here checks the code.
     */
    private Long coLocalidade;

    public Long getCoLocalidade() {
        return coLocalidade;
    }

    public void setCoLocalidade(Long coLocalidade) {
        this.coLocalidade = coLocalidade;
    }
}
