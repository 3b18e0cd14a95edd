/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: the browser window of an application.
 */
package com.obdelix.seriet10.passiveview;

public interface BrowserView {

    void setURLFragment(String fragment);

    void setContent(View view);
}
