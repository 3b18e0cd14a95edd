/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: a value that must be unique is repeated.
 */
package com.obdelix.seriet10.common.business.exceptions;

public class T10ValueNotUniqueException extends T10Exception {

    private static final long serialVersionUID = 1L;

    public T10ValueNotUniqueException(String fieldName) {
        super(fieldName + " já informado.");
    }
}
