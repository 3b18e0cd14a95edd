/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: a presenter that reads the URL it is reached by; initialization is true the first time,
 * right after it was created. Returning false stops the navigation there.
 */
package com.obdelix.seriet10.passiveview;

public interface HasApplyParameters {

    boolean applyParameters(WebFlowURL url, boolean initialization) throws Exception;
}
