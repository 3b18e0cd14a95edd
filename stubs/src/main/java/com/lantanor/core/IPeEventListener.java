/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a listener of widget
 * and application events.
 */
package com.lantanor.core;

public interface IPeEventListener {

    void handleEvent(PeEventObject event);
}
