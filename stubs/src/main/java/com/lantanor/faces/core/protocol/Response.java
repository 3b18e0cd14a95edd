/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: what goes back to the
 * browser after a request; here, the errors the request ran into.
 */
package com.lantanor.faces.core.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Response {

    private final List<String> errors = new ArrayList<String>();

    public void exception(String message, Exception exception) {
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        for (Throwable cause = exception; cause != null; cause = cause.getCause()) {
            text.append(": ").append(cause.getClass().getSimpleName());
            if (cause.getMessage() != null) {
                text.append(" ").append(cause.getMessage());
            }
            if (cause.getCause() == cause) {
                break;
            }
        }
        errors.add(text.toString());
    }

    public List<String> getErrors() {
        return Collections.unmodifiableList(errors);
    }

    public void clear() {
        errors.clear();
    }
}
