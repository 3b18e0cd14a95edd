/*
 * Ações padrão das linhas: visualizar, editar e excluir o registro.
 */
package br.gov.braretro.common.row.action;

public enum BaseRowAction implements RowAction {

    VISUALIZAR,
    EDITAR,
    EXCLUIR;

    /**
     * A ação padrão de mesmo nome que a ação dada, ou nula quando ela é própria da listagem.
     */
    public static BaseRowAction of(RowAction action) {
        if (action == null) {
            return null;
        }
        for (BaseRowAction base : values()) {
            if (base.name().equals(action.name())) {
                return base;
            }
        }
        return null;
    }
}
