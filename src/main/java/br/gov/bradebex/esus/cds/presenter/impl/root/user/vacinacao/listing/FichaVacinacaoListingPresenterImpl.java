/*
 * Drives the vaccination ficha listing. checkParentPresenters fetches the CDS main presenter,
 * whose CNES and município then feed the seletor in afterInitialize and prepareKey. loadPageDTO
 * pages through the service with that seletor and turns the draft notice on or off. Deleting calls
 * the service with the row id. Cancelling and rectifying first ask the view for confirmation and
 * do their work in the callback they hand it.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.vacinacao.listing;

import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPresenterImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.filter.FichaVacinacaoPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.FichaVacinacaoRowActionHandler;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.FichaVacinacaoRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.listing.FichaVacinacaoListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.listing.FichaVacinacaoListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.listing.FichaVacinacaoListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.listing.FichaVacinacaoListingViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.vacinacao.detail.master.FichaVacinacaoDetailMasterPath;
import br.gov.bradebex.esus.cds.services.api.FichaVacinacaoService;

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
 * Listing of fichas de vacinação. The page follows the current key's seletor, which is given the
 * health unit's CNES (as a default) and the município from the CDS main presenter. A ficha already
 * sent is withdrawn (cancelarFicha) or replaced by a rectified copy (retificarFicha), after the
 * user confirms.
 */
public class FichaVacinacaoListingPresenterImpl
        extends
        ErpBaseListingPresenterImpl<FichaVacinacaoRowItem, FichaVacinacaoListingKey, FichaVacinacaoPageSeletor, FichaVacinacaoListingView, FichaVacinacaoListingPath, FichaVacinacaoListingViewParameters, FichaVacinacaoRowActionHandler.FichaVacinacaoRowAction>
        implements FichaVacinacaoListingPresenter {

    private static final Logger logger = LoggerFactory.getLogger(FichaVacinacaoListingPresenterImpl.class);

    /**
     * Filled by the injection annotation; every page, load, delete and cancel request goes through
     * it.
     */
    @EsusAutowired
    private FichaVacinacaoService service;

    /**
     * Null until checkParentPresenters runs, and fetched again from the application on every call
     * of that method.
     */
    private EsusCdsMainPresenterImpl cdsMainPresenter;

    public FichaVacinacaoListingPresenterImpl(final Application app, final FichaVacinacaoListingPath path) {
        super(app, path);
    }

    @Override
    protected boolean checkParentPresenters(final WebFlowURL url) {
        // afterInitialize and prepareKey read the main presenter, so it is looked up first.
        this.cdsMainPresenter = this.app.getPresenter(EsusCdsMainPresenterImpl.class);
        return super.checkParentPresenters(url);
    }

    @Override
    protected PageDTO<FichaVacinacaoRowItem> loadPageDTO() throws T10Exception {
        // The seletor is held in the current key, so the filters set by prepareKey and
        // afterInitialize are the ones the service receives.
        final FichaVacinacaoPageSeletor seletor = this.currentKey.getSeletor();
        final PageDTO<FichaVacinacaoRowItem> page = this.service.getPage(seletor);
        // The draft notice shows only when drafts were asked for and some came back.
        this.view.showRascunhoInfoPanel(Boolean.TRUE.equals(seletor.getRascunho()) && page.totalCount > 0);
        return page;
    }

    @Override
    protected void doDelete(final FichaVacinacaoRowItem row) throws T10Exception, NotAuthorizedException {
        // Only the row id is sent; the row's other fields play no part in the deletion.
        this.service.delete(row.getId());
    }

    @Override
    protected RowActionHandler<FichaVacinacaoRowActionHandler.FichaVacinacaoRowAction> getHandler() {
        // Supplies the row actions through a FichaVacinacaoRowActionHandler, built anew on each
        // call.
        return new FichaVacinacaoRowActionHandler();
    }

    @Override
    protected void afterInitialize() throws Exception {
        // The base initialization runs before the default is applied. StringUtils.isBlank treats
        // null, empty and whitespace-only values as missing, so a CNES of "  " is also replaced by
        // the unit's CNES.
        super.afterInitialize();
        // The unit's CNES is only a default: a CNES already in the key is kept.
        if (StringUtils.isBlank(this.currentKey.getSeletor().getNumeroCnes())) {
            this.currentKey.getSeletor().setNumeroCnes(this.cdsMainPresenter.getCnesUnidadeSaude());
        }
    }

    @Override
    protected void prepareKey(final FichaVacinacaoListingKey key) {
        super.prepareKey(key);
        // Unlike the CNES, the município is set unconditionally and overwrites whatever the key
        // carried.
        key.getSeletor().setMunicipioId(this.cdsMainPresenter.getMunicipioId());
    }

    @Override
    public void cancelarFicha(final FichaVacinacaoRowItem row) {
        try {
            // The ficha is loaded before asking so the confirmation can name its professional. If
            // the load fails, the error is logged and shown, and no question is asked.
            final FichaVacinacaoMasterForm form = this.service.load(row.getId());
            // The callback runs only on confirmation and has its own handler for service failures,
            // which reports them the same way as a failed load.
            this.view.askWannaCancelFicha(form.getNomeProf(), row.getQtddVacinacoes(), () -> {
                try {
                    this.service.cancelarFicha(row.getId());
                    this.view.notifica(null, "Ficha excluída com sucesso.");
                    // The listing is refreshed only after a successful cancel; on failure it stays
                    // as it was.
                    refreshView();
                } catch (final T10Exception e) {
                    logger.error(e.getMessage(), e);
                    this.view.notifyUnexpected(e);
                }
            });
        } catch (final T10Exception e) {
            logger.error(e.getMessage(), e);
            this.view.notifyUnexpected(e);
        }
    }

    /**
     * Opens the ficha for editing with its identifiers cleared: saving it records a new ficha that
     * replaces the original.
     */
    @Override
    public void retificarFicha(final FichaVacinacaoRowItem row) {
        // Nothing happens unless the user confirms; the row goes to the view so the question can
        // describe it.
        this.view.askRetificar(row, () -> {
            try {
                // Starts from the row's own detail URL, whose parameters the next lines override.
                final WebFlowURL url = getUrlDetail(row);
                final ErpBaseDetailPath detailPath = (ErpBaseDetailPath) url.getPath();
                // Forces an editable form in edit mode even if the detail URL would open
                // read-only; the mode is passed as its ordinal.
                url.setParameter(detailPath.READ_ONLY, false);
                url.setParameter(detailPath.MODE_PATH, ModePath.EDIT.ordinal());
                url.setParameter(FichaVacinacaoDetailMasterPath.SHOULD_CLEAR_IDENTIFIERS, true);
                this.app.go(url);
            } catch (final Exception e) {
                logger.error(e.getMessage(), e);
                this.view.notifyUnexpected(e);
            }
        });
    }
}
