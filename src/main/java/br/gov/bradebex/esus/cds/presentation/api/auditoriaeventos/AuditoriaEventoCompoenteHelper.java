package br.gov.bradebex.esus.cds.presentation.api.auditoriaeventos;

import br.gov.bradebex.esus.EsusApplication;

import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Names the screen component an audit event comes from: the path the application is on.
 */
public class AuditoriaEventoCompoenteHelper {

    private AuditoriaEventoCompoenteHelper() {
    }

    /**
     * Returns null while the application has no last path, so callers must accept a null
     * component.
     */
    public static String buildByApplication(EsusApplication app) {
        WebFlowPath path = app.getLastPath();
        return path == null ? null : path.getAbsolutePathString();
    }
}
