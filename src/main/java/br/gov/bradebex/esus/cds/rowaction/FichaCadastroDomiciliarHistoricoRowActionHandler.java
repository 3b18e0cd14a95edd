package br.gov.bradebex.esus.cds.rowaction;

import br.gov.braretro.common.row.action.RowAction;
import br.ufsc.bridge.pec.backend.module.Resources;

/**
 * Row actions of the listing of the history of the cadastros domiciliares of one household.
 */
public class FichaCadastroDomiciliarHistoricoRowActionHandler extends FichaCdsRowActionHandler<FichaCadastroDomiciliarHistoricoRowActionHandler.FichaCadastroDomiciliarHistoricoRowAction> {

    private static final long serialVersionUID = 1L;

    public enum FichaCadastroDomiciliarHistoricoRowAction implements RowAction {
        /**
         * The declaration order is the order getActions returns. EDITAR and EXCLUIR may be
         * disabled by the base class on a sent ficha.
         */
        VISUALIZAR, EDITAR, EXCLUIR
    }

    public FichaCadastroDomiciliarHistoricoRowActionHandler() {
        // Same resource as the cadastros domiciliares listing, so both listings follow the same
        // permissions.
        super(FichaCadastroDomiciliarHistoricoRowAction.class, Resources.cds.cadastroDomiciliar);
    }
}
