/*
 * View of the detail of a child row, shown inside the view of the ficha: the button that saves the
 * row is Confirmar, which returns it to the ficha.
 *
 * Parameters: PRESENTER the presenter, FORM the form of the row, PARAMS the view parameters.
 */
package br.gov.braretro.view.impl.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.braretro.view.impl.detail.ErpBaseDetailViewImpl;
import br.gov.braretro.view.impl.enums.style.EsusButton;

import com.lantanor.faces.PeFacesApplication;

/**
 * Differs from its parent only in the save button.
 */
public class ErpBaseDetailChildViewImpl<PRESENTER extends ErpBaseDetailPresenter<FORM>, FORM, PARAMS extends ErpBaseDetailViewParameters> extends ErpBaseDetailViewImpl<PRESENTER, FORM, PARAMS> {

    public ErpBaseDetailChildViewImpl(PeFacesApplication application, PRESENTER presenter) {
        super(application, presenter);
    }

    @Override
    protected EsusButton getSaveButton() {
        // Same click handling as Salvar: slotOnClickSave passes the form to
        // presenter.onSaveClicked, whatever the caption says.
        return EsusButton.CONFIRMAR;
    }
}
