/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: frees the widgets of an
 * application.
 */
package com.lantanor.faces;

public final class FacesHack {

    private FacesHack() {
    }

    public static void destroy(PeFacesApplication app) {
        app.destroyWidgets();
    }
}
