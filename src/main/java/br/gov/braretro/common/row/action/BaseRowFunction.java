/*
 * State and hint of an action in a row.
 */
package br.gov.braretro.common.row.action;

import java.io.Serializable;

public class BaseRowFunction implements RowFunction, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields are final, so an instance never changes after construction and one instance can
     * be shared by many rows.
     */
    private final RowButtonStatus status;
    private final String hint;

    /**
     * The hint is left null, which RowFunction reads as showing the action's own hint.
     */
    public BaseRowFunction(RowButtonStatus status) {
        this(status, null);
    }

    public BaseRowFunction(RowButtonStatus status, String hint) {
        this.status = status;
        this.hint = hint;
    }

    @Override
    public RowButtonStatus getStatus() {
        return status;
    }

    @Override
    public String getHint() {
        return hint;
    }
}
