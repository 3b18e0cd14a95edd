/*
 * Lists the seven themes of a reunião in an atividade coletiva, each with the display label that
 * getDescricao returns, with OUTROS as the catch-all.
 */
package br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Temas of a reunião (atividade coletiva).
 */
public enum CdsTemaReuniaoDbEnum implements EnumDescription {

    /**
     * A label that joins two ideas with " / " is still a single option, not two.
     */
    QUESTOES_ADMINISTRATIVAS("Questões administrativas / Funcionamento"),
    PROCESSOS_DE_TRABALHO("Processos de trabalho"),
    DIAGNOSTICO_TERRITORIO("Diagnóstico do território / Monitoramento do território"),
    PLANEJAMENTO_MONITORAMENTO("Planejamento / Monitoramento das ações da equipe"),
    DISCUSSAO_CASO("Discussão de caso / Projeto terapêutico singular"),
    EDUCACAO_PERMANENTE("Educação permanente"),
    OUTROS("Outros");

    private final String descricao;

    CdsTemaReuniaoDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
