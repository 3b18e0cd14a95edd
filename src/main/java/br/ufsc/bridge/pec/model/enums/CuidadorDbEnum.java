/*
 * Options for who cares for the citizen at home, each with its screen description. NAO_POSSUI is
 * itself an option and is declared first, so it leads any list built from values().
 */
package br.ufsc.bridge.pec.model.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Who takes care of the citizen at home (avaliação de elegibilidade).
 */
public enum CuidadorDbEnum implements EnumDescription {

    NAO_POSSUI("Não possui"),
    CONJUGE_COMPANHEIRO("Cônjuge / Companheiro(a)"),
    FILHO("Filho(a)"),
    PAI_MAE("Pai / Mãe"),
    AVO("Avô / Avó"),
    NETO("Neto(a)"),
    IRMAO("Irmão / Irmã"),
    OUTRO("Outro");

    private final String descricao;

    CuidadorDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
