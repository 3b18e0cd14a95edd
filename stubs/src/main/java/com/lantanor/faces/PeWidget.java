/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves. A widget keeps its
 * state (alias, enabled, visible, hint, size, font, layout data, user data) and its listeners, and
 * calls them when an event is fired on it; nothing is drawn.
 */
package com.lantanor.faces;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.core.IPeFont;
import com.lantanor.faces.layouts.base.AlignableData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public abstract class PeWidget<A extends PeWidget.Attributes> {

    private static final AtomicLong NEXT_ID = new AtomicLong();

    /**
     * State given to a widget when it is created.
     */
    public static class Attributes {
        private String alias;
        private boolean enabled = true;
        private boolean visible = true;
        private String hint;
        private Integer width;
        private Integer height;
        private IPeFont font;
        private String inlineStyle;
        private String cssClass;
        private boolean delegateEventToParent;
        private final Map<Integer, List<IPeEventListener>> listeners = new LinkedHashMap<Integer, List<IPeEventListener>>();

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setEnable(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public Integer getWidth() {
            return width;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }

        public Integer getHeight() {
            return height;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public IPeFont getFont() {
            return font;
        }

        public void setFont(IPeFont font) {
            this.font = font;
        }

        public String getInlineStyle() {
            return inlineStyle;
        }

        public void setInlineStyle(String inlineStyle) {
            this.inlineStyle = inlineStyle;
        }

        public String getCssClass() {
            return cssClass;
        }

        public void setCssClass(String cssClass) {
            this.cssClass = cssClass;
        }

        /**
         * Takes the look of a CSS class of the host's style sheet.
         */
        public void setSkinFromCss(String cssClassName) {
            this.cssClass = cssClassName;
        }

        public void setDelegateEventToParent(boolean delegateEventToParent) {
            this.delegateEventToParent = delegateEventToParent;
        }

        public void addEventListener(int eventId, IPeEventListener listener) {
            listeners.computeIfAbsent(eventId, k -> new ArrayList<IPeEventListener>()).add(listener);
        }

        public void setEventListener(int eventId, IPeEventListener listener) {
            List<IPeEventListener> list = new ArrayList<IPeEventListener>();
            list.add(listener);
            listeners.put(eventId, list);
        }

        public IPeEventListener getEventListener(int eventId) {
            List<IPeEventListener> list = listeners.get(eventId);
            return list == null || list.isEmpty() ? null : list.get(0);
        }

        /**
         * Every listener of the event, in the order they were added.
         */
        public List<IPeEventListener> getEventListeners(int eventId) {
            List<IPeEventListener> list = listeners.get(eventId);
            return list == null ? new ArrayList<IPeEventListener>() : new ArrayList<IPeEventListener>(list);
        }
    }

    private final String id = "w" + NEXT_ID.incrementAndGet();
    protected A attributes;
    private String alias;
    private boolean enabled;
    private boolean visible;
    private String hint;
    private Integer width;
    private Integer height;
    private IPeFont font;
    private String inlineStyle;
    private boolean delegateEventToParent;
    private String cssClass;
    private String backgroundColor;
    private Object userData;
    private AlignableData layoutData;
    private PeComposite parent;
    private boolean destroyed;
    private final Map<Integer, List<IPeEventListener>> listeners = new LinkedHashMap<Integer, List<IPeEventListener>>();

    protected PeWidget(A attrs) {
        this.attributes = attrs;
        Attributes attributes = attrs;
        this.alias = attributes.alias;
        this.enabled = attributes.enabled;
        this.visible = attributes.visible;
        this.hint = attributes.hint;
        this.width = attributes.width;
        this.height = attributes.height;
        this.font = attributes.font;
        this.inlineStyle = attributes.inlineStyle;
        this.cssClass = attributes.cssClass;
        this.delegateEventToParent = attributes.delegateEventToParent;
        for (Map.Entry<Integer, List<IPeEventListener>> entry : attributes.listeners.entrySet()) {
            listeners.put(entry.getKey(), new ArrayList<IPeEventListener>(entry.getValue()));
        }
    }

    public String getId() {
        return id;
    }

    public A getAttributes() {
        return attributes;
    }

    public void setAttributes(A attributes) {
        this.attributes = attributes;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        setEnable(enabled);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void enable() {
        setEnable(true);
    }

    public void disable() {
        setEnable(false);
    }

    public void hide() {
        setVisible(false);
    }

    public String getCssClass() {
        return cssClass;
    }

    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }

    public void addCssClass(String name) {
        if (cssClass == null || cssClass.isEmpty()) {
            cssClass = name;
        } else if (!(" " + cssClass + " ").contains(" " + name + " ")) {
            cssClass = cssClass + " " + name;
        }
    }

    public void removeCssClass(String name) {
        if (cssClass != null) {
            cssClass = (" " + cssClass + " ").replace(" " + name + " ", " ").trim();
        }
    }

    /**
     * Takes the look of a CSS class of the host's style sheet.
     */
    public void setSkinFromCss(String cssClassName) {
        setCssClass(cssClassName);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void show() {
        setVisible(true);
    }

    /**
     * Hides the widget and leaves it out of the layout.
     */
    public void exclude() {
        setVisible(false);
    }

    /**
     * A widget is shown when it and every parent of it is visible.
     */
    public boolean isShowing() {
        return visible && (parent == null || parent.isShowing());
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public IPeFont getFont() {
        return font;
    }

    public void setFont(IPeFont font) {
        this.font = font;
    }

    public String getInlineStyle() {
        return inlineStyle;
    }

    public void setInlineStyle(String inlineStyle) {
        this.inlineStyle = inlineStyle;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public AlignableData getLayoutData() {
        return layoutData;
    }

    public void setLayoutData(AlignableData layoutData) {
        this.layoutData = layoutData;
    }

    public PeComposite getParent() {
        return parent;
    }

    void setParent(PeComposite parent) {
        this.parent = parent;
    }

    public void removeFromParent() {
        if (parent != null) {
            parent.removeChild(this);
        }
    }

    public void addEventListener(int eventId, IPeEventListener listener) {
        listeners.computeIfAbsent(eventId, k -> new ArrayList<IPeEventListener>()).add(listener);
    }

    public void setEventListener(int eventId, IPeEventListener listener) {
        List<IPeEventListener> list = new ArrayList<IPeEventListener>();
        if (listener != null) {
            list.add(listener);
        }
        listeners.put(eventId, list);
    }

    public IPeEventListener getEventListener(int eventId) {
        List<IPeEventListener> list = listeners.get(eventId);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public boolean hasEventListener(int eventId) {
        List<IPeEventListener> list = listeners.get(eventId);
        return list != null && !list.isEmpty();
    }

    /**
     * Calls the listeners of the event; a widget that delegates its events hands those it does
     * not listen to on to its parent.
     */
    public void fireEvent(int eventId, PeEventObject event) {
        List<IPeEventListener> list = listeners.get(eventId);
        if (list != null && !list.isEmpty()) {
            for (IPeEventListener listener : new ArrayList<IPeEventListener>(list)) {
                listener.handleEvent(event);
            }
        } else if (delegateEventToParent && parent != null) {
            parent.fireEvent(eventId, event);
        }
    }

    public void fireEvent(int eventId) {
        fireEvent(eventId, new PeEventObject(this, eventId, null));
    }

    public void destroy() {
        destroyed = true;
        removeFromParent();
    }

    /**
     * What a screen shows of the widget besides its type: caption, label or text.
     */
    public String getDisplayText() {
        return null;
    }

    public void focus() {
    }
}
