/*
 * Lists the three kinds of NASF action for an atendimento individual; each constant holds the
 * Portuguese label that getDescricao returns for display.
 */
package br.gov.bradebex.esus.cds.common.api.enums.atendimentoindividual;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * What the NASF did at an atendimento individual.
 */
public enum NasfDbEnum implements EnumDescription {

    AVALIACAO_DIAGNOSTICO("Avaliação / Diagnóstico"),
    PROCEDIMENTOS_CLINICOS_TERAPEUTICOS("Procedimentos clínicos / Terapêuticos"),
    PRESCRICAO_TERAPEUTICA("Prescrição terapêutica");

    private final String descricao;

    NasfDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
