/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: the browser history of
 * an application. The application pushes its URL fragments; when the user opens a fragment or goes
 * back, CHANGE is fired with the fragment as "token".
 */
package com.lantanor.faces;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeEventObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PeHistory {

    public static final Integer CHANGE = 40;

    private static final String ATTRIBUTE = PeHistory.class.getName();

    private final List<String> tokens = new ArrayList<String>();
    private int index = -1;
    private IPeEventListener listener;

    public static PeHistory getInstance() {
        PeFacesApplication app = PeFacesApplication.getCurrent();
        return app == null ? null : getInstance(app);
    }

    public static PeHistory getInstance(PeFacesApplication app) {
        PeHistory history = (PeHistory) app.getAttribute(ATTRIBUTE);
        if (history == null) {
            history = new PeHistory();
            app.putAttribute(ATTRIBUTE, history);
        }
        return history;
    }

    public void setEventListener(int eventId, IPeEventListener listener) {
        if (eventId == CHANGE) {
            this.listener = listener;
        }
    }

    /**
     * Adds the fragment after the current one, unless it is the current one.
     */
    public void push(String token) {
        if (index >= 0 && tokens.get(index).equals(token)) {
            return;
        }
        while (tokens.size() > index + 1) {
            tokens.remove(tokens.size() - 1);
        }
        tokens.add(token);
        index = tokens.size() - 1;
    }

    public String getToken() {
        return index < 0 ? null : tokens.get(index);
    }

    public boolean canGoBack() {
        return index > 0;
    }

    /**
     * What the browser sends: a fragment the user opened ("token"), or a step back ("back").
     */
    void receive(Map<String, Object> values) {
        String token;
        if (Boolean.TRUE.equals(values.get("back"))) {
            if (!canGoBack()) {
                return;
            }
            index--;
            token = tokens.get(index);
        } else {
            token = (String) values.get("token");
            push(token);
        }
        if (listener != null) {
            PeEventObject event = new PeEventObject(this);
            event.setObject("token", token);
            listener.handleEvent(event);
        }
    }
}
