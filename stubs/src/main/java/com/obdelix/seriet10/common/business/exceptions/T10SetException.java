/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: the errors of a set of fields, each under the field's name.
 */
package com.obdelix.seriet10.common.business.exceptions;

import java.util.LinkedHashMap;
import java.util.Map;

public class T10SetException extends T10Exception {

    private static final long serialVersionUID = 1L;

    private final Map<String, Exception> errors;

    public T10SetException(Map<String, Exception> errors) {
        super("Existem campos inválidos");
        this.errors = new LinkedHashMap<String, Exception>(errors);
    }

    public T10SetException(String field, Exception error) {
        super(error.getMessage());
        this.errors = new LinkedHashMap<String, Exception>();
        this.errors.put(field, error);
    }

    public Map<String, Exception> getErrors() {
        return errors;
    }
}
