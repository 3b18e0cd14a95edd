/*
 * Drives the listing screen of Zika / microcefalia fichas. The base presenter handles the paging,
 * the URL state and the row actions, and this subclass supplies the data source, the deletion and
 * the row-action handler. Pages come from the injected service using the selector held in the
 * current key, and deletion goes to the same service by row ID. The turno filter gets its own URL
 * converter on top of the parameters the base class binds.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.complementarzikamicrocefalia.listing;

import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPresenterImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaListingPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.MFichaComplementarZikaMicrocefaliaListingPageSeletor;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.listing.FichaComplementarZikaMicrocefaliaListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.listing.FichaComplementarZikaMicrocefaliaListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.listing.FichaComplementarZikaMicrocefaliaListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.listing.FichaComplementarZikaMicrocefaliaListingViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.TurnoStatusUrlConverter;
import br.gov.bradebex.esus.cds.rowaction.FichaComplementarZikaMicrocefaliaRowActionHandler;
import br.gov.bradebex.esus.cds.services.api.FichaComplementarZikaMicrocefaliaService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;

import javax.ejb.EsusAutowired;

/**
 * Listing of fichas complementares Zika / microcefalia, filtered by the citizen, the family head,
 * the date and the turnos; the turnos travel in the URL as flags (see TurnoStatusUrlConverter).
 */
public class FichaComplementarZikaMicrocefaliaListingPresenterImpl
        extends
        ErpBaseListingPresenterImpl<FichaComplementarZikaMicrocefaliaRowItem, FichaComplementarZikaMicrocefaliaListingKey, FichaComplementarZikaMicrocefaliaListingPageSeletor, FichaComplementarZikaMicrocefaliaListingView, FichaComplementarZikaMicrocefaliaListingPath, FichaComplementarZikaMicrocefaliaListingViewParameters, FichaComplementarZikaMicrocefaliaRowActionHandler.FichaComplementarZikaMicrocefaliaRowAction>
        implements FichaComplementarZikaMicrocefaliaListingPresenter {

    /**
     * Filled by field injection, not by the constructor. Both loadPageDTO and doDelete depend on
     * it being set.
     */
    @EsusAutowired
    private FichaComplementarZikaMicrocefaliaService service;

    public FichaComplementarZikaMicrocefaliaListingPresenterImpl(final Application app, final FichaComplementarZikaMicrocefaliaListingPath path) {
        super(app, path);
    }

    @Override
    protected void attachUrlParameters() {
        super.attachUrlParameters();
        // Runs after the base bindings, so the turno field is added to them rather than set up
        // alone. The converter translates between the selector's turno value and its URL text.
        urlBinder.bind(MFichaComplementarZikaMicrocefaliaListingPageSeletor.meta.turno(), new TurnoStatusUrlConverter());
    }

    @Override
    protected PageDTO<FichaComplementarZikaMicrocefaliaRowItem> loadPageDTO() throws T10Exception {
        // The selector held by the current key is handed to the service as is. Any T10Exception it
        // raises propagates to the caller.
        return this.service.getPage(this.currentKey.getSeletor());
    }

    @Override
    protected void doDelete(final FichaComplementarZikaMicrocefaliaRowItem row) throws T10Exception, NotAuthorizedException {
        // Only the row's ID is sent to the service. Checked exceptions pass to the caller as
        // declared.
        this.service.delete(row.getId());
    }

    @Override
    protected RowActionHandler<FichaComplementarZikaMicrocefaliaRowActionHandler.FichaComplementarZikaMicrocefaliaRowAction> getHandler() {
        // A new handler is built on each call, so no handler state carries over between calls.
        return new FichaComplementarZikaMicrocefaliaRowActionHandler();
    }
}
