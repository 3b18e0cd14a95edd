/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: what the host (the web
 * server) offers the application.
 */
package com.lantanor.faces.core;

public interface IPeHostAPI {

    String getInitParameter(String name);
}
