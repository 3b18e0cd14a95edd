package br.gov.bradebex.esus.extension.interfaces;

import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * A menu option brought by another module, which adds its own path under the user path.
 */
public interface ExternalAdminOption extends MenuOption {

    /**
     * The user path is given as parent, and the option hangs its own path under it.
     */
    void createPath(WebFlowPath parent);
}
