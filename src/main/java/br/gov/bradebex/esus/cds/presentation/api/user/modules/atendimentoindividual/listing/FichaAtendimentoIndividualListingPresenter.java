package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaAtendimentoIndividualRowActionHandler;

/**
 * Presenter of the listing of fichas de atendimento individual, as its view calls it.
 */
public interface FichaAtendimentoIndividualListingPresenter extends ErpBaseListingPresenter<FichaAtendimentoIndividualRowItem, FichaAtendimentoIndividualListingKey, FichaAtendimentoIndividualRowActionHandler.FichaAtendimentoIndividualRowAction> {
}
