package br.gov.bradebex.esus.cds.presenter.impl.root.user.util;

import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersionEnum;

/**
 * Facts the presenters read from a ficha's transport data: the transport version it was recorded
 * in and whether it came from outside (imported) rather than being typed in this program, which
 * records fichas with origin 0 or 1 (typed under the CDS main menu).
 */
public final class PresenterUtils {

    /**
     * There are no instances; every method is static.
     */
    private PresenterUtils() {
    }

    /**
     * True only when the ficha was recorded in transport version 6.2.0 or later. A null ficha or a
     * null version gives false.
     */
    public static boolean isFichaAPartirVersaoTransporte620(final DataTransportFicha dataTransport) {
        return isFichaAPartirVersao(dataTransport, TransportVersionEnum.V6_2_0);
    }

    public static boolean isFichaAPartirVersaoTransporte734(final DataTransportFicha dataTransport) {
        return isFichaAPartirVersao(dataTransport, TransportVersionEnum.V7_3_4);
    }

    public static boolean isFichaImportada(final DataTransportFicha dataTransport) {
        final Integer origem = dataTransport == null ? null : dataTransport.getTpCdsOrigem();
        // A null origin counts as not imported, and so do 0 and 1. Any other value, negatives
        // included, counts as imported.
        return origem != null && origem != 0 && origem != 1;
    }

    /**
     * Whether the ficha was recorded in the given version or a later one; a ficha without version
     * is not.
     */
    private static boolean isFichaAPartirVersao(final DataTransportFicha dataTransport, final TransportVersionEnum versao) {
        if (dataTransport == null || dataTransport.getVersaoFicha() == null) {
            return false;
        }
        return compararVersoes(dataTransport.getVersaoFicha(), versao.asString()) >= 0;
    }

    /**
     * Compares two versions like "6.2.0" part by part, as numbers; a missing part counts as 0.
     */
    private static int compararVersoes(final String versao, final String outra) {
        // Only the ficha's version is trimmed. A part that is not a whole number throws
        // NumberFormatException, and so does an empty part as in "6..2".
        final String[] partes = versao.trim().split("\\.");
        final String[] outras = outra.split("\\.");
        for (int i = 0; i < Math.max(partes.length, outras.length); i++) {
            final int parte = i < partes.length ? Integer.parseInt(partes[i]) : 0;
            final int outraParte = i < outras.length ? Integer.parseInt(outras[i]) : 0;
            if (parte != outraParte) {
                // "6.10" against "6.2.0" compares 10 with 2 and is positive, so it is later. "6.2"
                // against "6.2.0" gives 0, because the missing part counts as 0.
                return Integer.compare(parte, outraParte);
            }
        }
        return 0;
    }
}
