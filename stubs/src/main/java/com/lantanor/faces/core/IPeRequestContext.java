/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: the request being
 * served, with the signed-in user the host authenticated.
 */
package com.lantanor.faces.core;

public interface IPeRequestContext {

    Object getUserPrincipal();
}
