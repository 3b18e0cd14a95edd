/*
 * Three outcomes a visita domiciliar can end with; getDescricao returns the fixed label written
 * beside each constant.
 */
package br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Desfecho of a visita domiciliar.
 */
public enum DesfechoDbEnum implements EnumDescription {

    VISITA_REALIZADA("Visita realizada"),
    VISITA_RECUSADA("Visita recusada"),
    AUSENTE("Ausente");

    private final String descricao;

    DesfechoDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
