package br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarChildForm;

/**
 * View of one child row of a ficha de visita domiciliar.
 */
public interface FichaVisitaDomiciliarDetailChildView extends ErpBaseDetailView<FichaVisitaDomiciliarChildForm, FichaVisitaDomiciliarDetailChildViewParameters> {

    /**
     * Makes the reasons of the visit required, or not required and empty.
     */
    void setEnableMotivoVistaFieldSet(boolean enable);
}
