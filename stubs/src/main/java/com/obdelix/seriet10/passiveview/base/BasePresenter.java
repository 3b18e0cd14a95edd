/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: the base of presenters, holding the application, the path and the view.
 */
package com.obdelix.seriet10.passiveview.base;

import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.HasApplyParameters;
import com.obdelix.seriet10.passiveview.HasPublishParameters;
import com.obdelix.seriet10.passiveview.Presenter;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.WebFlowPath;
import com.obdelix.seriet10.passiveview.WebFlowURL;

public abstract class BasePresenter<V extends View, P extends WebFlowPath> implements Presenter, HasApplyParameters, HasPublishParameters<P> {

    protected final Application app;
    protected final P path;
    protected V view;

    protected BasePresenter(Application app, P path) {
        this.app = app;
        this.path = path;
    }

    @Override
    public V getView() {
        return view;
    }

    @Override
    public P getPath() {
        return path;
    }

    @Override
    public void publishParameters(WebFlowURL url) {
    }

    @Override
    public void bindChildView(View childView) {
    }

    /**
     * Navigates, turning a failure into an unchecked exception.
     */
    public void go(WebFlowURL url) {
        try {
            app.go(url);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void release() {
        if (view != null) {
            view.release();
            view = null;
        }
    }
}
