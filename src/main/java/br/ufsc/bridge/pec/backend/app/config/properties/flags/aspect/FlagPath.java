package br.ufsc.bridge.pec.backend.app.config.properties.flags.aspect;

/**
 * The feature flags of the system, each with the path of its property in the settings.
 */
public enum FlagPath {

    /**
     * Flags reads this key from the settings, so changing the string changes which property turns
     * the flag on.
     */
    PILOTO_ATENDIMENTO_SOCIOEDUCATIVO("flags.pilotoAtendimentoSocioeducativo");

    private final String path;

    FlagPath(final String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
