package br.gov.bradebex.esus.model.cds;

/**
 * Where a ficha stands: a draft, saved but not yet sent, or sent.
 */
public enum StatusFichaEnum {

    /**
     * ordinal() and compareTo follow declaration order, so reordering the constants changes both.
     */
    RASCUNHO,
    NAO_ENVIADA,
    ENVIADA;

}
