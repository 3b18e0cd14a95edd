/*
 * Maternal conditions recorded at a vaccination, each with the description shown on screen.
 * NENHUMA is a choice of its own, declared last.
 */
package br.ufsc.bridge.pec.model.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Condição maternal of the citizen at the vaccination.
 */
public enum CondicaoMaternalDbEnum implements EnumDescription {

    GESTANTE("Gestante"),
    PUERPERA("Puérpera"),
    NENHUMA("Nenhuma");

    private final String descricao;

    CondicaoMaternalDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
