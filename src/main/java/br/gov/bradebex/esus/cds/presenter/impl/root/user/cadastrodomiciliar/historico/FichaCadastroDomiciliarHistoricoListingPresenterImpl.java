/*
 * Shows the history of cadastros domiciliares of one household, paged through the service's
 * history query. readUrl copies the household UUID from UUID_DOMICILIO into the key's seletor
 * after the base has read the URL, so loads filter by that household. The view gets no modify or
 * delete authorization, and doDelete always refuses. visualize opens a row read-only in the parent
 * CadastroDomiciliarDetailPath, with a back link to this history.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastrodomiciliar.historico;

import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPresenterImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarHistoricoPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarHistoricoRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.historico.FichaCadastroDomiciliarHistoricoListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.historico.FichaCadastroDomiciliarHistoricoListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.historico.FichaCadastroDomiciliarHistoricoListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.historico.FichaCadastroDomiciliarHistoricoListingViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastrodomiciliar.detail.CadastroDomiciliarDetailPath;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroDomiciliarHistoricoRowActionHandler;
import br.gov.bradebex.esus.cds.services.api.CadastroDomiciliarService;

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
 * History of the cadastros domiciliares of one household (UUID_DOMICILIO in the URL), under the
 * detail of its cadastro. The rows can only be viewed, in that detail.
 */
public class FichaCadastroDomiciliarHistoricoListingPresenterImpl
        extends
        ErpBaseListingPresenterImpl<FichaCadastroDomiciliarHistoricoRowItem, FichaCadastroDomiciliarHistoricoListingKey, FichaCadastroDomiciliarHistoricoPageSeletor, FichaCadastroDomiciliarHistoricoListingView, FichaCadastroDomiciliarHistoricoListingPath, FichaCadastroDomiciliarHistoricoListingViewParameters, FichaCadastroDomiciliarHistoricoRowActionHandler.FichaCadastroDomiciliarHistoricoRowAction>
        implements FichaCadastroDomiciliarHistoricoListingPresenter {

    /**
     * Used only by visualize, to log navigation failures.
     */
    private static final Logger logger = LoggerFactory.getLogger(FichaCadastroDomiciliarHistoricoListingPresenterImpl.class);

    @EsusAutowired
    private CadastroDomiciliarService service;

    public FichaCadastroDomiciliarHistoricoListingPresenterImpl(final Application app, final FichaCadastroDomiciliarHistoricoListingPath path) {
        super(app, path);
    }

    @Override
    public boolean readUrl(final WebFlowURL url) throws Exception {
        // The base reading goes first, and the UUID is then written onto the seletor of the
        // current key after it; the base's result is returned unchanged.
        final boolean retorno = super.readUrl(url);
        final String uuidDomicilio = url.getParameterAsString(FichaCadastroDomiciliarHistoricoListingPath.UUID_DOMICILIO, null);
        // Example: an absent UUID_DOMICILIO (default null) or a blank one leaves the seletor's
        // UUID as it was instead of clearing it.
        if (StringUtils.isNotBlank(uuidDomicilio)) {
            this.currentKey.getSeletor().setUuidDomicilio(uuidDomicilio);
        }
        return retorno;
    }

    @Override
    protected PageDTO<FichaCadastroDomiciliarHistoricoRowItem> loadPageDTO() throws T10Exception {
        // Uses getPageHistorico, not getPage, with the seletor holding the household UUID.
        return this.service.getPageHistorico(this.currentKey.getSeletor());
    }

    @Override
    protected RowActionHandler<FichaCadastroDomiciliarHistoricoRowActionHandler.FichaCadastroDomiciliarHistoricoRowAction> getHandler() {
        // A fresh handler is built on each call.
        return new FichaCadastroDomiciliarHistoricoRowActionHandler();
    }

    /**
     * History rows are only viewed: neither edited nor deleted.
     */
    @Override
    protected FichaCadastroDomiciliarHistoricoListingViewParameters getViewParameters() throws Exception {
        final FichaCadastroDomiciliarHistoricoListingViewParameters viewParameters = super.getViewParameters();
        // Both flags are switched off after the base fills them, whatever authorizations the user
        // holds.
        viewParameters.setHasModifyAuthorization(false);
        viewParameters.setHasDeleteAuthorization(false);
        return viewParameters;
    }

    /**
     * Opens the row read-only in the detail above, which comes back to this history.
     */
    @Override
    public void visualize(final FichaCadastroDomiciliarHistoricoRowItem row) {
        try {
            // The cast holds because CadastroDomiciliarDetailPath registers this history as its
            // child; any other parent would throw ClassCastException into the catch below.
            final CadastroDomiciliarDetailPath detailPath = (CadastroDomiciliarDetailPath) this.path.getParent();
            final WebFlowURL url = detailPath.newURL(this.app);
            // The row's id selects the cadastro, which opens read-only in VISUALIZE mode; the mode
            // is sent as the enum's ordinal.
            url.setParameter(detailPath.ID, row.getId());
            url.setParameter(detailPath.READ_ONLY, true);
            url.setParameter(detailPath.MODE_PATH, ModePath.VISUALIZE.ordinal());
            // A new URL of this history path is set as an attribute, not a parameter, to serve as
            // the detail's back link.
            url.setAttribute(detailPath.BACKLINK, this.path.newURL(this.app));
            this.app.go(url);
        } catch (final Exception e) {
            // Any failure is logged and reported through the view, so visualize never throws.
            logger.error(e.getMessage(), e);
            this.view.notifyUnexpected(e);
        }
    }

    /**
     * Nothing is deleted from the history; the listing offers no deletion.
     */
    @Override
    protected void doDelete(final FichaCadastroDomiciliarHistoricoRowItem row) throws T10Exception, NotAuthorizedException {
        // Throws instead of doing nothing, so any caller that reaches it receives the refusal as a
        // NotAuthorizedException.
        throw new NotAuthorizedException("O histórico do domicílio não pode ser excluído");
    }
}
