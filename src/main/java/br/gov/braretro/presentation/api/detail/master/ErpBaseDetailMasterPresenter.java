/*
 * Presenter of a master-detail ficha: besides the detail, the child rows.
 */
package br.gov.braretro.presentation.api.detail.master;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;

public interface ErpBaseDetailMasterPresenter<FORM, CHILD> extends ErpBaseDetailPresenter<FORM> {

    /**
     * Opens the child detail for a new row.
     */
    void addChild();

    /**
     * Opens the child row's detail for viewing; editChild opens it for changes.
     */
    void visualizeChild(CHILD child);

    void editChild(CHILD child);

    /**
     * Removes the row from the list after the user confirms.
     */
    void deleteChild(CHILD child);
}
