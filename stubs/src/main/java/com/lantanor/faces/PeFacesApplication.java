/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves. The application of one
 * browser session: its root widget, the windows open over it (dialogs, popups), its fonts and the
 * notices shown. service(Request) delivers each event of a request to its widget: a value sent
 * with VALUE_CHANGED is set on the input first, then the listeners run; an exception goes to the
 * EXCEPTION listeners, or into the response when there are none.
 */
package com.lantanor.faces;

import com.lantanor.Performer;
import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeApplication;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.core.IPeHostAPI;
import com.lantanor.faces.core.IPeRequestContext;
import com.lantanor.faces.core.protocol.Request;
import com.lantanor.faces.core.protocol.Response;
import com.lantanor.faces.font.PeFont;
import com.lantanor.faces.inputs.PeInput;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public abstract class PeFacesApplication extends PeApplication {

    public static final Integer EXCEPTION = 30;

    protected IPeHostAPI hostAPI;
    protected ClassLoader ctxClassLoader;
    protected Logger logger;
    protected IPeRequestContext requestContext;
    protected Object principal;
    protected Response response;

    private String id;
    private PeWidget<?> root;
    private final Map<String, PeFont> fonts = new HashMap<String, PeFont>();
    private final Map<Integer, List<IPeEventListener>> listeners = new LinkedHashMap<Integer, List<IPeEventListener>>();
    private final List<PeComposite> windows = new ArrayList<PeComposite>();
    private final List<String> notices = new ArrayList<String>();

    protected PeFacesApplication() {
    }

    protected PeFacesApplication(String id, Logger logger, IPeHostAPI host, IPeRequestContext requestContext, Response response, ClassLoader classLoader) {
        this.id = id;
        this.logger = logger;
        this.hostAPI = host;
        this.requestContext = requestContext;
        this.response = response;
        this.ctxClassLoader = classLoader;
        bindToThread();
    }

    public static PeFacesApplication getCurrent() {
        PeApplication app = PeApplication.getInstance();
        return app instanceof PeFacesApplication ? (PeFacesApplication) app : null;
    }

    public String getId() {
        return id;
    }

    public PeWidget<?> getRoot() {
        return root;
    }

    public void setRoot(PeWidget<?> root) {
        this.root = root;
    }

    public void addFont(PeFont font) {
        fonts.put(font.getId(), font);
    }

    public PeFont getFont(String fontId) {
        return fonts.get(fontId);
    }

    public void addEventListener(int eventId, IPeEventListener listener) {
        listeners.computeIfAbsent(eventId, k -> new ArrayList<IPeEventListener>()).add(listener);
    }

    public String getInitParameter(String name) {
        return hostAPI == null ? null : hostAPI.getInitParameter(name);
    }

    public URL getResource(String path) {
        ClassLoader loader = ctxClassLoader != null ? ctxClassLoader : getClass().getClassLoader();
        return loader.getResource(path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * Serves one request of the browser: binds the application to the thread, takes the signed-in
     * user from the request context and delivers the request's events in order.
     */
    public Response service(Request request) throws Exception {
        bindToThread();
        if (response != null) {
            response.clear();
        }
        if (requestContext != null) {
            principal = requestContext.getUserPrincipal();
        }
        for (Request.Event event : request.getEvents()) {
            try {
                dispatch(event);
            } catch (Exception e) {
                handleException(e);
            }
        }
        postDispatch(request);
        return response;
    }

    private void dispatch(Request.Event event) {
        if (Request.HISTORY.equals(event.getTarget())) {
            PeHistory.getInstance(this).receive(event.getValues());
            return;
        }
        PeWidget<?> widget = findWidget(event.getTarget());
        if (widget == null || !widget.isShowing() || !widget.isEnabled()) {
            throw new IllegalArgumentException("Componente " + event.getTarget() + " não está disponível");
        }
        if (event.getType() == PeInput.VALUE_CHANGED && widget instanceof PeInput && event.getValues().containsKey("value")) {
            PeInput<?> input = (PeInput<?>) widget;
            input.clearInvalid();
            Object value = event.getValues().get("value");
            input.setClientValue(value == null ? null : value.toString());
        }
        widget.fireEvent(event.getType(), new PeEventObject(widget, event.getType(), event.getValues()));
    }

    protected void handleException(Exception exception) {
        List<IPeEventListener> list = listeners.get(EXCEPTION);
        if (list == null || list.isEmpty()) {
            if (response != null) {
                response.exception(Performer.Texts.ErrorDispatchException(), exception);
            }
            return;
        }
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("exception", exception);
        for (IPeEventListener listener : new ArrayList<IPeEventListener>(list)) {
            listener.handleEvent(new PeEventObject(this, EXCEPTION, values));
        }
    }

    /**
     * Runs after the events of a request were delivered.
     */
    protected void postDispatch(Request request) {
    }

    /**
     * The widget of that id in the open windows (the newest first) or under the root.
     */
    public PeWidget<?> findWidget(String widgetId) {
        for (int i = windows.size() - 1; i >= 0; i--) {
            PeWidget<?> found = find(windows.get(i), widgetId);
            if (found != null) {
                return found;
            }
        }
        return root == null ? null : find(root, widgetId);
    }

    private static PeWidget<?> find(PeWidget<?> widget, String widgetId) {
        if (widget.getId().equals(widgetId)) {
            return widget;
        }
        if (widget instanceof PeComposite) {
            for (PeWidget<?> child : ((PeComposite) widget).getChildren()) {
                PeWidget<?> found = find(child, widgetId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void openWindow(PeComposite window) {
        if (!windows.contains(window)) {
            windows.add(window);
        }
    }

    public void closeWindow(PeComposite window) {
        windows.remove(window);
    }

    public List<PeComposite> getWindows() {
        return Collections.unmodifiableList(windows);
    }

    public void addNotice(String notice) {
        notices.add(notice);
    }

    /**
     * The notices shown since the last call.
     */
    public List<String> takeNotices() {
        List<String> taken = new ArrayList<String>(notices);
        notices.clear();
        return taken;
    }

    void destroyWidgets() {
        for (PeComposite window : new ArrayList<PeComposite>(windows)) {
            window.destroy();
        }
        windows.clear();
        if (root != null) {
            root.destroy();
            root = null;
        }
    }

    @Override
    public void destroy() {
        destroyWidgets();
        listeners.clear();
        super.destroy();
    }
}
