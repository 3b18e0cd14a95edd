/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: a business rule broken.
 */
package com.obdelix.seriet10.common.business.exceptions;

public class T10Exception extends Exception {

    private static final long serialVersionUID = 1L;

    public T10Exception(String message) {
        super(message);
    }
}
