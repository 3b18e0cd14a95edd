package br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.master;

import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosMasterForm;

/**
 * View of the detail of one ficha de procedimentos: its header and general data, and its child
 * rows.
 */
public interface FichaProcedimentosDetailMasterView extends ErpBaseDetailMasterView<FichaProcedimentosMasterForm, FichaProcedimentosChildForm, FichaProcedimentosDetailMasterViewParameters> {

    /**
     * Narrows the base return type, so callers get a UnicaLotacaoHeaderForm without a cast.
     */
    @Override
    UnicaLotacaoHeaderForm fillOutHeader();

    /**
     * Enables the consolidated procedures (only with the header filled in).
     */
    void setProcedimentosConsolidadosEnabled(boolean enabled);
}
