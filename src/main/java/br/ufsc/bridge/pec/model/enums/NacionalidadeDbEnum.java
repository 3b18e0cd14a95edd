/*
 * Three nationality constants, each carrying the label that getDescricao returns; unlike
 * RacaCorDbEnum there is no numeric id and no lookup by id.
 */
package br.ufsc.bridge.pec.model.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Nacionalidade of a citizen.
 */
public enum NacionalidadeDbEnum implements EnumDescription {

    BRASILEIRA("Brasileira"),
    NATURALIZADA("Naturalizado"),
    ESTRANGEIRA("Estrangeiro");

    private final String descricao;

    NacionalidadeDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
