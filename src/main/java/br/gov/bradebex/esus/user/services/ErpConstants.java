package br.gov.bradebex.esus.user.services;

/**
 * Constants of the system as a whole.
 */
public final class ErpConstants {

    /**
     * The version of the system shown to the user.
     */
    public static final String SYSTEM_VERSION = "7.3.4";

    /**
     * Private, so the class, which holds only constants, cannot be instantiated.
     */
    private ErpConstants() {
    }
}
