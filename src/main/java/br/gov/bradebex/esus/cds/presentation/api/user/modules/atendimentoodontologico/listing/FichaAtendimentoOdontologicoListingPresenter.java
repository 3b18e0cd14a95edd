package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaAtendimentoOdontologicoRowActionHandler;

/**
 * Presenter of the listing of fichas de atendimento odontológico, as its view calls it.
 */
public interface FichaAtendimentoOdontologicoListingPresenter extends ErpBaseListingPresenter<FichaAtendimentoOdontologicoRowItem, FichaAtendimentoOdontologicoListingKey, FichaAtendimentoOdontologicoRowActionHandler.FichaAtendimentoOdontologicoRowAction> {
}
