package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.master;

import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualMasterForm;

/**
 * View of the detail of one ficha de atendimento individual: its header and general data, and its
 * child rows.
 */
public interface FichaAtendimentoIndividualDetailMasterView extends ErpBaseDetailMasterView<FichaAtendimentoIndividualMasterForm, FichaAtendimentoIndividualChildForm, FichaAtendimentoIndividualDetailMasterViewParameters> {
}
