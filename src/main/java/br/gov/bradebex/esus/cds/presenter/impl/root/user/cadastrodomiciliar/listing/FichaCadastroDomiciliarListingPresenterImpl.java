/*
 * Lists cadastros domiciliares page by page through CadastroDomiciliarService, limited to the main
 * presenter's município. checkParentPresenters stores the main presenter, and loadPageDTO reads it
 * on every load to reset the município before querying. abrirFichas opens the sibling listing of
 * cadastros individuais with the household's id. updateDomicilio opens an append-mode detail that
 * carries the household UUID. Both navigation actions log and report failures through the view
 * instead of throwing.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastrodomiciliar.listing;

import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPresenterImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.listing.FichaCadastroDomiciliarListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.listing.FichaCadastroDomiciliarListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.listing.FichaCadastroDomiciliarListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.listing.FichaCadastroDomiciliarListingViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastroindividual.listing.FichaCadastroIndividualListingPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroDomiciliarRowActionHandler;
import br.gov.bradebex.esus.cds.services.api.CadastroDomiciliarService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import javax.ejb.EsusAutowired;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listing of cadastros domiciliares of the município of the CDS main presenter. From a row the user
 * opens the cadastros individuais of the household (abrirFichas) or starts a new cadastro from the
 * household's last one (updateDomicilio).
 */
public class FichaCadastroDomiciliarListingPresenterImpl
        extends
        ErpBaseListingPresenterImpl<FichaCadastroDomiciliarRowItem, FichaCadastroDomiciliarListingKey, FichaCadastroDomiciliarPageSeletor, FichaCadastroDomiciliarListingView, FichaCadastroDomiciliarListingPath, FichaCadastroDomiciliarListingViewParameters, FichaCadastroDomiciliarRowActionHandler.FichaCadastroDomiciliarRowAction>
        implements FichaCadastroDomiciliarListingPresenter {

    /**
     * Used by the two navigation actions to log failures with their stack trace.
     */
    private static final Logger logger = LoggerFactory.getLogger(FichaCadastroDomiciliarListingPresenterImpl.class);

    @EsusAutowired
    private CadastroDomiciliarService service;

    /**
     * Source of the município id; it stays null until checkParentPresenters assigns it.
     */
    private EsusCdsMainPresenterImpl cdsMainPresenter;

    public FichaCadastroDomiciliarListingPresenterImpl(final Application app, final FichaCadastroDomiciliarListingPath path) {
        super(app, path);
    }

    @Override
    protected boolean checkParentPresenters(final WebFlowURL url) {
        // Stored before the base check, because loadPageDTO reads it on every load.
        this.cdsMainPresenter = this.app.getPresenter(EsusCdsMainPresenterImpl.class);
        return super.checkParentPresenters(url);
    }

    @Override
    protected PageDTO<FichaCadastroDomiciliarRowItem> loadPageDTO() throws T10Exception {
        // The município is set on every load, just before the query, so any município the key
        // carried is replaced.
        this.currentKey.getSeletor().setMunicipioId(this.cdsMainPresenter.getMunicipioId());
        return this.service.getPage(this.currentKey.getSeletor());
    }

    @Override
    protected void doDelete(final FichaCadastroDomiciliarRowItem row) throws T10Exception, NotAuthorizedException {
        // Only the row's id is sent; exceptions from the service propagate to the caller.
        this.service.delete(row.getId());
    }

    @Override
    protected RowActionHandler<FichaCadastroDomiciliarRowActionHandler.FichaCadastroDomiciliarRowAction> getHandler() {
        // A new handler is built on each call.
        return new FichaCadastroDomiciliarRowActionHandler();
    }

    /**
     * Households are registered through this listing whenever the user may add records.
     */
    @Override
    protected FichaCadastroDomiciliarListingViewParameters getViewParameters() throws Exception {
        final FichaCadastroDomiciliarListingViewParameters viewParameters = super.getViewParameters();
        // Example: modify authorization true enables cadastro via CDS, and false disables it. The
        // base must have set that authorization first, because it is read right here.
        viewParameters.setCadastroDomiciliarViaCdsEnabled(viewParameters.getHasModifyAuthorization());
        return viewParameters;
    }

    /**
     * Opens the listing of cadastros individuais of the row's household.
     */
    @Override
    public void abrirFichas(final FichaCadastroDomiciliarRowItem row) {
        try {
            // The parent is cast to EsusCdsMainPath to reach its cadastro individual listing; any
            // other parent would throw into the catch below.
            final FichaCadastroIndividualListingPath listingPath = ((EsusCdsMainPath) this.path.getParent()).getCadastroIndividual();
            final WebFlowURL url = listingPath.newURL(this.app);
            // The row's id is sent as that listing's ID_CADASTRO_DOMICILIAR parameter.
            url.setParameter(listingPath.ID_CADASTRO_DOMICILIAR, row.getId());
            this.app.go(url);
        } catch (final Exception e) {
            logger.error(e.getMessage(), e);
            this.view.notifyUnexpected(e);
        }
    }

    /**
     * Opens a new cadastro filled in from the last one of the row's household.
     */
    @Override
    public void updateDomicilio(final FichaCadastroDomiciliarRowItem row) {
        try {
            // No row is passed to getUrlDetail; the household is named by uuidOrigemDomicilio
            // instead.
            final WebFlowURL url = getUrlDetail(null);
            final ErpBaseDetailPath detailPath = (ErpBaseDetailPath) url.getPath();
            // The new cadastro opens editable and in APPEND mode, with the mode sent as the enum's
            // ordinal.
            url.setParameter(detailPath.READ_ONLY, false);
            url.setParameter(detailPath.MODE_PATH, ModePath.APPEND.ordinal());
            // These names are plain strings rather than path constants, so renaming the matching
            // detail property means changing them here too.
            url.setParameter("isAtualizarDomicilio", true);
            // The household's UUID, not the row id, names the household whose last cadastro the
            // new one starts from.
            url.setParameter("uuidOrigemDomicilio", row.getUuidDomicilio());
            this.app.go(url);
        } catch (final Exception e) {
            // Failures are logged and reported through the view, so updateDomicilio never throws.
            logger.error(e.getMessage(), e);
            this.view.notifyUnexpected(e);
        }
    }
}
