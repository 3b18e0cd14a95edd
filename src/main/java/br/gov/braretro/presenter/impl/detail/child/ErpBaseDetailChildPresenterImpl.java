/*
 * Presenter of the detail of a child row of a master-detail ficha. Its path lies under that of the
 * ficha, and the key in the URL (ID) is the index of the row in the ficha's list (null for a new
 * row). The row comes from the ficha's presenter and goes back to it when confirmed; the ficha is
 * what saves.
 *
 * Parameters: VIEW the view, PATH the path, CHILD the form of the row, PARAMS the parameters of
 * the view. The subclass puts in manager, in createManager(), the row's manager (without service).
 */
package br.gov.braretro.presenter.impl.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPresenterImpl;
import br.gov.braretro.presenter.impl.detail.master.ErpBaseDetailMasterPresenterImpl;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.WebFlowURL;

public abstract class ErpBaseDetailChildPresenterImpl<VIEW extends ErpBaseDetailView<CHILD, PARAMS>, PATH extends ErpBaseDetailPath, CHILD, PARAMS extends ErpBaseDetailViewParameters>
        extends ErpBaseDetailPresenterImpl<VIEW, PATH, CHILD, Integer, PARAMS> {

    protected ErpBaseDetailChildPresenterImpl(Application app, PATH path) {
        super(app, path);
    }

    /**
     * The presenter of the ficha the row belongs to.
     */
    @SuppressWarnings("unchecked")
    protected ErpBaseDetailMasterPresenterImpl<?, ?, ?, CHILD, ?, ?> getMasterPresenter() {
        return (ErpBaseDetailMasterPresenterImpl<?, ?, ?, CHILD, ?, ?>) getParentPresenter();
    }

    @Override
    protected boolean checkParentPresenters(WebFlowURL url) {
        // Entry is refused unless the parent presenter is a master ficha, because
        // getMasterPresenter casts without checking and both loadForm and afterSave call it.
        return getParentPresenter() instanceof ErpBaseDetailMasterPresenterImpl && super.checkParentPresenters(url);
    }

    @Override
    protected Integer readId(WebFlowURL url) {
        return url.getParameterAsInteger(path.ID);
    }

    @Override
    protected CHILD loadForm() throws T10Exception {
        if (id == null) {
            return manager.newForm();
        }
        // The row comes from the master's list by position, so the index in the URL must still lie
        // within that list.
        manager.setForm(getMasterPresenter().getChild(id));
        return manager.getForm();
    }

    /**
     * The confirmed row goes back to the ficha, which shows the list again.
     */
    @Override
    protected void afterSave() {
        // The master receives the same id the row was opened with: null appends the row, and an
        // index replaces the row at that index. Going back happens only after the master holds the
        // row.
        getMasterPresenter().saveChild(id, manager.getForm());
        goBack(false);
    }
}
