package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualChildForm;

/**
 * View of one child row of a ficha de atendimento individual.
 */
public interface FichaAtendimentoIndividualDetailChildView extends ErpBaseDetailView<FichaAtendimentoIndividualChildForm, FichaAtendimentoIndividualDetailChildViewParameters> {
}
