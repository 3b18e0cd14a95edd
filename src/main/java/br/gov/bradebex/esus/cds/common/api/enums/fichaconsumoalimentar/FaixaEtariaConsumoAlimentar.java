package br.gov.bradebex.esus.cds.common.api.enums.fichaconsumoalimentar;

/**
 * The age bands of the marcadores de consumo alimentar; each band has its own questionnaire.
 */
public enum FaixaEtariaConsumoAlimentar {

    /**
     * Declared youngest first, so ordinal and compareTo follow age order.
     */
    MENOR_SEIS_MESES,
    MAIOR_SEIS_MESES_MENOR_DOIS_ANOS,
    MAIOR_DOIS_ANOS;

}
