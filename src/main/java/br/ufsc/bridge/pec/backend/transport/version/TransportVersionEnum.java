package br.ufsc.bridge.pec.backend.transport.version;

/**
 * Versions of the transport layout in which the fichas are recorded, oldest first. A ficha keeps
 * the version it was recorded in (its versaoFicha), so screens can tell fichas recorded from a
 * given version on.
 */
public enum TransportVersionEnum {

    /**
     * Keep the constants oldest first. getCurrent takes the last one, so a newer version must be
     * added below V7_3_4.
     */
    V6_2_0("6.2.0"),
    V7_3_4("7.3.4");

    private final String versao;

    TransportVersionEnum(final String versao) {
        this.versao = versao;
    }

    /**
     * The version new fichas are recorded in: the latest one.
     */
    public static TransportVersionEnum getCurrent() {
        final TransportVersionEnum[] versoes = values();
        // Depends only on declaration order, not on comparing the version strings.
        return versoes[versoes.length - 1];
    }

    public String asString() {
        return versao;
    }
}
