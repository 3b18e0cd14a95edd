package br.gov.bradebex.esus.cds.rowaction;

import br.gov.braretro.common.row.action.RowAction;
import br.ufsc.bridge.pec.backend.module.Resources;

/**
 * Row actions of the listing of the history of the cadastros individuais of one citizen.
 */
public class FichaCadastroIndividualHistoricoRowActionHandler extends FichaCdsRowActionHandler<FichaCadastroIndividualHistoricoRowActionHandler.FichaCadastroIndividualHistoricoRowAction> {

    private static final long serialVersionUID = 1L;

    public enum FichaCadastroIndividualHistoricoRowAction implements RowAction {
        /**
         * The declaration order is the order getActions returns. EDITAR and EXCLUIR may be
         * disabled by the base class on a sent ficha.
         */
        VISUALIZAR, EDITAR, EXCLUIR
    }

    public FichaCadastroIndividualHistoricoRowActionHandler() {
        // Same resource as the cadastros individuais listing, so both listings follow the same
        // permissions.
        super(FichaCadastroIndividualHistoricoRowAction.class, Resources.cds.cadastroIndividual);
    }
}
