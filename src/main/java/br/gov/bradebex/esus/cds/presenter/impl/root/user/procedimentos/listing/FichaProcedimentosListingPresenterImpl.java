/*
 * Backs a paged listing of FichaProcedimentosRowItem rows through hooks that
 * ErpBaseListingPresenterImpl calls. The injected service fetches each page from the current key's
 * selector and deletes rows by id. Each page load also tells the view whether to show the draft
 * info panel. checkParentPresenters stores the main presenter in a field, and afterInitialize and
 * prepareKey later read that field, so the lookup must run before either of them.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.procedimentos.listing;

import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPresenterImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.listing.FichaProcedimentosListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.listing.FichaProcedimentosListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.listing.FichaProcedimentosListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.listing.FichaProcedimentosListingViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.rowaction.FichaProcedimentosRowActionHandler;
import br.gov.bradebex.esus.cds.rowaction.FichaProcedimentosRowActionHandler.FichaProcedimentosRowAction;
import br.gov.bradebex.esus.cds.services.api.FichaProcedimentosService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import javax.ejb.EsusAutowired;

import org.apache.commons.lang3.StringUtils;

public class FichaProcedimentosListingPresenterImpl
    extends
    ErpBaseListingPresenterImpl<FichaProcedimentosRowItem, FichaProcedimentosListingKey, FichaProcedimentosPageSeletor, FichaProcedimentosListingView, FichaProcedimentosListingPath, FichaProcedimentosListingViewParameters, FichaProcedimentosRowAction>
    implements
    FichaProcedimentosListingPresenter {

    /**
     * Filled by annotation-driven injection; it serves both page loads and deletes.
     */
    @EsusAutowired
    private FichaProcedimentosService service;

    /**
     * Stays null until checkParentPresenters assigns it.
     */
    private EsusCdsMainPresenterImpl cdsMainPresenter;

    public FichaProcedimentosListingPresenterImpl(Application app, FichaProcedimentosListingPath path) {
        super(app, path);
    }

    @Override
    protected boolean checkParentPresenters(WebFlowURL url) {
        // Assigned before delegating, so the field is set even when the base check fails.
        this.cdsMainPresenter = this.app.getPresenter(EsusCdsMainPresenterImpl.class);
        return super.checkParentPresenters(url);
    }

    protected PageDTO<FichaProcedimentosRowItem> loadPageDTO() throws T10Exception {
        FichaProcedimentosPageSeletor seletor = this.currentKey.getSeletor();
        PageDTO<FichaProcedimentosRowItem> page = this.service.getPage(seletor);
        // Boolean.TRUE.equals treats a null rascunho as false. A rascunho of null with 5 rows
        // hides the panel, and true with 0 rows hides it too; only true with at least one row
        // shows it. This side effect repeats on every page load.
        this.view.showRascunhoInfoPanel(Boolean.TRUE.equals(seletor.getRascunho()) && page.totalCount > 0);
        return page;
    }

    @Override
    protected void doDelete(FichaProcedimentosRowItem row) throws T10Exception, NotAuthorizedException {
        // Only the row's id reaches the service. Its exceptions propagate to the base class.
        this.service.delete(row.getId());
    }

    protected RowActionHandler<FichaProcedimentosRowAction> getHandler() {
        // A new handler is created on each call.
        return new FichaProcedimentosRowActionHandler();
    }

    @Override
    protected void afterInitialize() throws Exception {
        super.afterInitialize();
        // Null, empty or whitespace-only counts as missing. An existing CNES number in the key is
        // kept, and only a missing one is defaulted from the main presenter.
        if (StringUtils.isBlank(this.currentKey.getSeletor().getNumeroCnes())) {
            this.currentKey.getSeletor().setNumeroCnes(this.cdsMainPresenter.getCnesUnidadeSaude());
        }
    }


    @Override
    protected void prepareKey( FichaProcedimentosListingKey key ) {
        super.prepareKey( key );
        // The municipality id is replaced on every key prepared, even if the key already carried
        // one.
        key.getSeletor().setMunicipioId( cdsMainPresenter.getMunicipioId() );
    }

}
