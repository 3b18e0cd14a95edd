package br.gov.bradebex.esus.cds.common.api.enums.common;

import br.ufsc.bridge.pec.backend.transport.version.TransportVersionEnum;

/**
 * Builds the version label of the detail screens.
 */
public final class CdsVersionHelper {

    private CdsVersionHelper() {
    }

    /**
     * A ficha being viewed shows the version it was recorded in; a ficha being filled in (or one
     * with no version recorded) shows the current version, the one it will be saved in.
     */
    public static String getVersionText(final CdsVersion ficha, final String versaoFicha, final boolean readOnly) {
        // For example, readOnly with a null versaoFicha falls back to the current version. When
        // not readOnly, any recorded versaoFicha is ignored.
        final String versao = readOnly && versaoFicha != null ? versaoFicha : TransportVersionEnum.getCurrent().asString();
        // A null ficha throws NullPointerException here.
        return ficha.getNomeFicha() + " - versão " + versao;
    }
}
