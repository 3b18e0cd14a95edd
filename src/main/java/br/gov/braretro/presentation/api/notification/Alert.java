/*
 * Notices to the user of a navigation that could not be done.
 */
package br.gov.braretro.presentation.api.notification;

import br.gov.braretro.view.impl.utils.notification.EsusMessages;

import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Alert {

    private static final Logger logger = LoggerFactory.getLogger(Alert.class);

    private Alert() {
    }

    /**
     * The feature could not be opened: no permission, or an error.
     */
    public static void funcionalidadeNaoAcessivel(Application app, Exception e) {
        // A missing permission only shows a notice and is not logged.
        if (e instanceof NotAuthorizedException) {
            EsusMessages.showMessageNotify("Permissão", "Usuário sem permissão para acessar a funcionalidade");
        } else {
            // Any other error is logged with its stack trace and shown in an error dialog with its
            // message.
            logger.error(e.getMessage(), e);
            EsusMessages.showDialogErro("Não foi possível acessar a funcionalidade: " + e.getMessage());
        }
    }
}
