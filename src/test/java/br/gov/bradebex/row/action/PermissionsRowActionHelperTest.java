/*
 * These tests check that PermissionsRowActionHelper turns a principal's resources into the row
 * actions allowed for a procedures record. Holding the fichaProcedimentos resource unlocks all
 * three actions. Having no resource, another resource or no principal at all leaves only viewing.
 */
package br.gov.bradebex.row.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.bradebex.esus.cds.rowaction.FichaProcedimentosRowActionHandler;
import br.gov.bradebex.esus.cds.rowaction.FichaProcedimentosRowActionHandler.FichaProcedimentosRowAction;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.backend.module.Resources;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class PermissionsRowActionHelperTest {

    private static UserPrincipal usuarioCom(final SimpleResource... recursos) {
        // The user and access are empty, so only the list of resources can affect the result.
        return new UserPrincipal(new UserPrincipal.Usuario(), new UserPrincipal.Acesso(), Arrays.asList(recursos));
    }

    @Test
    void userWithTheResourceGetsEveryAction() {
        final UserPrincipal usuario = usuarioCom(Resources.cds.fichaProcedimentos);
        // List equality also fixes the order of the actions: view, edit, delete.
        assertEquals(Arrays.asList(FichaProcedimentosRowAction.VISUALIZAR, FichaProcedimentosRowAction.EDITAR, FichaProcedimentosRowAction.EXCLUIR),
                PermissionsRowActionHelper.getPermissions(new FichaProcedimentosRowActionHandler(), usuario));
    }

    @Test
    void userWithoutTheResourceOnlyViews() {
        // A resource of another module does not grant editing or deleting here.
        final UserPrincipal usuario = usuarioCom(Resources.cds.fichaVisitaDomiciliar);
        assertEquals(Collections.singletonList(FichaProcedimentosRowAction.VISUALIZAR),
                PermissionsRowActionHelper.getPermissions(new FichaProcedimentosRowActionHandler(), usuario));
        // A null principal gets the same view-only result and does not cause an error.
        assertEquals(Collections.singletonList(FichaProcedimentosRowAction.VISUALIZAR),
                PermissionsRowActionHelper.getPermissions(new FichaProcedimentosRowActionHandler(), null));
    }
}
