/*
 * Declares the row buttons of the procedimentos listing; every constant becomes a button in
 * declaration order, and on ENVIADA rows the base handler disables EDITAR and EXCLUIR.
 */
package br.gov.bradebex.esus.cds.rowaction;

import br.gov.braretro.common.row.action.RowAction;
import br.ufsc.bridge.pec.backend.module.Resources;

/**
 * Row actions of the listing of fichas de procedimentos.
 */
public class FichaProcedimentosRowActionHandler extends FichaCdsRowActionHandler<FichaProcedimentosRowActionHandler.FichaProcedimentosRowAction> {

    private static final long serialVersionUID = 1L;

    public enum FichaProcedimentosRowAction implements RowAction {
        VISUALIZAR, EDITAR, EXCLUIR
    }

    public FichaProcedimentosRowActionHandler() {
        // The enum class and the resource are kept by the base handler for listing and
        // permissions.
        super(FichaProcedimentosRowAction.class, Resources.cds.fichaProcedimentos);
    }
}
