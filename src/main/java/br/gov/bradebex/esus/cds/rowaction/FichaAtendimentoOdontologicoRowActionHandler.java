/*
 * Declares the row buttons of the atendimento odontológico listing, with no per-row rule of its
 * own; a row whose status is ENVIADA gets EDITAR and EXCLUIR disabled by the base handler.
 */
package br.gov.bradebex.esus.cds.rowaction;

import br.gov.braretro.common.row.action.RowAction;
import br.ufsc.bridge.pec.backend.module.Resources;

/**
 * Row actions of the listing of fichas de atendimento odontológico.
 */
public class FichaAtendimentoOdontologicoRowActionHandler extends FichaCdsRowActionHandler<FichaAtendimentoOdontologicoRowActionHandler.FichaAtendimentoOdontologicoRowAction> {

    private static final long serialVersionUID = 1L;

    public enum FichaAtendimentoOdontologicoRowAction implements RowAction {
        /**
         * The buttons appear in this order, since the base getActions returns getEnumConstants, so
         * reordering the constants reorders the buttons.
         */
        VISUALIZAR, EDITAR, EXCLUIR
    }

    public FichaAtendimentoOdontologicoRowActionHandler() {
        super(FichaAtendimentoOdontologicoRowAction.class, Resources.cds.fichaAtendimentoOdontologico);
    }
}
