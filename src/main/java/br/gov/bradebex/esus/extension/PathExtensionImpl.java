package br.gov.bradebex.esus.extension;

import br.gov.bradebex.esus.extension.interfaces.ExternalAdminOption;

import java.util.Collections;
import java.util.List;

/**
 * Registry of the options other modules add to the user frame. This module ships none of them,
 * so the user frame shows no admin option.
 */
public class PathExtensionImpl {

    private static final PathExtensionImpl INSTANCE = new PathExtensionImpl();

    /**
     * Collections.emptyList is immutable, so adding an option to it throws
     * UnsupportedOperationException.
     */
    private final List<ExternalAdminOption> adminOptions = Collections.emptyList();

    public static PathExtensionImpl getInstance() {
        return INSTANCE;
    }

    public List<ExternalAdminOption> getAdminOptions() {
        return adminOptions;
    }
}
