package br.ufsc.bridge.pec.model.papel;

/**
 * The kind of access a user signs in with: a lotação of a professional in a unidade de saúde, or an
 * internship (estágio) under a supervisor's lotação.
 */
public enum TipoAtorPapel {

    /**
     * Unlike the DbEnums here, it has no description and no id.
     */
    LOTACAO,
    ESTAGIO;

}
