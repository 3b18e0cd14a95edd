/*
 * Action of a listing row (a button of the row). The actions of each listing are constants of an
 * enum that implements this interface; VISUALIZAR, EDITAR and EXCLUIR get the default handling
 * (see BaseRowAction).
 */
package br.gov.braretro.common.row.action;

public interface RowAction {

    String name();

    /**
     * Hint shown on the button: the constant's name in lower case, with a capital initial.
     */
    default String getHint() {
        String text = name().replace('_', ' ').toLowerCase();
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
