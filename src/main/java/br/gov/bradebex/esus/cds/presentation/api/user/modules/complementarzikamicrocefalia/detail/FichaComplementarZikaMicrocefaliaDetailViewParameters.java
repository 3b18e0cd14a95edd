package br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsPresenter;

/**
 * Parameters of the view of the detail of one ficha complementar Zika / microcefalia: the
 * presenter of its header.
 */
public class FichaComplementarZikaMicrocefaliaDetailViewParameters extends ErpBaseDetailViewParameters {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set. The getter returns whatever instance was set last.
     */
    private BaseHeaderFichaCdsPresenter baseHeaderFichaCdsPresenter;

    public BaseHeaderFichaCdsPresenter getBaseHeaderFichaCdsPresenter() {
        return baseHeaderFichaCdsPresenter;
    }

    public void setBaseHeaderFichaCdsPresenter(final BaseHeaderFichaCdsPresenter baseHeaderFichaCdsPresenter) {
        this.baseHeaderFichaCdsPresenter = baseHeaderFichaCdsPresenter;
    }
}
