/*
 * Gives the cadastro individual listing its four row buttons, then narrows ATUALIZAR row by row.
 * On top of the base rule that disables EDITAR and EXCLUIR on ENVIADA rows, an inactive cadastro
 * gets ATUALIZAR disabled unless its inactivation is flagged as an error.
 */
package br.gov.bradebex.esus.cds.rowaction;

import br.gov.braretro.common.row.action.BaseRowFunction;
import br.gov.braretro.common.row.action.RowAction;
import br.gov.braretro.common.row.action.RowButtonStatus;
import br.gov.braretro.common.row.action.RowFunction;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualRowItem;
import br.ufsc.bridge.pec.backend.module.Resources;

import java.util.Map;

/**
 * Row actions of the listing of cadastros individuais. ATUALIZAR starts a new cadastro from the
 * row's; an inactive cadastro can be updated only when it was inactivated in error.
 */
public class FichaCadastroIndividualRowActionHandler extends FichaCdsRowActionHandler<FichaCadastroIndividualRowActionHandler.FichaCadastroIndividualRowAction> {

    private static final long serialVersionUID = 1L;

    public enum FichaCadastroIndividualRowAction implements RowAction {
        VISUALIZAR, EDITAR, EXCLUIR, ATUALIZAR
    }

    public FichaCadastroIndividualRowActionHandler() {
        super(FichaCadastroIndividualRowAction.class, Resources.cds.cadastroIndividual);
    }

    @Override
    public Map<FichaCadastroIndividualRowAction, RowFunction> getRowActions(final Object row) {
        // Starting from the base map keeps the ENVIADA rule; rows of any other type are returned
        // with that map unchanged.
        final Map<FichaCadastroIndividualRowAction, RowFunction> actions = super.getRowActions(row);
        if (row instanceof FichaCadastroIndividualRowItem) {
            final FichaCadastroIndividualRowItem item = (FichaCadastroIndividualRowItem) row;
            // Both flags are Boolean and may be null, which Boolean.TRUE.equals treats as false.
            // For example, inativo true with erro null disables the button, while inativo true
            // with erro true leaves ATUALIZAR as the base set it.
            if (Boolean.TRUE.equals(item.getStatusInativo()) && !Boolean.TRUE.equals(item.getStatusErroInativacao())) {
                actions.put(FichaCadastroIndividualRowAction.ATUALIZAR, new BaseRowFunction(RowButtonStatus.DISABLED, "Cadastro inativo não pode ser atualizado"));
            }
        }
        return actions;
    }
}
