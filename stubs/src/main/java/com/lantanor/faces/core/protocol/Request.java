/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: what the browser sends,
 * a list of events, each for a target (a widget id, or "history") with its named values.
 */
package com.lantanor.faces.core.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {

    public static final String HISTORY = "history";

    public static class Event {
        private final String target;
        private final int type;
        private final Map<String, Object> values;

        public Event(String target, int type, Map<String, ?> values) {
            this.target = target;
            this.type = type;
            this.values = values == null ? new LinkedHashMap<String, Object>() : new LinkedHashMap<String, Object>(values);
        }

        public String getTarget() {
            return target;
        }

        public int getType() {
            return type;
        }

        public Map<String, Object> getValues() {
            return values;
        }
    }

    private final List<Event> events = new ArrayList<Event>();

    public Request addEvent(String target, int type, Map<String, ?> values) {
        events.add(new Event(target, type, values));
        return this;
    }

    public List<Event> getEvents() {
        return Collections.unmodifiableList(events);
    }
}
