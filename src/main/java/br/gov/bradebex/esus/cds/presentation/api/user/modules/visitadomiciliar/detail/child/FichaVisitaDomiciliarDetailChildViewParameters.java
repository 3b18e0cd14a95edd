package br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.bradebex.esus.cds.presenter.lookup.TipoImovelSelectDtoTypedComboPresenter;

/**
 * Parameters of the view of one child row of a ficha de visita domiciliar: the presenter of its
 * combo of tipos de imóvel.
 */
public class FichaVisitaDomiciliarDetailChildViewParameters extends ErpBaseDetailViewParameters {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setTiposImovelComboPresenter is called. The getter returns whatever was last set,
     * with no lookup or default of its own.
     */
    private TipoImovelSelectDtoTypedComboPresenter tiposImovelComboPresenter;

    public TipoImovelSelectDtoTypedComboPresenter getTiposImovelComboPresenter() {
        return tiposImovelComboPresenter;
    }

    /**
     * Replaces any presenter set earlier. Null is stored as is.
     */
    public void setTiposImovelComboPresenter(final TipoImovelSelectDtoTypedComboPresenter tiposImovelComboPresenter) {
        this.tiposImovelComboPresenter = tiposImovelComboPresenter;
    }
}
