/*
 * Root web-flow path with an empty name, served by EsusRootPresenterImpl. When children are
 * registered, it asks the settings' root path provider for the configured application root and
 * keeps it; getAppRoot returns null until then.
 */
package br.gov.bradebex.esus;

import br.gov.braretro.presenter.impl.BasePath;
import br.gov.bradebex.esus.extension.settings.ApplicationSettingsImpl;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

public class EsusRootPathImpl extends BasePath {
    private WebFlowPath appRoot;

    public EsusRootPathImpl() {
        super("", null, EsusRootPresenterImpl.class, null);
    }

    protected void registerChildren(PathConnections connections, ExcludedPaths excludedPaths) {
        appRoot = ApplicationSettingsImpl.getInstance().getRootPathProvider().getRootPath(this);
    }

    public WebFlowPath getAppRoot() {
        return appRoot;
    }
}
