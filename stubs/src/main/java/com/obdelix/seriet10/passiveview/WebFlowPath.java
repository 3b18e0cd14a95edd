/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves. A node of the flow's path tree: a name under its parent and the presenter class that serves
 * it. A path adds itself to its parent when created; the children of a path are created in its
 * registerChildren, which the flow manager calls once for every path of the tree.
 */
package com.obdelix.seriet10.passiveview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class WebFlowPath {

    private final String name;
    private final WebFlowPath parent;
    private final Class<? extends Presenter> presenterClass;
    private final List<WebFlowPath> children = new ArrayList<WebFlowPath>();
    private boolean registered;

    protected WebFlowPath(String name, WebFlowPath parent, Class<? extends Presenter> presenterClass) {
        this.name = name;
        this.parent = parent;
        this.presenterClass = presenterClass;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    /**
     * Creates the child paths of this one.
     */
    protected void registerChildren(PathConnections connections, ExcludedPaths excludedPaths) {
    }

    /**
     * Registers the children of this path and, in turn, theirs.
     */
    final void registerTree(PathConnections connections, ExcludedPaths excludedPaths) {
        if (!registered) {
            registered = true;
            registerChildren(connections, excludedPaths);
        }
        for (WebFlowPath child : new ArrayList<WebFlowPath>(children)) {
            child.registerTree(connections, excludedPaths);
        }
    }

    public String getName() {
        return name;
    }

    public WebFlowPath getParent() {
        return parent;
    }

    public Class<? extends Presenter> getPresenterClass() {
        return presenterClass;
    }

    public List<WebFlowPath> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public WebFlowPath getChild(String childName) {
        for (WebFlowPath child : children) {
            if (child.name.equals(childName)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Whether the given path is this one or lies above it.
     */
    public boolean contains(WebFlowPath path) {
        for (WebFlowPath p = this; p != null; p = p.parent) {
            if (p == path) {
                return true;
            }
        }
        return false;
    }

    /**
     * The paths from the root down to this one.
     */
    public List<WebFlowPath> getPathFromRoot() {
        LinkedList<WebFlowPath> chain = new LinkedList<WebFlowPath>();
        for (WebFlowPath p = this; p != null; p = p.parent) {
            chain.addFirst(p);
        }
        return chain;
    }

    public String getAbsolutePathString() {
        if (parent == null) {
            return "/";
        }
        String parentPath = parent.getAbsolutePathString();
        return (parentPath.endsWith("/") ? parentPath : parentPath + "/") + name;
    }

    /**
     * A URL of this path, with the parameters that the presenters on it publish.
     */
    public WebFlowURL newURL(Application app) {
        WebFlowURL url = new WebFlowURL(this);
        if (app instanceof ApplicationSession) {
            ((ApplicationSession) app).publishParameters(url);
        }
        return url;
    }

    @Override
    public String toString() {
        return getAbsolutePathString();
    }
}
