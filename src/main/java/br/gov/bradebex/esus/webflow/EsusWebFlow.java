package br.gov.bradebex.esus.webflow;

import br.gov.bradebex.esus.EsusRootPathImpl;

import com.obdelix.seriet10.passiveview.WebFlowManager;

/**
 * Root of the application's path tree, registered with the web-flow manager on first use.
 */
public class EsusWebFlow {

    public static final EsusRootPathImpl ROOT = new EsusRootPathImpl();

    static {
        // Runs when the class is first initialized, so ROOT is registered once per class loading.
        WebFlowManager.getInstance().register(ROOT);
    }
}
