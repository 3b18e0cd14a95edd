/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: a presenter told when the navigation leaves its path.
 */
package com.obdelix.seriet10.passiveview;

public interface HasLeaving {

    void leaving(Application app);
}
