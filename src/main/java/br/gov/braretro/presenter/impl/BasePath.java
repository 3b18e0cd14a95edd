/*
 * Path of the product's flow: a name under the parent path, the presenter that serves it and,
 * when given, the title shown in the breadcrumb trail.
 */
package br.gov.braretro.presenter.impl;

import com.obdelix.seriet10.passiveview.Presenter;
import com.obdelix.seriet10.passiveview.WebFlowPath;

public abstract class BasePath extends WebFlowPath {

    /**
     * Null when built with the three-argument constructor, and getTitle then returns null.
     */
    private final String title;

    protected BasePath(String name, WebFlowPath parent, Class<? extends Presenter> presenterClass) {
        this(name, parent, presenterClass, null);
    }

    protected BasePath(String name, WebFlowPath parent, Class<? extends Presenter> presenterClass, String title) {
        super(name, parent, presenterClass);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
