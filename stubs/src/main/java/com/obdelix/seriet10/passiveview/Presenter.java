/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: the presenter of one path of the flow.
 */
package com.obdelix.seriet10.passiveview;

public interface Presenter {

    View getView();

    WebFlowPath getPath();

    /**
     * Shows the view of the presenter of a child path inside this presenter's view.
     */
    void bindChildView(View view);

    void goBack(boolean forceParentReload);

    void release();
}
