/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: the named, typed fields
 * of the options a list shows.
 */
package com.lantanor.faces.structs;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class PeViewFields {

    private final Map<String, Class<?>> fields = new LinkedHashMap<String, Class<?>>();

    public void addField(String name, Class<?> type) {
        fields.put(name, type);
    }

    public Map<String, Class<?>> getFields() {
        return Collections.unmodifiableMap(fields);
    }
}
