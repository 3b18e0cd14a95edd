/*
 * Declares the row buttons of the visita domiciliar listing; the base handler lists the constants
 * in order and disables EDITAR and EXCLUIR once a row's status is ENVIADA.
 */
package br.gov.bradebex.esus.cds.rowaction;

import br.gov.braretro.common.row.action.RowAction;
import br.ufsc.bridge.pec.backend.module.Resources;

/**
 * Row actions of the listing of fichas de visita domiciliar.
 */
public class FichaVisitaDomiciliarRowActionHandler extends FichaCdsRowActionHandler<FichaVisitaDomiciliarRowActionHandler.FichaVisitaDomiciliarRowAction> {

    private static final long serialVersionUID = 1L;

    public enum FichaVisitaDomiciliarRowAction implements RowAction {
        /**
         * A constant added here shows up as a button with no other change, through
         * getEnumConstants.
         */
        VISUALIZAR, EDITAR, EXCLUIR
    }

    public FichaVisitaDomiciliarRowActionHandler() {
        super(FichaVisitaDomiciliarRowAction.class, Resources.cds.fichaVisitaDomiciliar);
    }
}
