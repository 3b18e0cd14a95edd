package br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.master;

import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterViewParameters;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsPresenter;

/**
 * Parameters of the view of the detail of one ficha de procedimentos: the presenter of its header.
 */
public class FichaProcedimentosDetailMasterViewParameters extends ErpBaseDetailMasterViewParameters {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set. The view reaches its header presenter only through this field.
     */
    private BaseHeaderFichaCdsPresenter baseHeaderPresenter;

    public BaseHeaderFichaCdsPresenter getBaseHeaderPresenter() {
        return baseHeaderPresenter;
    }

    public void setBaseHeaderPresenter(final BaseHeaderFichaCdsPresenter baseHeaderPresenter) {
        this.baseHeaderPresenter = baseHeaderPresenter;
    }
}
