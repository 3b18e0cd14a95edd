package br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoChildForm;

import com.obdelix.seriet10.passiveview.action.YesNoAction;

/**
 * View of one child row of a ficha de vacinação.
 */
public interface FichaVacinacaoDetailChildView extends ErpBaseDetailView<FichaVacinacaoChildForm, FichaVacinacaoDetailChildViewParameters> {

    /**
     * Asks whether to record a vaccine not recommended for the citizen's age group.
     */
    void confirmarCovidFaixaEtaria(YesNoAction action, String nomeImuno, String faixaEtaria);
}
