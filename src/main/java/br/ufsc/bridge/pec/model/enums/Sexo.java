package br.ufsc.bridge.pec.model.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Sexo of a citizen, and the sexo a CID or CIAP applies to (AMBOS when it applies to both).
 */
public enum Sexo implements EnumDescription {

    MASCULINO(1L, "Masculino"),
    FEMININO(2L, "Feminino"),
    INDETERMINADO(3L, "Indeterminado"),
    /**
     * AMBOS describes a CID or CIAP only. The citizen's Sexo combo offers just the first three
     * values.
     */
    AMBOS(4L, "Ambos");

    private final Long id;
    private final String descricao;

    Sexo(final Long id, final String descricao) {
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
     * The sexo with this id, or null when there is none.
     */
    public static Sexo getSexoById(final Long id) {
        for (final Sexo value : values()) {
            // A null or unknown id matches no constant and yields null.
            if (value.id.equals(id)) {
                return value;
            }
        }
        return null;
    }
}
