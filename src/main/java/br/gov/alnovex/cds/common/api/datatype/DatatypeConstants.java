package br.gov.alnovex.cds.common.api.datatype;

/**
 * Limits shared by the fichas.
 */
public final class DatatypeConstants {

    /**
     * Ages, in whole years at the date of attendance, between which a citizen may be pregnant.
     */
    public static final Integer IDADE_MINIMA_GESTANTE = 9;
    public static final Integer IDADE_MAXIMA_GESTANTE = 60;

    /**
     * Holds only constants, so it cannot be instantiated.
     */
    private DatatypeConstants() {
    }
}
