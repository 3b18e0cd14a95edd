/*
 * Decides which actions each row of a listing has. An action missing from a row's map does not
 * appear in it; if present, it appears with the state and hint of its RowFunction.
 */
package br.gov.braretro.common.row.action;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializable, so the fields of subclasses must be serializable too.
 */
public abstract class RowActionHandler<ACTION extends RowAction> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * All the actions the rows may have, in the order of the buttons.
     */
    public abstract List<ACTION> getActions();

    /**
     * The actions of the given row; by default, all of them, enabled.
     */
    public Map<ACTION, RowFunction> getRowActions(Object row) {
        // A LinkedHashMap keeps the order of getActions, which is the order of the buttons.
        Map<ACTION, RowFunction> actions = new LinkedHashMap<ACTION, RowFunction>();
        for (ACTION action : getActions()) {
            // Overrides hide an action by leaving it out of the map, or disable it with a DISABLED
            // function.
            actions.put(action, new BaseRowFunction(RowButtonStatus.ENABLED));
        }
        return actions;
    }
}
