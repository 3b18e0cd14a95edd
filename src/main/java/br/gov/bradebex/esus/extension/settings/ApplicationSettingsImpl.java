package br.gov.bradebex.esus.extension.settings;

import br.gov.bradebex.esus.cds.presenter.impl.CdsWebFlow;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.CdsUserPath;

import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Settings of the application: the path that the root path leads to, which is the CDS user path
 * (and so the CDS main menu under it).
 */
public class ApplicationSettingsImpl {

    /**
     * Creates the application's root path under the given parent.
     */
    public interface RootPathProvider {

        WebFlowPath getRootPath(WebFlowPath parent);
    }

    private static final ApplicationSettingsImpl INSTANCE = new ApplicationSettingsImpl();

    private final RootPathProvider rootPathProvider = new RootPathProvider() {
        @Override
        public WebFlowPath getRootPath(WebFlowPath parent) {
            // The user path is created under the given parent with the name "cds".
            CdsUserPath userPath = new CdsUserPath("cds", parent);
            // As a side effect this overwrites the shared CdsWebFlow.ROOT on every call. Code that
            // reads ROOT before the first call sees its earlier value.
            CdsWebFlow.ROOT = userPath;
            return userPath;
        }
    };

    public static ApplicationSettingsImpl getInstance() {
        return INSTANCE;
    }

    public RootPathProvider getRootPathProvider() {
        return rootPathProvider;
    }
}
