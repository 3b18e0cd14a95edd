package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoChildForm;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;

/**
 * Presenter of one child row of a ficha de atendimento odontológico, as its view calls it.
 */
public interface FichaAtendimentoOdontologicoDetailChildPresenter extends ErpBaseDetailPresenter<FichaAtendimentoOdontologicoChildForm> {

    /**
     * Called by the view when the chosen tipo de atendimento changes, so the fields that depend on
     * it can follow.
     */
    void tipoAtendimentoValueChange(TipoAtendimentoDbEnum tipoAtendimento);
}
