/*
 * Default row actions: view, edit and delete the record.
 */
package br.gov.braretro.common.row.action;

public enum BaseRowAction implements RowAction {

    VISUALIZAR,
    EDITAR,
    EXCLUIR;

    /**
     * The default action named as the given one, or null when it is the listing's own.
     */
    public static BaseRowAction of(RowAction action) {
        // A null action gives null.
        if (action == null) {
            return null;
        }
        for (BaseRowAction base : values()) {
            // Compared by name, so a listing's own constant named EDITAR gets the default EDITAR
            // handling.
            if (base.name().equals(action.name())) {
                return base;
            }
        }
        return null;
    }
}
