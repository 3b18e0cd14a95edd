package br.gov.bradebex.esus;

/**
 * What the thread serving a request knows of it: the application of the session and the screen
 * component that audit events of the request come from.
 */
public final class EsusThreadContext {

    /**
     * Values stay on the thread until set again, and no method here removes them. Each request
     * must set both before reading, or a reused thread returns the previous request's values.
     */
    private static final ThreadLocal<EsusApplication> APPLICATION = new ThreadLocal<EsusApplication>();
    private static final ThreadLocal<String> AUDITORIA_EVENTO_COMPONENTE = new ThreadLocal<String>();

    private EsusThreadContext() {
    }

    public static void read(EsusApplication application) {
        APPLICATION.set(application);
    }

    public static void readAuditoriaEventoComponente(String componente) {
        AUDITORIA_EVENTO_COMPONENTE.set(componente);
    }

    /**
     * Null on any thread where read was never called.
     */
    public static EsusApplication getApplication() {
        return APPLICATION.get();
    }

    public static String getAuditoriaEventoComponente() {
        return AUDITORIA_EVENTO_COMPONENTE.get();
    }
}
