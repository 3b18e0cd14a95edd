package br.ufsc.bridge.pec.backend.module.vacinacao;

/**
 * Constants of the vaccination module.
 */
public final class VacinacaoConstants {

    /**
     * Id of the BCG imunobiológico, which has rules of its own on the vaccination screens.
     */
    public static final Long BCG_ID = 15L;

    /**
     * Private: the class only holds constants and is never instantiated.
     */
    private VacinacaoConstants() {
    }
}
