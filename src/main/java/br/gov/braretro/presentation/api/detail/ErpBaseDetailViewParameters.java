/*
 * Parameters of the view of a detail: the mode it was opened in and whether it is read-only.
 */
package br.gov.braretro.presentation.api.detail;

import br.gov.braretro.common.enums.mode.ModePath;

import java.io.Serializable;

public class ErpBaseDetailViewParameters implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * False by default, so the view opens editable unless the presenter sets it.
     */
    private boolean readOnly;
    /**
     * Null until the presenter sets it.
     */
    private ModePath mode;

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public ModePath getMode() {
        return mode;
    }

    public void setMode(ModePath mode) {
        this.mode = mode;
    }
}
