/*
 * Two destinos for an eligible citizen, each with a fixed label returned by getDescricao: admitted
 * by the team itself, or referred to another EMAD.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Destino of a citizen found eligible for atenção domiciliar.
 */
public enum TipoElegivelDbEnum implements EnumDescription {

    ADMISSAO_PROPRIA_EMAD("Admissão própria EMAD"),
    ENCAMINHADO_OUTRA_EMAD("Encaminhado para outra EMAD");

    private final String descricao;

    TipoElegivelDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
