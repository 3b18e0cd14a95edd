/*
 * Presenter do detalhe de um formulário gravado com chave Long: sem chave na URL, abre um
 * formulário novo; com ela, carrega o gravado pelo gerente.
 *
 * Parâmetros: VIEW a visão, PATH o caminho, FORM o formulário, PARAMS os parâmetros da visão.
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
        if (id == null) {
            return manager.newForm();
        }
        try {
            return manager.openForm(id);
        } catch (ErpBaseDetailManagerImpl.LoadException e) {
            throw e.getCause();
        }
    }
}
