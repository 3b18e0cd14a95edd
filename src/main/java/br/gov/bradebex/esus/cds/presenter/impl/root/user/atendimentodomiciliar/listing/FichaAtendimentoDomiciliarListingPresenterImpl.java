/*
 * Lists home-care attendance records page by page, fetching each page from the service with the
 * selector held in the current key. checkParentPresenters looks up the main CDS presenter and
 * stores it, and afterInitialize and prepareKey both read that stored reference, so it has to be
 * set before either runs. prepareKey ties the selector to the main presenter's municipality, and
 * afterInitialize fills in the CNES number only when it is blank. Loading a page also shows or
 * hides the draft info panel, and deleting a row goes to the service by the row's id.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentodomiciliar.listing;

import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPresenterImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.filter.FichaAtendimentoDomiciliarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.listing.FichaAtendimentoDomiciliarRowActionHandler;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.listing.FichaAtendimentoDomiciliarRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.listing.FichaAtendimentoDomiciliarListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.listing.FichaAtendimentoDomiciliarListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.listing.FichaAtendimentoDomiciliarListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.listing.FichaAtendimentoDomiciliarListingViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.services.api.FichaAtendimentoDomiciliarService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import javax.ejb.EsusAutowired;

import org.apache.commons.lang3.StringUtils;

public class FichaAtendimentoDomiciliarListingPresenterImpl extends ErpBaseListingPresenterImpl<FichaAtendimentoDomiciliarRowItem, FichaAtendimentoDomiciliarListingKey, FichaAtendimentoDomiciliarPageSeletor, FichaAtendimentoDomiciliarListingView, FichaAtendimentoDomiciliarListingPath, FichaAtendimentoDomiciliarListingViewParameters, FichaAtendimentoDomiciliarRowActionHandler.FichaAtendimentoDomiciliarRowAction>
        implements FichaAtendimentoDomiciliarListingPresenter {

    /**
     * Injected service used both to fetch pages and to delete records.
     */
    @EsusAutowired
    private FichaAtendimentoDomiciliarService service;

    /**
     * Null until checkParentPresenters runs.
     */
    private EsusCdsMainPresenterImpl cdsMainPresenter;

    public FichaAtendimentoDomiciliarListingPresenterImpl(Application app, FichaAtendimentoDomiciliarListingPath path) {
        super(app, path);
    }

    @Override
    protected boolean checkParentPresenters(WebFlowURL url) {
        // Stored before the parent check so later steps can read the municipality and CNES number
        // from it.
        this.cdsMainPresenter = this.app.getPresenter(EsusCdsMainPresenterImpl.class);

        return super.checkParentPresenters(url);
    }

    protected PageDTO<FichaAtendimentoDomiciliarRowItem> loadPageDTO() throws T10Exception {
        FichaAtendimentoDomiciliarPageSeletor seletor = this.currentKey.getSeletor();
        PageDTO<FichaAtendimentoDomiciliarRowItem> page = this.service.getPage(this.currentKey.getSeletor());
        // Treats a null rascunho flag as false, so the panel appears only when drafts are
        // explicitly selected and the page found at least one record; rascunho true with
        // totalCount 0 keeps it hidden.
        this.view.showRascunhoInfoPanel(Boolean.TRUE.equals(seletor.getRascunho()) && page.totalCount > 0);

        return page;
    }

    @Override
    protected void doDelete(FichaAtendimentoDomiciliarRowItem row) throws T10Exception, NotAuthorizedException {
        service.delete(row.getId());
    }

    protected RowActionHandler<FichaAtendimentoDomiciliarRowActionHandler.FichaAtendimentoDomiciliarRowAction> getHandler() {
        // Builds a new handler on each call.
        return new FichaAtendimentoDomiciliarRowActionHandler();
    }

    @Override
    protected void afterInitialize() throws Exception {
        super.afterInitialize();

        // Null, empty or whitespace-only values count as blank, so a CNES number already in the
        // key is kept.
        if (StringUtils.isBlank(this.currentKey.getSeletor().getNumeroCnes())) {
            this.currentKey.getSeletor().setNumeroCnes(this.cdsMainPresenter.getCnesUnidadeSaude());
        }
    }

    @Override
    protected void prepareKey(FichaAtendimentoDomiciliarListingKey key) {
        super.prepareKey(key);
        // Always overwrites the municipality in the key, unlike the CNES number, which is kept
        // when present.
        key.getSeletor().setMunicipioId(this.cdsMainPresenter.getMunicipioId());
    }
}
