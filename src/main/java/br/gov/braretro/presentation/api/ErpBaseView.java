/*
 * View of a framework presenter: draws the screen with the given parameters and shows notices.
 */
package br.gov.braretro.presentation.api;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;

public interface ErpBaseView<PARAMS> extends View {

    /**
     * Draws the screen from the given parameters; it may fail with the framework's T10Exception.
     */
    void render(PARAMS param) throws T10Exception;

    /**
     * Notification that disappears on its own; the title may be null.
     */
    void notifica(String titulo, String mensagem);

    /**
     * Tells the user of an error the screen did not expect.
     */
    void notifyUnexpected(Exception e);
}
