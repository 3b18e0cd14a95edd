package br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.master;

import br.gov.braretro.presentation.api.YesNoActionYes;
import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoMasterForm;

/**
 * View of the detail of one ficha de vacinação: its header and general data, and its child rows.
 */
public interface FichaVacinacaoDetailMasterView extends ErpBaseDetailMasterView<FichaVacinacaoMasterForm, FichaVacinacaoChildForm, FichaVacinacaoDetailMasterViewParameters> {

    /**
     * Asks whether to save the rectification, which replaces the professional's original ficha.
     */
    void askWannaRetificar(String nomeProf, YesNoActionYes action);
}
