package br.gov.bradebex.esus.cds.rowaction;

import br.gov.braretro.common.row.action.BaseRowAction;
import br.gov.braretro.common.row.action.BaseRowFunction;
import br.gov.braretro.common.row.action.RowAction;
import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.common.row.action.RowButtonStatus;
import br.gov.braretro.common.row.action.RowFunction;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.FichaBaseListingRow;
import br.gov.bradebex.esus.model.cds.StatusFichaEnum;
import br.gov.bradebex.row.action.PermissionsRowActionHelper;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Row actions of a CDS ficha listing: every constant of the ficha's action enum, in its order. A
 * ficha already sent / received can no longer be edited or deleted, so those two buttons are
 * disabled on its row. The resource is the ficha's, for the permissions of the signed-in user.
 */
public abstract class FichaCdsRowActionHandler<ACTION extends Enum<ACTION> & RowAction> extends RowActionHandler<ACTION>
        implements PermissionsRowActionHelper.ResourceRowActionHandler {

    private static final long serialVersionUID = 1L;

    private final Class<ACTION> actionType;
    private final SimpleResource resource;

    /**
     * actionType is the enum whose constants are the listing's actions. resource is returned by
     * getResource for the permissions of the signed-in user.
     */
    protected FichaCdsRowActionHandler(final Class<ACTION> actionType, final SimpleResource resource) {
        this.actionType = actionType;
        this.resource = resource;
    }

    @Override
    public List<ACTION> getActions() {
        // The constants are in declaration order, so reordering an enum reorders the actions.
        return Arrays.asList(actionType.getEnumConstants());
    }

    @Override
    public SimpleResource getResource() {
        return resource;
    }

    @Override
    public Map<ACTION, RowFunction> getRowActions(final Object row) {
        final Map<ACTION, RowFunction> actions = super.getRowActions(row);
        // Only ENVIADA disables anything. A row of another type or status keeps the functions from
        // super unchanged.
        if (row instanceof FichaBaseListingRow && StatusFichaEnum.ENVIADA.equals(((FichaBaseListingRow<?>) row).getStatusEnvio())) {
            // put on a key already present only replaces its value. The key set being iterated is
            // not changed.
            for (final ACTION action : actions.keySet()) {
                if (BaseRowAction.of(action) == BaseRowAction.EDITAR) {
                    actions.put(action, new BaseRowFunction(RowButtonStatus.DISABLED, "Ficha enviada / recebida não pode ser editada"));
                } else if (BaseRowAction.of(action) == BaseRowAction.EXCLUIR) {
                    actions.put(action, new BaseRowFunction(RowButtonStatus.DISABLED, "Ficha enviada / recebida não pode ser excluída"));
                }
            }
        }
        return actions;
    }
}
