package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroIndividualRowActionHandler;

/**
 * Presenter of the listing of cadastros individuais, as its view calls it.
 */
public interface FichaCadastroIndividualListingPresenter extends ErpBaseListingPresenter<FichaCadastroIndividualRowItem, FichaCadastroIndividualListingKey, FichaCadastroIndividualRowActionHandler.FichaCadastroIndividualRowAction> {

    /**
     * Opens a new cadastro of the row's citizen, filled in from his last one.
     */
    void updateCidadao(FichaCadastroIndividualRowItem row);
}
