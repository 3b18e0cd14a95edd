/*
 * The application as the framework's presenters see it: the flow session, plus the forced jump to
 * a URL coming from outside (the back link from another module).
 */
package br.gov.braretro.presenter.impl;

import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.ApplicationSession;
import com.obdelix.seriet10.passiveview.BrowserView;
import com.obdelix.seriet10.passiveview.Presenter;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.WebFlowManager;
import com.obdelix.seriet10.passiveview.WebFlowPath;
import com.obdelix.seriet10.passiveview.WebFlowURL;

/**
 * Every method forwards to the wrapped application; the plain application calls work on any
 * Application, while the session calls need one that also implements ApplicationSession.
 */
public class ErpApplication implements ApplicationSession {

    private final Application application;

    public ErpApplication(Application application) {
        this.application = application;
    }

    /**
     * The session's application.
     */
    public Application getApplication() {
        return application;
    }

    /**
     * Goes to the flow URL given as text, creating again the presenter of its path.
     */
    public void forcePecGo(String url) {
        WebFlowManager manager = WebFlowManager.getInstance();
        try {
            // parse turns the text into a WebFlowURL first, so an unparsable string fails before
            // any navigation starts.
            manager.go(application, manager.parse(url), true);
        } catch (RuntimeException e) {
            // Unchecked failures are rethrown unchanged, so only checked exceptions reach the
            // wrapping below.
            throw e;
        } catch (Exception e) {
            // Checked exceptions from parse or go become IllegalStateException, so forcePecGo
            // needs no throws clause.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public <P extends Presenter> P getPresenter(Class<P> presenterClass) {
        return application.getPresenter(presenterClass);
    }

    @Override
    public BrowserView getBrowser() {
        return application.getBrowser();
    }

    @Override
    public void go(WebFlowURL url) throws Exception {
        application.go(url);
    }

    @Override
    public <T extends View> T createView(Class<T> viewClass, Presenter presenter) throws Exception {
        return application.createView(viewClass, presenter);
    }

    @Override
    public Object getSubject() {
        return application.getSubject();
    }

    @Override
    public <P extends Presenter> P putPresenter(P presenter) {
        // Goes through session(), which throws IllegalStateException when the wrapped application
        // keeps no flow session.
        return session().putPresenter(presenter);
    }

    @Override
    public <P extends Presenter> P removePresenter(Class<P> presenterClass) {
        return session().removePresenter(presenterClass);
    }

    @Override
    public void setLastPath(WebFlowPath path) {
        // Same rule as putPresenter: without a session the last path is not stored and the call
        // throws.
        session().setLastPath(path);
    }

    @Override
    public WebFlowPath getLastPath() {
        return session().getLastPath();
    }

    @Override
    public void updateHistory() {
        // Unlike the session() calls, a wrapped application without a session makes this a silent
        // no-op.
        if (application instanceof ApplicationSession) {
            ((ApplicationSession) application).updateHistory();
        }
    }

    @Override
    public void publishParameters(WebFlowURL url) {
        // Also skipped silently when there is no session.
        if (application instanceof ApplicationSession) {
            ((ApplicationSession) application).publishParameters(url);
        }
    }

    /**
     * The instanceof check runs on every call, not in the constructor, so wrapping a plain
     * Application succeeds and only the first session operation fails.
     */
    private ApplicationSession session() {
        if (!(application instanceof ApplicationSession)) {
            throw new IllegalStateException("A aplicação não guarda a sessão do fluxo");
        }
        return (ApplicationSession) application;
    }
}
