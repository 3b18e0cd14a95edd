/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: the application of one
 * browser session, reachable from the thread that serves its request.
 */
package com.lantanor.core;

import java.util.HashMap;
import java.util.Map;

public abstract class PeApplication {

    private static final ThreadLocal<PeApplication> CURRENT = new ThreadLocal<PeApplication>();

    private final Map<String, Object> attributes = new HashMap<String, Object>();

    public static PeApplication getInstance() {
        return CURRENT.get();
    }

    /**
     * Makes this the application of the calling thread, as the host does before each request.
     */
    protected void bindToThread() {
        CURRENT.set(this);
    }

    public Object putAttribute(String name, Object value) {
        if (value == null) {
            return attributes.remove(name);
        }
        return attributes.put(name, value);
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void sync(Runnable task) {
        bindToThread();
        task.run();
    }

    public void destroy() {
        attributes.clear();
        if (CURRENT.get() == this) {
            CURRENT.remove();
        }
    }
}
