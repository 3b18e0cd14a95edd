/*
 * Reasons a citizen may have no CPF, each with the description shown on screen. OUTROS comes last,
 * so lists built from values() end with it.
 */
package br.ufsc.bridge.pec.model.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Why a citizen has no CPF.
 */
public enum JustificativaNaoPossuiCpfDbEnum implements EnumDescription {

    RECEM_NASCIDO("Recém-nascido"),
    ESTRANGEIRO("Estrangeiro"),
    INDIGENA("Indígena"),
    SEM_DOCUMENTACAO("Sem documentação"),
    OUTROS("Outros");

    private final String descricao;

    JustificativaNaoPossuiCpfDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
