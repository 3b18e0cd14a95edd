/*
 * Dialogs and notifications of the product. A dialog has one button per given EsusButton (with its
 * text); the click closes the dialog and calls the listener with the button in "clickedButton".
 */
package br.gov.braretro.view.impl.utils.notification;

import br.gov.braretro.view.impl.enums.style.EsusButton;

import com.lantanor.core.IPeEventListener;
import com.lantanor.faces.PeMessages;

public final class EsusMessages {

    private static final double NOTIFY_SECONDS = 5D;

    /**
     * Each icon stands for the PeMessages icon of the same name.
     */
    public static enum Icon {
        INFO(PeMessages.Icon.INFO),
        WARNING(PeMessages.Icon.WARNING),
        ERROR(PeMessages.Icon.ERROR),
        QUESTION(PeMessages.Icon.QUESTION);

        private final PeMessages.Icon peIcon;

        Icon(PeMessages.Icon peIcon) {
            this.peIcon = peIcon;
        }
    }

    private EsusMessages() {
    }

    public static void showDialog(String title, String message, Icon icon, EsusButton[] buttons, IPeEventListener listener) {
        // A null icon throws NullPointerException here. The cast passes the array as the button
        // list itself, one button per element.
        PeMessages.showDialog(title, message, icon.peIcon, listener, (Object[]) buttons);
    }

    /**
     * Question with the Sim and Não buttons.
     */
    public static void confirmDialog(String title, String message, IPeEventListener listener) {
        // The buttons appear in this order, and the listener gets the clicked one.
        showDialog(title, message, Icon.QUESTION, new EsusButton[] { EsusButton.SIM, EsusButton.NAO }, listener);
    }

    public static void showDialogAtencao(String message) {
        // No listener and no button list, so closing this dialog calls nothing.
        PeMessages.showDialog("Atenção", message, PeMessages.Icon.WARNING);
    }

    /**
     * Warning with the OK button, which calls the listener when closed.
     */
    public static void showDialogAtencao(String message, IPeEventListener listener) {
        // The button here is the plain text "OK", not an EsusButton.
        PeMessages.showDialog("Atenção", message, PeMessages.Icon.WARNING, listener, "OK");
    }

    public static void showDialogErro(String message) {
        PeMessages.showDialog("Erro", message, PeMessages.Icon.ERROR);
    }

    /**
     * Notification that goes away by itself.
     */
    public static void showMessageNotify(String title, String message) {
        // The notification stays for NOTIFY_SECONDS, that is 5 seconds.
        PeMessages.notify(title, message, NOTIFY_SECONDS);
    }
}
