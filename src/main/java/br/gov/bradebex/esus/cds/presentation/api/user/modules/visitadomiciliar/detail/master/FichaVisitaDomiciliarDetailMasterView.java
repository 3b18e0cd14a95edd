package br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.master;

import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarMasterForm;

/**
 * View of the detail of one ficha de visita domiciliar: its header and general data, and its child
 * rows.
 */
public interface FichaVisitaDomiciliarDetailMasterView extends ErpBaseDetailMasterView<FichaVisitaDomiciliarMasterForm, FichaVisitaDomiciliarChildForm, FichaVisitaDomiciliarDetailMasterViewParameters> {
}
