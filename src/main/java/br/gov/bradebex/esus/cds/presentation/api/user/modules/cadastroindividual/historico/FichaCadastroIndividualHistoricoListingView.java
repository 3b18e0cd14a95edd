package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.historico;

import br.gov.braretro.presentation.api.listing.ErpBaseListingView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualHistoricoRowItem;

/**
 * View of the listing of the history of the cadastros individuais of one citizen.
 */
public interface FichaCadastroIndividualHistoricoListingView extends ErpBaseListingView<FichaCadastroIndividualHistoricoRowItem, FichaCadastroIndividualHistoricoListingKey, FichaCadastroIndividualHistoricoListingViewParameters> {
}
