/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: the user may not reach what was asked.
 */
package com.obdelix.seriet10.passiveview;

public class NotAuthorizedException extends Exception {

    private static final long serialVersionUID = 1L;

    public NotAuthorizedException(String message) {
        super(message);
    }
}
