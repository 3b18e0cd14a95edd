/*
 * Modo em que um caminho de detalhe é aberto; vai na URL pelo ordinal.
 */
package br.gov.braretro.common.enums.mode;

public enum ModePath {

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
     * O modo do ordinal dado; nulo quando não há ordinal ou ele não existe.
     */
    public static ModePath valueOf(Integer ordinal) {
        if (ordinal == null || ordinal < 0 || ordinal >= values().length) {
            return null;
        }
        return values()[ordinal];
    }
}
