/*
 * Declares the row buttons of the consumo alimentar listing; the base handler shows each constant
 * in declaration order and disables EDITAR and EXCLUIR on ENVIADA rows.
 */
package br.gov.bradebex.esus.cds.rowaction;

import br.gov.braretro.common.row.action.RowAction;
import br.ufsc.bridge.pec.backend.module.Resources;

/**
 * Row actions of the listing of fichas de consumo alimentar.
 */
public class FichaConsumoAlimentarRowActionHandler extends FichaCdsRowActionHandler<FichaConsumoAlimentarRowActionHandler.FichaConsumoAlimentarRowAction> {

    private static final long serialVersionUID = 1L;

    public enum FichaConsumoAlimentarRowAction implements RowAction {
        /**
         * EDITAR and EXCLUIR are the constants the base handler disables on sent rows.
         */
        VISUALIZAR, EDITAR, EXCLUIR
    }

    public FichaConsumoAlimentarRowActionHandler() {
        super(FichaConsumoAlimentarRowAction.class, Resources.cds.fichaConsumoAlimentar);
    }
}
