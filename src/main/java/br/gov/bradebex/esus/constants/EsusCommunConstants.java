package br.gov.bradebex.esus.constants;

/**
 * Constants shared by the modules.
 */
public final class EsusCommunConstants {

    /**
     * Whether the CDS runs inside the online system (under its main menu) rather than as the
     * stand-alone CDS, whose main screen is the CDS menu. This build is the stand-alone CDS.
     */
    public static final boolean IS_CDS_ONLINE = false;

    /**
     * The class only holds constants and is never instantiated.
     */
    private EsusCommunConstants() {
    }
}
