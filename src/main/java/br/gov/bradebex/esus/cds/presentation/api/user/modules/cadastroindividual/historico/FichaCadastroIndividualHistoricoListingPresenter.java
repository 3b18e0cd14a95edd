package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.historico;

import br.gov.braretro.presentation.api.listing.ErpBaseListingPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualHistoricoRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroIndividualHistoricoRowActionHandler;

/**
 * Presenter of the listing of the history of the cadastros individuais of one citizen, as its view
 * calls it.
 */
public interface FichaCadastroIndividualHistoricoListingPresenter extends ErpBaseListingPresenter<FichaCadastroIndividualHistoricoRowItem, FichaCadastroIndividualHistoricoListingKey, FichaCadastroIndividualHistoricoRowActionHandler.FichaCadastroIndividualHistoricoRowAction> {
}
