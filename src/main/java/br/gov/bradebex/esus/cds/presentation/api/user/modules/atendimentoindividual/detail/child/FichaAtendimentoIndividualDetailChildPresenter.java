package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualChildForm;

/**
 * Presenter of one child row of a ficha de atendimento individual, as its view calls it.
 */
public interface FichaAtendimentoIndividualDetailChildPresenter extends ErpBaseDetailPresenter<FichaAtendimentoIndividualChildForm> {
}
