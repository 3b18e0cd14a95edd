package br.gov.bradebex.accesscontrol;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.braretro.common.enums.accesscontrol.Action;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.backend.module.Resources;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class AccessControlTest {

    private final UserPrincipal acs = new UserPrincipal(new UserPrincipal.Usuario(), new UserPrincipal.Acesso(),
            Arrays.asList(Resources.cds.cadastroIndividual, new SimpleResource("cds.fichaVisitaDomiciliar")));

    @Test
    void signedInUserAccessesOnlyTheResourcesGrantedToHim() {
        assertTrue(AccessControl.canAccess(acs, Resources.cds.cadastroIndividual, Action.ACCESS));
        // a resource granted by its uri is the same resource
        assertTrue(AccessControl.canAccess(acs, Resources.cds.fichaVisitaDomiciliar, Action.ACCESS));
        assertFalse(AccessControl.canAccess(acs, Resources.cds.fichaAtendimentoIndividual, Action.ACCESS));
        assertFalse(AccessControl.canAccess(acs, Resources.cds.fichaVacinacao, Action.ACCESS));
        // a screen tied to no resource is open to him
        assertTrue(AccessControl.canAccess(acs, null, Action.ACCESS));
    }

    @Test
    void nobodySignedInAccessesNothing() {
        assertFalse(AccessControl.canAccess(null, Resources.cds.cadastroIndividual, Action.ACCESS));
        assertFalse(AccessControl.canAccess(null, null, Action.ACCESS));
    }
}
