package br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.master;

import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosMasterForm;

/**
 * Presenter of the detail of one ficha de procedimentos, as its view calls it.
 */
public interface FichaProcedimentosDetailMasterPresenter extends ErpBaseDetailMasterPresenter<FichaProcedimentosMasterForm, FichaProcedimentosChildForm> {

    /**
     * Whether the CBO in the header is an ACS one.
     */
    boolean isAcs();
}
