package br.ufsc.bridge.pec.model.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Kind of exam a SIGTAP procedure is, by cost.
 */
public enum TipoExameDbEnum implements EnumDescription {

    /**
     * Two values only, and they carry no id, only the text shown.
     */
    COMUM("Comum"),
    ALTO_CUSTO("Alto custo");

    private final String descricao;

    TipoExameDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
