package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.master;

import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterViewParameters;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsPresenter;

/**
 * Parameters of the view of the detail of one ficha de atendimento individual: the presenters of its
 * two headers (principal lotação and shared attendance).
 */
public class FichaAtendimentoIndividualDetailMasterViewParameters extends ErpBaseDetailMasterViewParameters {

    /**
     * Version of the serialized form; change it only when the fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Both header presenters are null until set. The view reads them from here, so set both before
     * the view uses them.
     */
    private BaseHeaderFichaCdsPresenter baseHeaderPresenter1;
    private BaseHeaderFichaCdsPresenter baseHeaderPresenter2;

    public BaseHeaderFichaCdsPresenter getBaseHeaderPresenter1() {
        return baseHeaderPresenter1;
    }

    public void setBaseHeaderPresenter1(final BaseHeaderFichaCdsPresenter baseHeaderPresenter1) {
        this.baseHeaderPresenter1 = baseHeaderPresenter1;
    }

    public BaseHeaderFichaCdsPresenter getBaseHeaderPresenter2() {
        return baseHeaderPresenter2;
    }

    public void setBaseHeaderPresenter2(final BaseHeaderFichaCdsPresenter baseHeaderPresenter2) {
        this.baseHeaderPresenter2 = baseHeaderPresenter2;
    }
}
