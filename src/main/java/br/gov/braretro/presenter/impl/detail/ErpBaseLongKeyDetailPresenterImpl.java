/*
 * Presenter of the detail of a form saved with a Long key: with no key in the URL, opens a new
 * form; with one, loads the saved one through the manager.
 *
 * Parameters: VIEW the view, PATH the path, FORM the form, PARAMS the parameters of the view.
 */
package br.gov.braretro.presenter.impl.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.WebFlowURL;

public abstract class ErpBaseLongKeyDetailPresenterImpl<VIEW extends ErpBaseDetailView<FORM, PARAMS>, PATH extends ErpBaseDetailPath, FORM, PARAMS extends ErpBaseDetailViewParameters>
        extends ErpBaseDetailPresenterImpl<VIEW, PATH, FORM, Long, PARAMS> {

    protected ErpBaseLongKeyDetailPresenterImpl(Application app, PATH path) {
        super(app, path);
    }

    @Override
    protected Long readId(WebFlowURL url) {
        return url.getParameterAsLong(path.ID);
    }

    @Override
    protected FORM loadForm() throws T10Exception {
        // A missing key means a new record, so the manager builds an empty form instead of loading
        // one.
        if (id == null) {
            return manager.newForm();
        }
        try {
            return manager.openForm(id);
        } catch (ErpBaseDetailManagerImpl.LoadException e) {
            // Only the wrapped T10Exception reaches the caller, not the manager's LoadException
            // around it.
            throw e.getCause();
        }
    }
}
