/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: dialogs and
 * notifications of the current application. A dialog is a window with its message and buttons;
 * clicking a button closes it and tells the listener which button was clicked ("clickedButton").
 */
package com.lantanor.faces;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeEventObject;

public final class PeMessages {

    public enum Icon {
        INFO, WARNING, ERROR, QUESTION
    }

    /**
     * A dialog open over the screen.
     */
    public static class Dialog extends PeComposite {

        private final Icon icon;

        Dialog(String title, String message, Icon icon) {
            super(new PeComposite.Attributes());
            this.icon = icon;
            setCaption(title);
            add(new PeLabel(message));
        }

        void addButton(final Object button, final IPeEventListener listener) {
            PeSimpleButton.Attributes attrs = new PeSimpleButton.Attributes();
            attrs.setCaption(String.valueOf(button));
            PeSimpleButton simpleButton = new PeSimpleButton(attrs);
            simpleButton.addEventListener(PeSimpleButton.CLICK, new IPeEventListener() {
                @Override
                public void handleEvent(PeEventObject event) {
                    close();
                    if (listener != null) {
                        PeEventObject clicked = new PeEventObject(Dialog.this);
                        clicked.setObject("clickedButton", button);
                        listener.handleEvent(clicked);
                    }
                }
            });
            add(simpleButton);
        }

        public void close() {
            PeFacesApplication app = PeFacesApplication.getCurrent();
            if (app != null) {
                app.closeWindow(this);
            }
        }
    }

    private PeMessages() {
    }

    public static Dialog showDialog(String title, String message, Icon icon) {
        return showDialog(title, message, icon, null, "OK");
    }

    /**
     * Opens a dialog with one button for each of the given objects, captioned by its text.
     */
    public static Dialog showDialog(String title, String message, Icon icon, IPeEventListener listener, Object... buttons) {
        Dialog dialog = new Dialog(title, message, icon);
        for (Object button : buttons) {
            dialog.addButton(button, listener);
        }
        PeFacesApplication app = PeFacesApplication.getCurrent();
        if (app != null) {
            app.addNotice("[" + icon + "] " + title + ": " + message);
            app.openWindow(dialog);
        }
        return dialog;
    }

    /**
     * A notification that closes by itself after the given seconds.
     */
    public static void notify(String title, String message, Double seconds) {
        PeFacesApplication app = PeFacesApplication.getCurrent();
        if (app != null) {
            app.addNotice(title + ": " + message);
        }
    }
}
