package br.gov.bradebex.esus.cds.common.api.enums.atendimentoindividual;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Whether an exam was requested or its result evaluated at the atendimento.
 */
public enum StatusExameDbEnum implements EnumDescription {

    /**
     * Only two states, with no id and no lookup. A value is known only by its constant.
     */
    SOLICITADO("Solicitado"),
    AVALIADO("Avaliado");

    private final String descricao;

    StatusExameDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
