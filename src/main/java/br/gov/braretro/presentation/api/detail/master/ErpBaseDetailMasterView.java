/*
 * View of a master-detail ficha: the header, the list of child rows and, over it, the view of the
 * open child row.
 */
package br.gov.braretro.presentation.api.detail.master;

import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;

import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import java.util.List;

/**
 * CHILD is the type of each row of the child list. FORM and PARAMS are as in the detail view.
 */
public interface ErpBaseDetailMasterView<FORM, CHILD, PARAMS> extends ErpBaseDetailView<FORM, PARAMS> {

    /**
     * Shows the given rows as the child list.
     */
    void fillInChildList(List<CHILD> childList);

    /**
     * Shows the view of the open child row in place of the list; null to go back to the list.
     */
    void bindChildView(View view);

    /**
     * Whether the required fields of the header are filled in.
     */
    boolean isAllRequiredFieldsFilledIn();

    /**
     * The header form as it is on the screen.
     */
    Object fillOutHeader();

    /**
     * Marks the validation errors of the header, with keys relative to it.
     */
    void markHeaderInvalid(CoreValidationException error);

    /**
     * Asks before deleting a child row.
     */
    void askWannaDelete(YesNoAction action);
}
