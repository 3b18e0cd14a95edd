package br.gov.bradebex.row.action;

import br.gov.braretro.common.enums.accesscontrol.Action;
import br.gov.braretro.common.row.action.BaseRowAction;
import br.gov.braretro.common.row.action.RowAction;
import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.bradebex.accesscontrol.AccessControl;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Decides which row actions the signed-in user may use: viewing is always allowed; editing,
 * deleting and the other actions only when the user was granted the resource of the handler.
 */
public final class PermissionsRowActionHelper {

    /**
     * A handler whose actions act on the records of one resource.
     */
    public interface ResourceRowActionHandler {

        SimpleResource getResource();
    }

    private PermissionsRowActionHelper() {
    }

    public static <A extends RowAction> List<A> getPermissions(final RowActionHandler<A> handler, final UserPrincipal user) {
        // A handler that is not a ResourceRowActionHandler is checked against a null resource.
        final SimpleResource resource = handler instanceof ResourceRowActionHandler ? ((ResourceRowActionHandler) handler).getResource() : null;
        // Checked once; the answer applies to every action but viewing.
        final boolean granted = AccessControl.canAccess(user, resource, Action.ACCESS);
        final List<A> permissions = new ArrayList<A>();
        for (final A action : handler.getActions()) {
            // Matched by name through BaseRowAction.of, so any listing's VISUALIZAR constant stays
            // without the grant; the handler's order is kept.
            if (granted || BaseRowAction.of(action) == BaseRowAction.VISUALIZAR) {
                permissions.add(action);
            }
        }
        return permissions;
    }
}
