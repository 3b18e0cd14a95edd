/*
 * Lists the twelve condutas and encaminhamentos of the ficha de atendimento individual in one
 * enum, each with a fixed display label. The five returns, agendamentos and alta come first, then
 * the seven encaminhamentos.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Conduta / desfecho of the ficha de atendimento individual: the condutas and the encaminhamentos.
 */
public enum TipoEncaminhamentoIndividualDbEnum implements EnumDescription {

    RETORNO_CONSULTA_AGENDADA("Retorno para consulta agendada"),
    RETORNO_CUIDADO_CONTINUADO("Retorno para cuidado continuado / programado"),
    AGENDAMENTO_PARA_GRUPOS("Agendamento para grupos"),
    AGENDAMENTO_PARA_NASF("Agendamento para NASF"),
    ALTA_DO_EPISODIO("Alta do episódio"),
    ENCAMINHAMENTO_INTERNO_NO_DIA("Encaminhamento interno no dia"),
    ENCAMINHAMENTO_SERVICO_ESPECIALIZADO("Encaminhamento para serviço especializado"),
    ENCAMINHAMENTO_CAPS("Encaminhamento para CAPS"),
    ENCAMINHAMENTO_INTERNACAO_HOSPITALAR("Encaminhamento para internação hospitalar"),
    ENCAMINHAMENTO_URGENCIA("Encaminhamento para urgência"),
    ENCAMINHAMENTO_ATENCAO_DOMICILIAR("Encaminhamento para serviço de atenção domiciliar"),
    ENCAMINHAMENTO_INTERSETORIAL("Encaminhamento intersetorial");

    /**
     * Several labels match those of TipoEncaminhamentoOdontoDbEnum, such as "Alta do episódio".
     * The constants still belong to different types and never compare equal.
     */
    private final String descricao;

    TipoEncaminhamentoIndividualDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
