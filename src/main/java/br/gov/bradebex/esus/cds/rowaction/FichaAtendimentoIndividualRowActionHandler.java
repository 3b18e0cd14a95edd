/*
 * Declares the row buttons of the atendimento individual listing; the base handler shows every
 * enum constant in declaration order and disables EDITAR and EXCLUIR on rows whose status is
 * ENVIADA.
 */
package br.gov.bradebex.esus.cds.rowaction;

import br.gov.braretro.common.row.action.RowAction;
import br.ufsc.bridge.pec.backend.module.Resources;

/**
 * Row actions of the listing of fichas de atendimento individual.
 */
public class FichaAtendimentoIndividualRowActionHandler extends FichaCdsRowActionHandler<FichaAtendimentoIndividualRowActionHandler.FichaAtendimentoIndividualRowAction> {

    private static final long serialVersionUID = 1L;

    public enum FichaAtendimentoIndividualRowAction implements RowAction {
        VISUALIZAR, EDITAR, EXCLUIR
    }

    public FichaAtendimentoIndividualRowActionHandler() {
        // The resource passed here is the one the permission check uses for these buttons.
        super(FichaAtendimentoIndividualRowAction.class, Resources.cds.fichaAtendimentoIndividual);
    }
}
