/*
 * Six raça / cor constants, each pairing a Long id with a display label; getDbEnumById maps a
 * stored id back to its constant.
 */
package br.ufsc.bridge.pec.model.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Raça / cor of a citizen.
 */
public enum RacaCorDbEnum implements EnumDescription {

    BRANCA(1L, "Branca"),
    PRETA(2L, "Preta"),
    PARDA(3L, "Parda"),
    AMARELA(4L, "Amarela"),
    INDIGENA(5L, "Indígena"),
    SEM_INFORMACAO(6L, "Sem informação");

    private final Long id;
    private final String descricao;

    RacaCorDbEnum(final Long id, final String descricao) {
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
     * The raça / cor with this id, or null when there is none.
     */
    public static RacaCorDbEnum getDbEnumById(final Long id) {
        // A linear scan over values(). Because equals is called on the constant's id and not on
        // the argument, a null argument matches nothing and returns null without throwing. For
        // example, 3L returns PARDA and 7L returns null.
        for (final RacaCorDbEnum value : values()) {
            if (value.id.equals(id)) {
                return value;
            }
        }
        return null;
    }
}
