/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: a presenter that writes its state into the URLs built under its path.
 */
package com.obdelix.seriet10.passiveview;

public interface HasPublishParameters<P extends WebFlowPath> {

    void publishParameters(WebFlowURL url);

    P getPath();
}
