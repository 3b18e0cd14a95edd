/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a panel shown over the
 * screen while it is open.
 */
package com.lantanor.faces;

public class PePopup extends PeComposite {

    public static class Attributes extends PeComposite.Attributes {
    }

    private boolean open;

    public PePopup(PeComposite.Attributes attrs) {
        super(attrs);
    }

    /**
     * Shows the widget as the popup's only content.
     */
    public void setContent(PeWidget<?> content) {
        removeAllChildren();
        add(content);
    }

    public void open() {
        open = true;
        PeFacesApplication app = PeFacesApplication.getCurrent();
        if (app != null) {
            app.openWindow(this);
        }
    }

    public void close() {
        open = false;
        PeFacesApplication app = PeFacesApplication.getCurrent();
        if (app != null) {
            app.closeWindow(this);
        }
    }
}
