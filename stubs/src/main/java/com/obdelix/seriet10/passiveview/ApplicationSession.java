/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: the application of one session as the flow manager keeps it: its presenters, the path last
 * reached and its URL history.
 */
package com.obdelix.seriet10.passiveview;

public interface ApplicationSession extends Application {

    <P extends Presenter> P putPresenter(P presenter);

    <P extends Presenter> P removePresenter(Class<P> presenterClass);

    void setLastPath(WebFlowPath path);

    WebFlowPath getLastPath();

    /**
     * Asks for the browser URL to be brought up to date once the request is served.
     */
    void updateHistory();

    /**
     * Lets each presenter on the URL's path write its parameters into it.
     */
    void publishParameters(WebFlowURL url);
}
