/*
 * Declares the row buttons of the avaliação de elegibilidade listing; the base handler shows each
 * constant as a button and disables EDITAR and EXCLUIR once the row's status is ENVIADA.
 */
package br.gov.bradebex.esus.cds.rowaction;

import br.gov.braretro.common.row.action.RowAction;
import br.ufsc.bridge.pec.backend.module.Resources;

/**
 * Row actions of the listing of fichas de avaliação de elegibilidade.
 */
public class FichaAvaliacaoElegibilidadeRowActionHandler extends FichaCdsRowActionHandler<FichaAvaliacaoElegibilidadeRowActionHandler.FichaAvaliacaoElegibilidadeRowAction> {

    private static final long serialVersionUID = 1L;

    public enum FichaAvaliacaoElegibilidadeRowAction implements RowAction {
        VISUALIZAR, EDITAR, EXCLUIR
    }

    public FichaAvaliacaoElegibilidadeRowActionHandler() {
        // Passing the enum class lets the base handler list the actions without a hand-written
        // list.
        super(FichaAvaliacaoElegibilidadeRowAction.class, Resources.cds.fichaAvaliacaoElegibilidade);
    }
}
