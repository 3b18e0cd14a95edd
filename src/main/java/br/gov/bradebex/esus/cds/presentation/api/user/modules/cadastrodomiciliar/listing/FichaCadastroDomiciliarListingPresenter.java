package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroDomiciliarRowActionHandler;

/**
 * Presenter of the listing of cadastros domiciliares, as its view calls it.
 */
public interface FichaCadastroDomiciliarListingPresenter extends ErpBaseListingPresenter<FichaCadastroDomiciliarRowItem, FichaCadastroDomiciliarListingKey, FichaCadastroDomiciliarRowActionHandler.FichaCadastroDomiciliarRowAction> {

    /**
     * Opens the cadastros individuais of the row's household.
     */
    void abrirFichas(FichaCadastroDomiciliarRowItem row);

    /**
     * Opens a new cadastro of the row's household, filled in from its last one.
     */
    void updateDomicilio(FichaCadastroDomiciliarRowItem row);
}
