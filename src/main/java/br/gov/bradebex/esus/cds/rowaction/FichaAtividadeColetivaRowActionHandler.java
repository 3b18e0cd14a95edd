package br.gov.bradebex.esus.cds.rowaction;

import br.gov.braretro.common.row.action.RowAction;
import br.ufsc.bridge.pec.backend.module.Resources;

/**
 * Row actions of the listing of fichas de atividade coletiva; COPIAR opens a new ficha copied from
 * the row's.
 */
public class FichaAtividadeColetivaRowActionHandler extends FichaCdsRowActionHandler<FichaAtividadeColetivaRowActionHandler.FichaAtividadeColetivaRowAction> {

    private static final long serialVersionUID = 1L;

    public enum FichaAtividadeColetivaRowAction implements RowAction {
        /**
         * The declaration order is the order getActions returns. COPIAR is left enabled on a sent
         * ficha, unlike EDITAR and EXCLUIR.
         */
        VISUALIZAR, EDITAR, EXCLUIR, COPIAR
    }

    public FichaAtividadeColetivaRowActionHandler() {
        // The resource selects the permissions checked for these actions.
        super(FichaAtividadeColetivaRowAction.class, Resources.cds.fichaAtividadeColetiva);
    }
}
