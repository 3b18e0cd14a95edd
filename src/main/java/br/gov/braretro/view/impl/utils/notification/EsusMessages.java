/*
 * Diálogos e notificações do produto. Um diálogo tem um botão por EsusButton dado (com o texto
 * dele); o clique fecha o diálogo e chama o ouvinte com o botão em "clickedButton".
 */
package br.gov.braretro.view.impl.utils.notification;

import br.gov.braretro.view.impl.enums.style.EsusButton;

import com.lantanor.core.IPeEventListener;
import com.lantanor.faces.PeMessages;

public final class EsusMessages {

    private static final double NOTIFY_SECONDS = 5D;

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
        PeMessages.showDialog(title, message, icon.peIcon, listener, (Object[]) buttons);
    }

    /**
     * Pergunta com os botões Sim e Não.
     */
    public static void confirmDialog(String title, String message, IPeEventListener listener) {
        showDialog(title, message, Icon.QUESTION, new EsusButton[] { EsusButton.SIM, EsusButton.NAO }, listener);
    }

    public static void showDialogAtencao(String message) {
        PeMessages.showDialog("Atenção", message, PeMessages.Icon.WARNING);
    }

    /**
     * Aviso com o botão OK, que chama o ouvinte ao ser fechado.
     */
    public static void showDialogAtencao(String message, IPeEventListener listener) {
        PeMessages.showDialog("Atenção", message, PeMessages.Icon.WARNING, listener, "OK");
    }

    public static void showDialogErro(String message) {
        PeMessages.showDialog("Erro", message, PeMessages.Icon.ERROR);
    }

    /**
     * Notificação que some sozinha.
     */
    public static void showMessageNotify(String title, String message) {
        PeMessages.notify(title, message, NOTIFY_SECONDS);
    }
}
