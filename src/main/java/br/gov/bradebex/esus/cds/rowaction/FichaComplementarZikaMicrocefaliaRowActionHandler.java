/*
 * Declares the row buttons of the Zika / microcefalia complementary ficha listing; the base
 * handler turns each constant into a button and, for rows whose status is ENVIADA, disables EDITAR
 * and EXCLUIR.
 */
package br.gov.bradebex.esus.cds.rowaction;

import br.gov.braretro.common.row.action.RowAction;
import br.ufsc.bridge.pec.backend.module.Resources;

/**
 * Row actions of the listing of fichas complementares Zika / microcefalia.
 */
public class FichaComplementarZikaMicrocefaliaRowActionHandler extends FichaCdsRowActionHandler<FichaComplementarZikaMicrocefaliaRowActionHandler.FichaComplementarZikaMicrocefaliaRowAction> {

    private static final long serialVersionUID = 1L;

    public enum FichaComplementarZikaMicrocefaliaRowAction implements RowAction {
        VISUALIZAR, EDITAR, EXCLUIR
    }

    public FichaComplementarZikaMicrocefaliaRowActionHandler() {
        // The resource here decides which of the signed-in user's permissions apply to these
        // buttons.
        super(FichaComplementarZikaMicrocefaliaRowAction.class, Resources.cds.fichaComplementarZikaMicrocefalia);
    }
}
