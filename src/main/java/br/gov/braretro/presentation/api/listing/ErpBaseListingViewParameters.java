/*
 * Parameters of the view of a listing: what the user may do with the rows. Whoever reaches the
 * listing may add, edit and delete, unless the presenter says otherwise.
 */
package br.gov.braretro.presentation.api.listing;

import java.io.Serializable;

public class ErpBaseListingViewParameters implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both flags are true by default, so the presenter must turn them off to hide adding, editing
     * or deleting.
     */
    private boolean hasModifyAuthorization = true;
    private boolean hasDeleteAuthorization = true;

    /**
     * Whether the user may add and edit records.
     */
    public boolean getHasModifyAuthorization() {
        return hasModifyAuthorization;
    }

    public void setHasModifyAuthorization(boolean hasModifyAuthorization) {
        this.hasModifyAuthorization = hasModifyAuthorization;
    }

    /**
     * Whether the user may delete records.
     */
    public boolean getHasDeleteAuthorization() {
        return hasDeleteAuthorization;
    }

    public void setHasDeleteAuthorization(boolean hasDeleteAuthorization) {
        this.hasDeleteAuthorization = hasDeleteAuthorization;
    }
}
