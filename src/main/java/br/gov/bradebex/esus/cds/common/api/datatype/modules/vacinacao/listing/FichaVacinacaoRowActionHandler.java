/*
 * Decides which actions each row of the vaccination ficha listing offers: getRowActions takes the
 * map the superclass builds for the row, then trims or amends it from the row's cancellation flag
 * and send status, while rows of any other type keep the inherited map as it is.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing;

import br.gov.braretro.common.row.action.BaseRowFunction;
import br.gov.braretro.common.row.action.RowAction;
import br.gov.braretro.common.row.action.RowButtonStatus;
import br.gov.braretro.common.row.action.RowFunction;
import br.gov.bradebex.esus.cds.rowaction.FichaCdsRowActionHandler;
import br.gov.bradebex.esus.model.cds.StatusFichaEnum;
import br.ufsc.bridge.pec.backend.module.Resources;

import java.util.Collections;
import java.util.Map;

/**
 * Row actions of the listing of fichas de vacinação and of its child rows. A ficha already sent
 * is corrected by RETIFICAR (a new ficha replaces it) or withdrawn by CANCELAR; a cancelled ficha
 * can only be viewed.
 */
public class FichaVacinacaoRowActionHandler extends FichaCdsRowActionHandler<FichaVacinacaoRowActionHandler.FichaVacinacaoRowAction> {

    private static final long serialVersionUID = 1L;

    /**
     * CANCELAR alone overrides getHint; the other constants keep the inherited hint.
     */
    public enum FichaVacinacaoRowAction implements RowAction {
        VISUALIZAR, EDITAR, EXCLUIR, RETIFICAR, CANCELAR {
            @Override
            public String getHint() {
                return "Excluir ficha";
            }
        }
    }

    public FichaVacinacaoRowActionHandler() {
        super(FichaVacinacaoRowAction.class, Resources.cds.fichaVacinacao);
    }

    /**
     * The inherited map is changed in place, through its key set and put, so the superclass must
     * return a mutable map.
     */
    @Override
    public Map<FichaVacinacaoRowAction, RowFunction> getRowActions(final Object row) {
        final Map<FichaVacinacaoRowAction, RowFunction> actions = super.getRowActions(row);
        if (row instanceof FichaVacinacaoRowItem) {
            final FichaVacinacaoRowItem item = (FichaVacinacaoRowItem) row;
            // Only Boolean.TRUE counts as cancelled; a null flag falls through to the status
            // check.
            if (Boolean.TRUE.equals(item.getStCancelado())) {
                // Removing keys from the key set removes their entries from the map; if VISUALIZAR
                // was absent, the cancelled row ends up with no actions at all.
                actions.keySet().retainAll(Collections.singleton(FichaVacinacaoRowAction.VISUALIZAR));
            } else if (!StatusFichaEnum.ENVIADA.equals(item.getStatusEnvio())) {
                // A null status also differs from ENVIADA, so such rows get both buttons disabled,
                // each with its reason.
                actions.put(FichaVacinacaoRowAction.RETIFICAR, new BaseRowFunction(RowButtonStatus.DISABLED, "Somente fichas enviadas / recebidas podem ser retificadas"));
                actions.put(FichaVacinacaoRowAction.CANCELAR, new BaseRowFunction(RowButtonStatus.DISABLED, "Somente fichas enviadas / recebidas podem ser excluídas por esta ação"));
            }
        }
        return actions;
    }
}
