package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.historico;

import br.gov.braretro.presentation.api.listing.ErpBaseListingPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarHistoricoRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroDomiciliarHistoricoRowActionHandler;

/**
 * Presenter of the listing of the history of the cadastros domiciliares of one household, as its
 * view calls it.
 */
public interface FichaCadastroDomiciliarHistoricoListingPresenter extends ErpBaseListingPresenter<FichaCadastroDomiciliarHistoricoRowItem, FichaCadastroDomiciliarHistoricoListingKey, FichaCadastroDomiciliarHistoricoRowActionHandler.FichaCadastroDomiciliarHistoricoRowAction> {
}
