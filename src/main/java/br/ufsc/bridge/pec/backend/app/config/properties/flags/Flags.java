package br.ufsc.bridge.pec.backend.app.config.properties.flags;

import br.ufsc.bridge.pec.backend.app.config.properties.flags.aspect.FlagPath;

import java.util.EnumSet;
import java.util.Properties;
import java.util.Set;

/**
 * The feature flags turned on in the settings: a flag is on when the property at its path is
 * "true". Registered at start as a service, so presenters receive it by injection.
 */
public class Flags {

    private final Set<FlagPath> habilitadas = EnumSet.noneOf(FlagPath.class);

    public Flags(final Properties settings) {
        for (final FlagPath flag : FlagPath.values()) {
            // parseBoolean ignores case, so "TRUE" is on too. A missing property or any other
            // value leaves the flag off. Settings are read once, here.
            if (Boolean.parseBoolean(settings.getProperty(flag.getPath()))) {
                habilitadas.add(flag);
            }
        }
    }

    public boolean isEnabled(final FlagPath flag) {
        return habilitadas.contains(flag);
    }
}
