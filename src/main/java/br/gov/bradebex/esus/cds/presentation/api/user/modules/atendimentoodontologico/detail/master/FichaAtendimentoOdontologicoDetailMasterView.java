package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.master;

import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoMasterForm;

/**
 * View of the detail of one ficha de atendimento odontológico: its header and general data, and its
 * child rows.
 */
public interface FichaAtendimentoOdontologicoDetailMasterView extends ErpBaseDetailMasterView<FichaAtendimentoOdontologicoMasterForm, FichaAtendimentoOdontologicoChildForm, FichaAtendimentoOdontologicoDetailMasterViewParameters> {
}
