/*
 * Lists fichas de atividade coletiva page by page through the injected service, filtered by the
 * current key's seletor. checkParentPresenters stores the main presenter that afterInitialize (the
 * CNES default) and prepareKey (the município) read, so it must run before them. copy builds a
 * detail URL in append mode that carries the source row's id and the copy flag, then navigates to
 * it. A failure there is logged and reported through the view rather than thrown.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.atividadecoletiva.listing;

import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPresenterImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.listing.FichaAtividadeColetivaListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.listing.FichaAtividadeColetivaListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.listing.FichaAtividadeColetivaListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.listing.FichaAtividadeColetivaListingViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.atividadecoletiva.detail.FichaAtividadeColetivaDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.rowaction.FichaAtividadeColetivaRowActionHandler;
import br.gov.bradebex.esus.cds.services.api.FichaAtividadeColetivaService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import javax.ejb.EsusAutowired;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listing of fichas de atividade coletiva. The page follows the current key's seletor, which is
 * given the health unit's CNES (as a default) and the município from the CDS main presenter. A row
 * can be copied into a new ficha.
 */
public class FichaAtividadeColetivaListingPresenterImpl
        extends
        ErpBaseListingPresenterImpl<FichaAtividadeColetivaRowItem, FichaAtividadeColetivaListingKey, FichaAtividadeColetivaPageSeletor, FichaAtividadeColetivaListingView, FichaAtividadeColetivaListingPath, FichaAtividadeColetivaListingViewParameters, FichaAtividadeColetivaRowActionHandler.FichaAtividadeColetivaRowAction>
        implements FichaAtividadeColetivaListingPresenter {

    /**
     * Used only by copy, to record navigation failures with their stack trace.
     */
    private static final Logger logger = LoggerFactory.getLogger(FichaAtividadeColetivaListingPresenterImpl.class);

    @EsusAutowired
    private FichaAtividadeColetivaService service;

    /**
     * Source of the CNES and the município id; it stays null until checkParentPresenters assigns
     * it.
     */
    private EsusCdsMainPresenterImpl cdsMainPresenter;

    public FichaAtividadeColetivaListingPresenterImpl(final Application app, final FichaAtividadeColetivaListingPath path) {
        super(app, path);
    }

    @Override
    protected boolean checkParentPresenters(final WebFlowURL url) {
        // afterInitialize and prepareKey read the main presenter, so it is looked up first.
        this.cdsMainPresenter = this.app.getPresenter(EsusCdsMainPresenterImpl.class);
        return super.checkParentPresenters(url);
    }

    @Override
    protected PageDTO<FichaAtividadeColetivaRowItem> loadPageDTO() throws T10Exception {
        // The page comes straight from the service for the current seletor, and the view is given
        // no extra state.
        return this.service.getPage(this.currentKey.getSeletor());
    }

    @Override
    protected void doDelete(final FichaAtividadeColetivaRowItem row) throws T10Exception, NotAuthorizedException {
        // Only the row's id is sent; exceptions from the service propagate to the caller.
        this.service.delete(row.getId());
    }

    @Override
    protected RowActionHandler<FichaAtividadeColetivaRowActionHandler.FichaAtividadeColetivaRowAction> getHandler() {
        // A fresh handler is built on every call.
        return new FichaAtividadeColetivaRowActionHandler();
    }

    @Override
    protected void afterInitialize() throws Exception {
        // The base initialization runs first, so the blank check below sees the key as the base
        // left it.
        super.afterInitialize();
        // The unit's CNES is only a default: a CNES already in the key is kept.
        if (StringUtils.isBlank(this.currentKey.getSeletor().getNumeroCnes())) {
            // Example: a key with a null or blank CNES takes the unit's CNES, while a key already
            // holding one keeps it.
            this.currentKey.getSeletor().setNumeroCnes(this.cdsMainPresenter.getCnesUnidadeSaude());
        }
    }

    @Override
    protected void prepareKey(final FichaAtividadeColetivaListingKey key) {
        // The município is then written without any check, so any value the prepared key carried
        // is replaced.
        super.prepareKey(key);
        key.getSeletor().setMunicipioId(this.cdsMainPresenter.getMunicipioId());
    }

    /**
     * Opens a new ficha filled in from the row's (see
     * FichaAtividadeColetivaDetailPath.COPY_FROM_ID).
     */
    @Override
    public void copy(final FichaAtividadeColetivaRowItem row) {
        try {
            // No row is passed to getUrlDetail; the source ficha travels in COPY_FROM_ID instead.
            final WebFlowURL url = getUrlDetail(null);
            // The cast expects the URL's path to be a detail path; any other path throws
            // ClassCastException into the catch below.
            final ErpBaseDetailPath detailPath = (ErpBaseDetailPath) url.getPath();
            // The copy opens editable and in APPEND mode, with the mode sent as the enum's
            // ordinal.
            url.setParameter(detailPath.READ_ONLY, false);
            url.setParameter(detailPath.MODE_PATH, ModePath.APPEND.ordinal());
            // The source row's id and the copy flag are sent as the detail path's own parameters.
            url.setParameter(FichaAtividadeColetivaDetailPath.COPY_FROM_ID, row.getId());
            url.setParameter(FichaAtividadeColetivaDetailPath.IS_COPY, true);
            this.app.go(url);
        } catch (final Exception e) {
            // Every exception, from the cast through the navigation, is logged and then reported
            // through the view, so copy never throws.
            logger.error(e.getMessage(), e);
            this.view.notifyUnexpected(e);
        }
    }
}
