/*
 * Presenter of a detail, as the view triggers it through the footer buttons.
 */
package br.gov.braretro.presentation.api.detail;

import com.obdelix.seriet10.passiveview.Presenter;

/**
 * FORM is the type the view fills out and the save receives.
 */
public interface ErpBaseDetailPresenter<FORM> extends Presenter {

    /**
     * Validates and saves the form; false when it was not saved.
     */
    boolean onSaveClicked(FORM form);

    /**
     * Goes back to the path above, asking first when there are unsaved changes.
     */
    void onBackClicked();
}
