package br.ufsc.bridge.pec.model.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Whether a SIGTAP procedure is done for one citizen or for a group.
 */
public enum TipoProcedimentoDbEnum implements EnumDescription {

    INDIVIDUAL("Individual"),
    /**
     * The constant is GRUPO but the shown text is "Coletivo"; screens and filters see the text.
     */
    GRUPO("Coletivo");

    private final String descricao;

    TipoProcedimentoDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
