/*
 * Backs a paged listing of FichaConsumoAlimentarRowItem rows through hooks that
 * ErpBaseListingPresenterImpl calls. The injected service does both jobs: it fetches each page
 * using the selector held in the current key, and it deletes rows by id. checkParentPresenters
 * looks up the main presenter and stores it in a field. afterInitialize and prepareKey read that
 * field to fill selector fields, so both depend on the lookup having run first.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.consumoalimentar.listing;

import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPresenterImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.listing.FichaConsumoAlimentarListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.listing.FichaConsumoAlimentarListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.listing.FichaConsumoAlimentarListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.listing.FichaConsumoAlimentarListingViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.rowaction.FichaConsumoAlimentarRowActionHandler;
import br.gov.bradebex.esus.cds.rowaction.FichaConsumoAlimentarRowActionHandler.FichaConsumoAlimentarRowAction;
import br.gov.bradebex.esus.cds.services.api.FichaConsumoAlimentarService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import javax.ejb.EsusAutowired;

import org.apache.commons.lang3.StringUtils;

public class FichaConsumoAlimentarListingPresenterImpl
        extends
        ErpBaseListingPresenterImpl<FichaConsumoAlimentarRowItem, FichaConsumoAlimentarListingKey, FichaConsumoAlimentarPageSeletor, FichaConsumoAlimentarListingView, FichaConsumoAlimentarListingPath, FichaConsumoAlimentarListingViewParameters, FichaConsumoAlimentarRowAction>
        implements FichaConsumoAlimentarListingPresenter {

    /**
     * Filled by the annotation-driven injection rather than the constructor; it serves both page
     * loads and deletes.
     */
    @EsusAutowired
    private FichaConsumoAlimentarService service;

    /**
     * Stays null until checkParentPresenters assigns it.
     */
    private EsusCdsMainPresenterImpl cdsMainPresenter;

    public FichaConsumoAlimentarListingPresenterImpl(Application app, FichaConsumoAlimentarListingPath path) {
        super(app, path);
    }

    @Override
    protected void doDelete(FichaConsumoAlimentarRowItem row) throws T10Exception, NotAuthorizedException {
        // Only the row's id reaches the service. Any T10Exception or NotAuthorizedException it
        // raises propagates to the base class.
        this.service.delete(row.getId());
    }

    @Override
    protected boolean checkParentPresenters(WebFlowURL url) {
        // The lookup happens before delegating, so the field is set whatever the base check
        // returns.
        this.cdsMainPresenter = this.app.getPresenter(EsusCdsMainPresenterImpl.class);
        return super.checkParentPresenters(url);
    }

    protected PageDTO<FichaConsumoAlimentarRowItem> loadPageDTO() throws T10Exception {
        // The whole selector from the current key goes to the service, which applies its filters
        // and paging.
        return this.service.getPage(this.currentKey.getSeletor());
    }

    protected RowActionHandler<? extends FichaConsumoAlimentarRowAction> getHandler() {
        // A new handler is built on every call; nothing is cached.
        return new FichaConsumoAlimentarRowActionHandler();
    }

    @Override
    protected void afterInitialize() throws Exception {
        super.afterInitialize();
        // isBlank treats null, empty and whitespace-only alike, so a code already present in the
        // key is kept and only a missing one is defaulted from the main presenter.
        if (StringUtils.isBlank(this.currentKey.getSeletor().getCnesUbs())) {
            this.currentKey.getSeletor().setCnesUbs(this.cdsMainPresenter.getCnesUnidadeSaude());
        }
    }

    @Override
    protected void prepareKey(FichaConsumoAlimentarListingKey key) {
        super.prepareKey(key);
        // Unlike the unit code, the origin locality is overwritten on every key prepared, whatever
        // the key held before.
        key.getSeletor().setLocalidadeOrigem(this.cdsMainPresenter.getMunicipioId());

    }

}
