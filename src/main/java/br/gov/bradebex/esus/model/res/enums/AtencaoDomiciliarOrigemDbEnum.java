/*
 * Lists the six origens a citizen can come from into atenção domiciliar, each with a fixed display
 * label that getDescricao returns.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Where the citizen came from to the atenção domiciliar.
 */
public enum AtencaoDomiciliarOrigemDbEnum implements EnumDescription {

    ATENCAO_BASICA("Atenção básica"),
    INTERNACAO_HOSPITALAR("Internação hospitalar"),
    URGENCIA_EMERGENCIA("Urgência e emergência"),
    CACON_UNACON("CACON / UNACON"),
    INICIATIVA_PACIENTE_TERCEIROS("Iniciativa do paciente / terceiros"),
    OUTROS("Outros");

    /**
     * Set once per constant by the constructor, and getDescricao returns it unchanged.
     */
    private final String descricao;

    AtencaoDomiciliarOrigemDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
