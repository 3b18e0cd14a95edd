/*
 * Caminho do fluxo do produto: um nome sob o caminho pai, o presenter que o atende e, quando
 * dado, o título mostrado na trilha de navegação.
 */
package br.gov.braretro.presenter.impl;

import com.obdelix.seriet10.passiveview.Presenter;
import com.obdelix.seriet10.passiveview.WebFlowPath;

public abstract class BasePath extends WebFlowPath {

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
