/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves. Walks a URL's path from the root: presenters of paths the navigation leaves are told
 * (HasLeaving), released and dropped; each path on the way gets its presenter, reused or created
 * with its (Application, path) constructor, reads the URL (HasApplyParameters) and has its view
 * bound into the presenter above it. A navigation started while another runs takes its place.
 */
package com.obdelix.seriet10.passiveview;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class WebFlowManager {

    private static final WebFlowManager INSTANCE = new WebFlowManager();

    private WebFlowPath root;
    private final Map<Application, List<Presenter>> active = Collections.synchronizedMap(new WeakHashMap<Application, List<Presenter>>());
    private final Map<Application, Integer> navigations = Collections.synchronizedMap(new WeakHashMap<Application, Integer>());

    private WebFlowManager() {
    }

    public static WebFlowManager getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the root of the path tree and registers every path under it.
     */
    public void register(WebFlowPath rootPath) {
        this.root = rootPath;
        rootPath.registerTree(new PathConnections(), new ExcludedPaths());
    }

    public WebFlowPath getRoot() {
        return root;
    }

    public WebFlowURL parse(String url) {
        return WebFlowURL.parse(root, url);
    }

    public void go(Application app, String url) throws Exception {
        go(app, parse(url), false);
    }

    /**
     * Navigates to the URL; with force, the presenter of the URL's own path is created anew.
     */
    public void go(Application app, WebFlowURL url, boolean force) throws Exception {
        int navigation = navigations.merge(app, 1, Integer::sum);
        List<WebFlowPath> chain = url.getPath().getPathFromRoot();
        List<Presenter> previous = active.getOrDefault(app, Collections.<Presenter>emptyList());
        List<Presenter> kept = new ArrayList<Presenter>();
        for (int i = previous.size() - 1; i >= 0; i--) {
            Presenter presenter = previous.get(i);
            boolean stays = chain.contains(presenter.getPath()) && !(force && presenter.getPath() == url.getPath());
            if (stays) {
                kept.add(0, presenter);
            } else {
                leave(app, presenter);
            }
        }

        List<Presenter> current = new ArrayList<Presenter>();
        Presenter parent = null;
        for (WebFlowPath path : chain) {
            Presenter presenter = find(kept, path);
            boolean created = presenter == null;
            if (created) {
                presenter = create(app, path);
                if (app instanceof ApplicationSession) {
                    ((ApplicationSession) app).putPresenter(presenter);
                }
            }
            current.add(presenter);
            active.put(app, new ArrayList<Presenter>(current));
            if (presenter instanceof HasApplyParameters) {
                boolean proceed = ((HasApplyParameters) presenter).applyParameters(url, created);
                if (navigations.get(app) != navigation) {
                    return;
                }
                if (!proceed) {
                    break;
                }
            }
            if (parent != null && presenter.getView() != null) {
                parent.bindChildView(presenter.getView());
            }
            parent = presenter;
        }
        if (app instanceof ApplicationSession) {
            ApplicationSession session = (ApplicationSession) app;
            session.setLastPath(url.getPath());
            session.updateHistory();
        }
    }

    private static Presenter find(List<Presenter> presenters, WebFlowPath path) {
        for (Presenter presenter : presenters) {
            if (presenter.getPath() == path) {
                return presenter;
            }
        }
        return null;
    }

    private void leave(Application app, Presenter presenter) {
        if (presenter instanceof HasLeaving) {
            ((HasLeaving) presenter).leaving(app);
        }
        presenter.release();
        if (app instanceof ApplicationSession) {
            ((ApplicationSession) app).removePresenter(presenter.getClass());
        }
    }

    private static Presenter create(Application app, WebFlowPath path) throws Exception {
        Class<? extends Presenter> type = path.getPresenterClass();
        try {
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 2 && params[0].isInstance(app) && params[1].isInstance(path)) {
                    constructor.setAccessible(true);
                    return (Presenter) constructor.newInstance(app, path);
                }
            }
            Constructor<? extends Presenter> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof Exception ? (Exception) cause : new IllegalStateException(cause);
        }
    }

    /**
     * Releases every presenter of the application, deepest first.
     */
    public void release(Application app) {
        List<Presenter> presenters = active.remove(app);
        navigations.remove(app);
        if (presenters != null) {
            for (int i = presenters.size() - 1; i >= 0; i--) {
                leave(app, presenters.get(i));
            }
        }
    }
}
