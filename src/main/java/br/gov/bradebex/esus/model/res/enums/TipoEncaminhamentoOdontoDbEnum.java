/*
 * Lists the seventeen condutas and encaminhamentos of the ficha de atendimento odontológico, each
 * with a fixed label. Six condutas come first, then the encaminhamentos, with OUTROS last.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Conduta / desfecho of the ficha de atendimento odontológico: the condutas and the
 * encaminhamentos.
 */
public enum TipoEncaminhamentoOdontoDbEnum implements EnumDescription {

    RETORNO_CONSULTA_AGENDADA("Retorno para consulta agendada"),
    AGENDAMENTO_OUTROS_PROFISSIONAIS_AB("Agendamento para outros profissionais AB"),
    /**
     * AGENDAMENTO_P_NASF has the same label as AGENDAMENTO_PARA_NASF of the individual ficha's
     * enum, so valueOf with that enum's constant name throws IllegalArgumentException here.
     */
    AGENDAMENTO_P_NASF("Agendamento para NASF"),
    AGENDAMENTO_PARA_GRUPOS("Agendamento para grupos"),
    TRATAMENTO_CONCLUIDO("Tratamento concluído"),
    ALTA_DO_EPISODIO("Alta do episódio"),
    ATENDIMENTO_NECESSIDADES_ESPECIAIS("Atendimento a pacientes com necessidades especiais"),
    CIRURGIA_BMF("Cirurgia BMF"),
    ENDODONTIA("Endodontia"),
    ESTOMATOLOGIA("Estomatologia"),
    IMPLANTODONTIA("Implantodontia"),
    ODONTOPEDIATRIA("Odontopediatria"),
    ORTODONTIA_ORTOPEDIA("Ortodontia / Ortopedia"),
    PERIODONTIA("Periodontia"),
    PROTESE_DENTARIA("Prótese dentária"),
    RADIOLOGIA("Radiologia"),
    OUTROS("Outros");

    private final String descricao;

    TipoEncaminhamentoOdontoDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
