package br.ufsc.bridge.pec.model.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Estratégia of a vaccination, with its code.
 */
public enum EstrategiaVacinacaoDbEnum implements EnumDescription {

    /**
     * Ids run 1 to 10 in declaration order. They must stay unique, since getEnumById returns the
     * first match.
     */
    ROTINA(1L, "Rotina"),
    ESPECIAL(2L, "Especial"),
    BLOQUEIO(3L, "Bloqueio"),
    INTENSIFICACAO(4L, "Intensificação"),
    CAMPANHA_INDISCRIMINADA(5L, "Campanha indiscriminada"),
    CAMPANHA_SELETIVA(6L, "Campanha seletiva"),
    SOROTERAPIA(7L, "Soroterapia"),
    MULTIVACINACAO(8L, "Multivacinação"),
    PRE_EXPOSICAO(9L, "Pré-exposição"),
    POS_EXPOSICAO(10L, "Pós-exposição");

    private final Long id;
    private final String descricao;

    EstrategiaVacinacaoDbEnum(final Long id, final String descricao) {
        this.id = id;
        this.descricao = descricao;
    }

    public Long getId() {
        return id;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    /**
     * The code of the estratégia, the same as its id.
     */
    public Long getCodigo() {
        return id;
    }

    /**
     * The estratégia with this id, or null when there is none.
     */
    public static EstrategiaVacinacaoDbEnum getEnumById(final Long id) {
        for (final EstrategiaVacinacaoDbEnum value : values()) {
            // A constant's id is never null, so a null argument matches nothing and the method
            // returns null instead of throwing.
            if (value.id.equals(id)) {
                return value;
            }
        }
        return null;
    }
}
