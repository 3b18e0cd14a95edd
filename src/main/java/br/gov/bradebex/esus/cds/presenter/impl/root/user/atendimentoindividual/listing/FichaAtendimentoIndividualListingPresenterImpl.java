/*
 * Lists individual-attendance fichas. checkParentPresenters caches the CDS main presenter before
 * the base check. afterInitialize uses it to fill a CNES default, and prepareKey uses it to set
 * the município on each key it prepares. loadPageDTO passes the current key's seletor to the
 * service and shows or hides the draft notice from the result. Deletion goes to the service by row
 * ID, and row actions go to a handler created per call.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentoindividual.listing;

import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPresenterImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.listing.FichaAtendimentoIndividualListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.listing.FichaAtendimentoIndividualListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.listing.FichaAtendimentoIndividualListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.listing.FichaAtendimentoIndividualListingViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.rowaction.FichaAtendimentoIndividualRowActionHandler;
import br.gov.bradebex.esus.cds.services.api.FichaAtendimentoIndividualService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import javax.ejb.EsusAutowired;

import org.apache.commons.lang3.StringUtils;

/**
 * Listing of fichas de atendimento individual. The page follows the current key's seletor, which is
 * given the health unit's CNES (as a default) and the município from the CDS main presenter.
 */
public class FichaAtendimentoIndividualListingPresenterImpl
        extends
        ErpBaseListingPresenterImpl<FichaAtendimentoIndividualRowItem, FichaAtendimentoIndividualListingKey, FichaAtendimentoIndividualPageSeletor, FichaAtendimentoIndividualListingView, FichaAtendimentoIndividualListingPath, FichaAtendimentoIndividualListingViewParameters, FichaAtendimentoIndividualRowActionHandler.FichaAtendimentoIndividualRowAction>
        implements FichaAtendimentoIndividualListingPresenter {

    /**
     * Serves both the page query and deletion by ID.
     */
    @EsusAutowired
    private FichaAtendimentoIndividualService service;

    /**
     * Null until checkParentPresenters runs; afterInitialize and prepareKey dereference it.
     */
    private EsusCdsMainPresenterImpl cdsMainPresenter;

    public FichaAtendimentoIndividualListingPresenterImpl(final Application app, final FichaAtendimentoIndividualListingPath path) {
        super(app, path);
    }

    @Override
    protected boolean checkParentPresenters(final WebFlowURL url) {
        // afterInitialize and prepareKey read the main presenter, so it is looked up first.
        this.cdsMainPresenter = this.app.getPresenter(EsusCdsMainPresenterImpl.class);
        return super.checkParentPresenters(url);
    }

    @Override
    protected PageDTO<FichaAtendimentoIndividualRowItem> loadPageDTO() throws T10Exception {
        final FichaAtendimentoIndividualPageSeletor seletor = this.currentKey.getSeletor();
        // getRascunho is a Boolean, so a null counts as not asking for drafts. For example,
        // rascunho true with totalCount 3 shows the notice, while rascunho null, or a totalCount
        // of 0, hides it.
        final PageDTO<FichaAtendimentoIndividualRowItem> page = this.service.getPage(seletor);
        // The draft notice shows only when drafts were asked for and some came back.
        this.view.showRascunhoInfoPanel(Boolean.TRUE.equals(seletor.getRascunho()) && page.totalCount > 0);
        return page;
    }

    @Override
    protected void doDelete(final FichaAtendimentoIndividualRowItem row) throws T10Exception, NotAuthorizedException {
        // Only the row's ID reaches the service; the rest of the row item is not read.
        this.service.delete(row.getId());
    }

    @Override
    protected RowActionHandler<FichaAtendimentoIndividualRowActionHandler.FichaAtendimentoIndividualRowAction> getHandler() {
        // A new handler is created on each call.
        return new FichaAtendimentoIndividualRowActionHandler();
    }

    @Override
    protected void afterInitialize() throws Exception {
        super.afterInitialize();
        // The unit's CNES is only a default: a CNES already in the key is kept.
        if (StringUtils.isBlank(this.currentKey.getSeletor().getNumeroCnes())) {
            // For example, a seletor already holding CNES 1234567 keeps it, while one with a blank
            // CNES takes the unit's CNES from the main presenter.
            this.currentKey.getSeletor().setNumeroCnes(this.cdsMainPresenter.getCnesUnidadeSaude());
        }
    }

    @Override
    protected void prepareKey(final FichaAtendimentoIndividualListingKey key) {
        super.prepareKey(key);
        // Unlike the CNES, the município is always overwritten, so any value already in the key's
        // seletor is replaced by the main presenter's.
        key.getSeletor().setMunicipioId(this.cdsMainPresenter.getMunicipioId());
    }
}
