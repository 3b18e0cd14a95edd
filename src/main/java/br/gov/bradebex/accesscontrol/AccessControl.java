package br.gov.bradebex.accesscontrol;

import br.gov.braretro.common.enums.accesscontrol.Action;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;

/**
 * Decides what the signed-in user may do, from the resources granted to him.
 */
public final class AccessControl {

    private AccessControl() {
    }

    /**
     * The subject is the signed-in user (a {@link UserPrincipal}), or null when nobody is signed in:
     * then nothing is accessible. A granted resource allows every action on it; a null resource
     * (a screen tied to no resource) is open to any signed-in user.
     */
    public static boolean canAccess(final Object subject, final SimpleResource resource, final Action action) {
        // instanceof is false for null, so this also covers the case where nobody is signed in.
        if (!(subject instanceof UserPrincipal)) {
            return false;
        }
        return resource == null || ((UserPrincipal) subject).getRecursos().contains(resource);
    }
}
