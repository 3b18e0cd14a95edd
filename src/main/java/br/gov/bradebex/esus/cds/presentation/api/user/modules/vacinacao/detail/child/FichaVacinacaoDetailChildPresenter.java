package br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoChildForm;

import java.util.List;

/**
 * Presenter of one child row of a ficha de vacinação, as its view calls it.
 */
public interface FichaVacinacaoDetailChildPresenter extends ErpBaseDetailPresenter<FichaVacinacaoChildForm> {

    /**
     * The lots already recorded that contain the typed text.
     */
    List<String> lookupLotes(String query);
}
