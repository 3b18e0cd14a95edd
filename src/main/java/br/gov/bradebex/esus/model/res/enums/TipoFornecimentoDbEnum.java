/*
 * Lists the three items that can be handed out at the atendimento odontológico. Each constant
 * keeps a fixed label, set by its constructor and returned by getDescricao.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * What the citizen was given at the atendimento odontológico.
 */
public enum TipoFornecimentoDbEnum implements EnumDescription {

    ESCOVA_DENTAL("Escova dental"),
    CREME_DENTAL("Creme dental"),
    FIO_DENTAL("Fio dental");

    private final String descricao;

    TipoFornecimentoDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
