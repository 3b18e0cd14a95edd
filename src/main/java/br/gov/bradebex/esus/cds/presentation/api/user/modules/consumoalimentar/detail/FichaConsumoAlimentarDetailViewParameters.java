package br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.LocalAtendimentoSelectDtoTypedComboPresenter;

/**
 * Parameters of the view of the detail of one ficha de consumo alimentar: the presenters of its
 * header and of its combo of local de atendimento, and whether it shows the orientation button.
 */
public class FichaConsumoAlimentarDetailViewParameters extends ErpBaseDetailViewParameters {

    /**
     * Fixed so serialized instances are not rejected over a computed UID after a recompile that
     * keeps the same fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each presenter stays null until its setter is called. The getters return the very instance
     * that was set.
     */
    private LocalAtendimentoSelectDtoTypedComboPresenter localAtendimentoComboPresenter;
    private BaseHeaderFichaCdsPresenter baseHeaderPresenter;
    /**
     * A primitive, so it is false (button not rendered) unless set. The getter uses the get
     * prefix, not is.
     */
    private boolean renderOrientacaoButton;

    public LocalAtendimentoSelectDtoTypedComboPresenter getLocalAtendimentoComboPresenter() {
        return localAtendimentoComboPresenter;
    }

    public void setLocalAtendimentoComboPresenter(final LocalAtendimentoSelectDtoTypedComboPresenter localAtendimentoComboPresenter) {
        this.localAtendimentoComboPresenter = localAtendimentoComboPresenter;
    }

    public BaseHeaderFichaCdsPresenter getBaseHeaderPresenter() {
        return baseHeaderPresenter;
    }

    public void setBaseHeaderPresenter(final BaseHeaderFichaCdsPresenter baseHeaderPresenter) {
        this.baseHeaderPresenter = baseHeaderPresenter;
    }

    public boolean getRenderOrientacaoButton() {
        return renderOrientacaoButton;
    }

    public void setRenderOrientacaoButton(final boolean renderOrientacaoButton) {
        this.renderOrientacaoButton = renderOrientacaoButton;
    }
}
