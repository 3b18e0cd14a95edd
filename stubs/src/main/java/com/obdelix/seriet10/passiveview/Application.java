/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: what presenters reach of the application.
 */
package com.obdelix.seriet10.passiveview;

public interface Application {

    <P extends Presenter> P getPresenter(Class<P> presenterClass);

    BrowserView getBrowser();

    void go(WebFlowURL url) throws Exception;

    <T extends View> T createView(Class<T> viewClass, Presenter presenter) throws Exception;

    Object getSubject();
}
