/*
 * Parameters of the view of a master-detail ficha: besides the mode, the actions allowed on the
 * child rows.
 */
package br.gov.braretro.presentation.api.detail.master;

import br.gov.braretro.common.row.action.RowAction;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;

import java.util.ArrayList;
import java.util.List;

public class ErpBaseDetailMasterViewParameters extends ErpBaseDetailViewParameters {

    private static final long serialVersionUID = 1L;

    /**
     * Starts empty, so the getter does not return null before a set.
     */
    private List<RowAction> childActions = new ArrayList<RowAction>();

    public List<RowAction> getChildActions() {
        return childActions;
    }

    public void setChildActions(List<? extends RowAction> childActions) {
        // Copies the list, so later changes to the caller's list do not reach it. A null list
        // throws.
        this.childActions = new ArrayList<RowAction>(childActions);
    }
}
