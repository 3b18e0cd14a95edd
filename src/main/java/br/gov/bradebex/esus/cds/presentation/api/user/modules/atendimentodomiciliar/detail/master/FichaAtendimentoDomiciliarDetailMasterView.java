package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.master;

import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarMasterForm;

/**
 * View of the detail of one ficha de atendimento domiciliar: its header and general data, and its
 * child rows.
 */
public interface FichaAtendimentoDomiciliarDetailMasterView extends ErpBaseDetailMasterView<FichaAtendimentoDomiciliarMasterForm, FichaAtendimentoDomiciliarChildForm, FichaAtendimentoDomiciliarDetailMasterViewParameters> {
}
