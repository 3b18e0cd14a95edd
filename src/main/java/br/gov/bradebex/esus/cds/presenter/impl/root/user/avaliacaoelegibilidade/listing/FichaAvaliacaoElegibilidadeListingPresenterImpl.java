/*
 * Lists avaliações de elegibilidade one page at a time through the injected service, filtered by
 * the current key's seletor. checkParentPresenters must run before afterInitialize and prepareKey,
 * because both read the main presenter it stores. afterInitialize fills the CNES only when the key
 * lacks one, while prepareKey always overwrites the município. Deletion by id and row actions go
 * to the service and to a newly built handler.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.avaliacaoelegibilidade.listing;

import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPresenterImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadePageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.listing.FichaAvaliacaoElegibilidadeListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.listing.FichaAvaliacaoElegibilidadeListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.listing.FichaAvaliacaoElegibilidadeListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.listing.FichaAvaliacaoElegibilidadeListingViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.rowaction.FichaAvaliacaoElegibilidadeRowActionHandler;
import br.gov.bradebex.esus.cds.services.api.FichaAvaliacaoElegibilidadeService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import javax.ejb.EsusAutowired;

import org.apache.commons.lang3.StringUtils;

/**
 * Listing of avaliações de elegibilidade. The page follows the current key's seletor, which is
 * given the health unit's CNES (as a default) and the município from the CDS main presenter.
 */
public class FichaAvaliacaoElegibilidadeListingPresenterImpl
        extends
        ErpBaseListingPresenterImpl<FichaAvaliacaoElegibilidadeRowItem, FichaAvaliacaoElegibilidadeListingKey, FichaAvaliacaoElegibilidadePageSeletor, FichaAvaliacaoElegibilidadeListingView, FichaAvaliacaoElegibilidadeListingPath, FichaAvaliacaoElegibilidadeListingViewParameters, FichaAvaliacaoElegibilidadeRowActionHandler.FichaAvaliacaoElegibilidadeRowAction>
        implements FichaAvaliacaoElegibilidadeListingPresenter {

    @EsusAutowired
    private FichaAvaliacaoElegibilidadeService service;

    /**
     * Holds the unit's CNES and the município id; it stays null until checkParentPresenters
     * assigns it.
     */
    private EsusCdsMainPresenterImpl cdsMainPresenter;

    public FichaAvaliacaoElegibilidadeListingPresenterImpl(final Application app, final FichaAvaliacaoElegibilidadeListingPath path) {
        super(app, path);
    }

    @Override
    protected boolean checkParentPresenters(final WebFlowURL url) {
        // afterInitialize and prepareKey read the main presenter, so it is looked up first.
        this.cdsMainPresenter = this.app.getPresenter(EsusCdsMainPresenterImpl.class);
        return super.checkParentPresenters(url);
    }

    @Override
    protected PageDTO<FichaAvaliacaoElegibilidadeRowItem> loadPageDTO() throws T10Exception {
        // Returns the service's page for the current seletor as is.
        return this.service.getPage(this.currentKey.getSeletor());
    }

    @Override
    protected void doDelete(final FichaAvaliacaoElegibilidadeRowItem row) throws T10Exception, NotAuthorizedException {
        // Only the row's id is sent, and exceptions from the service pass up to the caller.
        this.service.delete(row.getId());
    }

    @Override
    protected RowActionHandler<FichaAvaliacaoElegibilidadeRowActionHandler.FichaAvaliacaoElegibilidadeRowAction> getHandler() {
        // A new handler is created on each call.
        return new FichaAvaliacaoElegibilidadeRowActionHandler();
    }

    @Override
    protected void afterInitialize() throws Exception {
        // Base initialization first; the check below reads the key as the base left it.
        super.afterInitialize();
        // The unit's CNES is only a default: a CNES already in the key is kept.
        if (StringUtils.isBlank(this.currentKey.getSeletor().getNumeroCnes())) {
            // Example: a null or blank CNES in the key becomes the unit's CNES, and an existing
            // CNES is left alone.
            this.currentKey.getSeletor().setNumeroCnes(this.cdsMainPresenter.getCnesUnidadeSaude());
        }
    }

    @Override
    protected void prepareKey(final FichaAvaliacaoElegibilidadeListingKey key) {
        // After the base preparation, the município replaces whatever value the prepared key's
        // seletor held.
        super.prepareKey(key);
        key.getSeletor().setMunicipioId(this.cdsMainPresenter.getMunicipioId());
    }
}
