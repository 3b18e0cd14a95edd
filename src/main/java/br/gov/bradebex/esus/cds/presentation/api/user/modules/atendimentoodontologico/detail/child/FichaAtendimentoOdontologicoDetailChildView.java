package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoChildForm;

/**
 * View of one child row of a ficha de atendimento odontológico.
 */
public interface FichaAtendimentoOdontologicoDetailChildView extends ErpBaseDetailView<FichaAtendimentoOdontologicoChildForm, FichaAtendimentoOdontologicoDetailChildViewParameters> {

    /**
     * Makes the tipo de consulta field required or optional. The presenter decides which; the view
     * only applies it.
     */
    void setTipoConsultaRequired(boolean required);
}
