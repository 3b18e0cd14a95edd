package br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosChildForm;

/**
 * View of one child row of a ficha de procedimentos. A row must have the escuta inicial, a
 * procedure or another SIA procedure; the view marks which of them is required.
 */
public interface FichaProcedimentosDetailChildView extends ErpBaseDetailView<FichaProcedimentosChildForm, FichaProcedimentosDetailChildViewParameters> {

    /**
     * Whether the row needs a procedure or another SIA procedure (no escuta inicial).
     */
    void setProcedimentosRequired(boolean procedimentosRequired);

    /**
     * Whether the problems field is required. The presenter sets this together with the other two
     * flags.
     */
    void setProblemasRequired(boolean problemasRequired);

    /**
     * Whether another SIA procedure is required, as the alternative to a procedure from the list.
     */
    void setOutrosSiaRequired(boolean outrosSiaRequired);
}
