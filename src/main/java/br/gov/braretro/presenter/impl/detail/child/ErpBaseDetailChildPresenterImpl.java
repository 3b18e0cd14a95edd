/*
 * Presenter do detalhe de uma linha filha de uma ficha mestre-detalhe. O caminho dele fica sob o
 * da ficha, e a chave na URL (ID) é o índice da linha na lista da ficha (nula para uma linha
 * nova). A linha vem do presenter da ficha e volta a ele quando é confirmada; quem grava é a ficha.
 *
 * Parâmetros: VIEW a visão, PATH o caminho, CHILD o formulário da linha, PARAMS os parâmetros da
 * visão. A subclasse põe em manager, em createManager(), o gerente da linha (sem serviço).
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
     * O presenter da ficha a que a linha pertence.
     */
    @SuppressWarnings("unchecked")
    protected ErpBaseDetailMasterPresenterImpl<?, ?, ?, CHILD, ?, ?> getMasterPresenter() {
        return (ErpBaseDetailMasterPresenterImpl<?, ?, ?, CHILD, ?, ?>) getParentPresenter();
    }

    @Override
    protected boolean checkParentPresenters(WebFlowURL url) {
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
        manager.setForm(getMasterPresenter().getChild(id));
        return manager.getForm();
    }

    /**
     * A linha confirmada volta à ficha, que mostra a lista de novo.
     */
    @Override
    protected void afterSave() {
        getMasterPresenter().saveChild(id, manager.getForm());
        goBack(false);
    }
}
