package br.gov.bradebex.esus.questionario;

/**
 * Kind of answer a question of a questionnaire takes.
 */
public enum TipoOpcaoPergunta {

    /**
     * Each kind matches one answer field of RespostaForm; SEM_RESPOSTA matches none.
     */
    UNICA_ESCOLHA,
    MULTIPLA_ESCOLHA,
    RESPOSTA_NUMERO,
    RESPOSTA_TEXTO,
    SEM_RESPOSTA;

}
