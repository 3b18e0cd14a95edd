/*
 * Base presenter of the product. Created by the flow manager with (application, path): receives
 * the injected services and, the first time the path is reached, creates the view of the
 * interface given as VIEW, reads the URL, checks access to the resource, draws the view with
 * getViewParameters() and refreshes it. When the URL comes back to its own path (on returning
 * from a detail, for example), refreshes again if needRefresh(url) says it is needed. The view of
 * a child path is handed to the presenter of the parent path, so that the deepest one becomes the
 * content of the user's frame.
 */
package br.gov.braretro.presenter.impl;

import br.gov.braretro.business.api.injection.ServiceInjector;
import br.gov.braretro.common.enums.accesscontrol.Action;
import br.gov.braretro.presentation.api.ErpBaseView;
import br.gov.braretro.presentation.api.TypeArguments;
import br.gov.bradebex.accesscontrol.AccessControl;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;
import com.obdelix.seriet10.passiveview.Presenter;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.WebFlowPath;
import com.obdelix.seriet10.passiveview.WebFlowURL;
import com.obdelix.seriet10.passiveview.base.BasePresenter;

public abstract class ErpBasePresenterImpl<VIEW extends ErpBaseView<PARAMS>, PATH extends BasePath, PARAMS> extends BasePresenter<VIEW, PATH> {

    /**
     * URL attribute that asks the presenter of its path to reload (see goBack).
     */
    public static final String RELOAD = ErpBasePresenterImpl.class.getName() + ".reload";

    protected final ErpApplication app;

    /**
     * The parameters the view was drawn with.
     */
    protected PARAMS renderedParameters;

    protected ErpBasePresenterImpl(Application app, PATH path) {
        super(app, path);
        // An application that already is an ErpApplication is reused, so wrappers are never
        // nested.
        this.app = app instanceof ErpApplication ? (ErpApplication) app : new ErpApplication(app);
        // Runs inside the base constructor. Field initializers of a subclass run after this
        // returns and would overwrite any value injected into those fields.
        ServiceInjector.getInstance().inject(this);
    }

    @Override
    public boolean applyParameters(WebFlowURL url, boolean initialization) throws Exception {
        if (initialization) {
            // The view is created before the URL is read, so it exists even when the navigation
            // stops.
            view = app.createView(getViewClass(), this);
            // Parents are checked before the URL is read. Either returning false stops the
            // navigation before access is checked or anything is drawn.
            if (!checkParentPresenters(url) || !readUrl(url)) {
                return false;
            }
            // Comes after readUrl, so getResource may depend on URL parameters. A denied user gets
            // NotAuthorizedException before the view is drawn.
            checkAccess();
            renderedParameters = getViewParameters();
            view.render(renderedParameters);
            afterInitialize();
            refreshView();
        } else if (url.getPath() == path) {
            return reenter(url);
        }
        return true;
    }

    /**
     * The URL came back to the path of this presenter, which already existed: refreshes when
     * needed.
     */
    protected boolean reenter(WebFlowURL url) throws Exception {
        if (needRefresh(url)) {
            refreshView();
        }
        return true;
    }

    /**
     * The interface of the view, taken from the subclass's VIEW parameter.
     */
    protected Class<VIEW> getViewClass() {
        // Index 0 is VIEW in <VIEW, PATH, PARAMS>, resolved from the concrete subclass.
        return TypeArguments.resolve(getClass(), ErpBasePresenterImpl.class, 0);
    }

    /**
     * Checks that the presenters of the paths above exist; subclasses keep here the ones they will
     * use.
     */
    protected boolean checkParentPresenters(WebFlowURL url) {
        // A root path always passes; otherwise the parent's presenter must already exist in the
        // application.
        return getParentPresenter() != null || path.getParent() == null;
    }

    /**
     * Reads the URL parameters; false stops the navigation.
     */
    public boolean readUrl(WebFlowURL url) throws Exception {
        return true;
    }

    /**
     * The resource the user must be able to access; null when there is no check.
     */
    protected SimpleResource getResource() throws Exception {
        return null;
    }

    private void checkAccess() throws Exception {
        SimpleResource resource = getResource();
        if (resource != null && !AccessControl.canAccess(app.getSubject(), resource, Action.ACCESS)) {
            throw new NotAuthorizedException("Usuário sem permissão para acessar " + path.getAbsolutePathString());
        }
    }

    /**
     * The parameters of the view: a new instance of the class given as PARAMS.
     */
    protected PARAMS getViewParameters() throws Exception {
        // Index 2 is PARAMS.
        Class<PARAMS> type = TypeArguments.resolve(getClass(), ErpBasePresenterImpl.class, 2);
        return TypeArguments.newInstance(type);
    }

    /**
     * Runs after the view has been drawn, before the first refresh.
     */
    protected void afterInitialize() throws Exception {
    }

    /**
     * Whether the URL's return to the path of this presenter calls for a refresh: by default, only
     * when whoever navigated asked for it (goBack(true)).
     */
    protected boolean needRefresh(WebFlowURL url) {
        // Boolean.TRUE.equals gives false for a missing (null) or non-Boolean attribute.
        return Boolean.TRUE.equals(url.getAttribute(RELOAD));
    }

    /**
     * Runs before each refresh; false cancels it.
     */
    protected boolean beforeRefresh() throws T10Exception {
        return true;
    }

    /**
     * Puts in the view the current state of the presenter; here there is no state to show.
     */
    protected void refresh() {
    }

    protected void refreshView() throws T10Exception {
        if (beforeRefresh()) {
            refresh();
        }
    }

    protected Presenter getParentPresenter() {
        WebFlowPath parent = path.getParent();
        return parent == null ? null : app.getPresenter(parent.getPresenterClass());
    }

    /**
     * Hands the view of the child path to the presenter of the parent path.
     */
    @Override
    public void bindChildView(View childView) {
        Presenter parent = getParentPresenter();
        if (parent != null) {
            parent.bindChildView(childView);
        }
    }

    /**
     * Goes to the URL of the parent path, with the parameters the presenters publish; with
     * forceParentReload, its presenter reloads.
     */
    @Override
    public void goBack(boolean forceParentReload) {
        WebFlowURL url = getBackUrl();
        if (forceParentReload) {
            // Set on the parent's URL, where the parent presenter's needRefresh reads it.
            url.setAttribute(RELOAD, Boolean.TRUE);
        }
        try {
            app.go(url);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected WebFlowURL getBackUrl() {
        // Only for paths with a parent; a root path has no parent URL to build.
        return path.getParent().newURL(app);
    }
}
