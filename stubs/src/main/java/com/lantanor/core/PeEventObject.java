/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: an event with its
 * source and its named values.
 */
package com.lantanor.core;

import java.util.HashMap;
import java.util.Map;

public class PeEventObject {

    private final Object source;
    private int eventId;
    private final Map<String, Object> values = new HashMap<String, Object>();

    public PeEventObject(Object source) {
        this.source = source;
    }

    public PeEventObject(Object source, int eventId, Map<String, ?> values) {
        this.source = source;
        this.eventId = eventId;
        if (values != null) {
            this.values.putAll(values);
        }
    }

    public Object getSource() {
        return source;
    }

    public Object getObject(String name) {
        return values.get(name);
    }

    public void setObject(String name, Object value) {
        values.put(name, value);
    }

    public String getString(String name) {
        Object value = values.get(name);
        return value == null ? null : value.toString();
    }

    public Integer getInteger(String name) {
        Object value = values.get(name);
        if (value == null || value instanceof Integer) {
            return (Integer) value;
        }
        return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString().trim());
    }

    public Boolean getBoolean(String name) {
        Object value = values.get(name);
        if (value == null || value instanceof Boolean) {
            return (Boolean) value;
        }
        return Boolean.valueOf(value.toString().trim());
    }
}
