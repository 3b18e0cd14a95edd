/*
 * Mode in which a detail path is opened; goes in the URL by its ordinal.
 */
package br.gov.braretro.common.enums.mode;

public enum ModePath {

    /**
     * The ordinal goes in the URL, so reordering or inserting constants changes what existing URLs
     * open; add new ones at the end.
     */
    APPEND("Adicionar"),
    EDIT("Editar"),
    VISUALIZE("Visualizar");

    private final String descricao;

    ModePath(String descricao) {
        this.descricao = descricao;
    }

    public String getDescricao() {
        return descricao;
    }

    /**
     * The mode of the given ordinal; null when there is no ordinal or it does not exist.
     */
    public static ModePath valueOf(Integer ordinal) {
        // An ordinal out of range gives null instead of an exception. This overloads the enum's
        // own valueOf(String).
        if (ordinal == null || ordinal < 0 || ordinal >= values().length) {
            return null;
        }
        return values()[ordinal];
    }
}
