/*
 * Lists the eight tipos de atendimento with fixed display labels. It has no helper that picks the
 * subset of one ficha, so each caller chooses the constants it shows.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Tipo de atendimento of the fichas de atendimento individual, odontológico and domiciliar.
 */
public enum TipoAtendimentoDbEnum implements EnumDescription {

    CONSULTA_AGENDADA_PROGRAMADA("Consulta agendada programada / Cuidado continuado"),
    CONSULTA_AGENDADA("Consulta agendada"),
    ESCUTA_INICIAL_ORIENTACAO("Escuta inicial / Orientação"),
    CONSULTA_NO_DIA("Consulta no dia"),
    ATENDIMENTO_DE_URGENCIA("Atendimento de urgência"),
    ATENDIMENTO_PROGRAMADO("Atendimento programado"),
    ATENDIMENTO_NAO_PROGRAMADO("Atendimento não programado"),
    VISITA_DOMICILIAR_POS_OBITO("Visita domiciliar pós-óbito");

    /**
     * Set once by the constructor and returned as is by getDescricao; the eight labels are all
     * distinct.
     */
    private final String descricao;

    TipoAtendimentoDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
