/*
 * How an action appears in a row: the button's state and its hint.
 */
package br.gov.braretro.common.row.action;

public interface RowFunction {

    /**
     * A DISABLED status still shows the button; only absence from the row's map hides it.
     */
    RowButtonStatus getStatus();

    /**
     * The button's hint; null for the action's own hint.
     */
    String getHint();
}
