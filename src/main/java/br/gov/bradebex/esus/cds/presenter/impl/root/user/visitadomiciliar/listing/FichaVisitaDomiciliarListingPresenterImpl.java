/*
 * Lists home-visit forms page by page. checkParentPresenters caches the CDS main presenter, and
 * the other hooks read from it. afterInitialize fills in a default CNES number when none is given,
 * and prepareKey always stamps the municipality id onto the selector. loadPageDTO queries the
 * service with the current key's selector and switches the draft info panel on or off for each
 * loaded page.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.visitadomiciliar.listing;

import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPresenterImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.listing.FichaVisitaDomiciliarListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.listing.FichaVisitaDomiciliarListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.listing.FichaVisitaDomiciliarListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.listing.FichaVisitaDomiciliarListingViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.rowaction.FichaVisitaDomiciliarRowActionHandler;
import br.gov.bradebex.esus.cds.services.api.FichaVisitaDomiciliarService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import javax.ejb.EsusAutowired;

import org.apache.commons.lang3.StringUtils;

public class FichaVisitaDomiciliarListingPresenterImpl extends
		ErpBaseListingPresenterImpl<FichaVisitaDomiciliarRowItem, FichaVisitaDomiciliarListingKey, FichaVisitaDomiciliarPageSeletor, FichaVisitaDomiciliarListingView, FichaVisitaDomiciliarListingPath, FichaVisitaDomiciliarListingViewParameters, FichaVisitaDomiciliarRowActionHandler.FichaVisitaDomiciliarRowAction> 
		implements FichaVisitaDomiciliarListingPresenter {

	@EsusAutowired
	private FichaVisitaDomiciliarService service;
	
	/**
	 * Cached by checkParentPresenters; afterInitialize and prepareKey dereference it, so it must
	 * be set before either runs.
	 */
	private EsusCdsMainPresenterImpl cdsMainPresenter;

	public FichaVisitaDomiciliarListingPresenterImpl(Application app, FichaVisitaDomiciliarListingPath path) {
		super(app, path);
	}
	
	@Override
	protected boolean checkParentPresenters(WebFlowURL url) {
		this.cdsMainPresenter = app.getPresenter(EsusCdsMainPresenterImpl.class);
		return super.checkParentPresenters(url);
	}

	protected PageDTO<FichaVisitaDomiciliarRowItem> loadPageDTO() throws T10Exception {
		FichaVisitaDomiciliarPageSeletor seletor = currentKey.getSeletor();
		PageDTO<FichaVisitaDomiciliarRowItem> page = this.service.getPage(seletor);
		// The draft panel is shown only when the rascunho filter is exactly TRUE and the page
		// reports at least one row. A null or FALSE filter, or totalCount 0, hides it.
		this.view.showRascunhoInfoPanel(Boolean.TRUE.equals(seletor.getRascunho()) && page.totalCount > 0L);
		return page;
	}

	@Override
	protected void doDelete(final FichaVisitaDomiciliarRowItem row) throws T10Exception, NotAuthorizedException {
		// Rows are deleted by id through the service.
		this.service.delete(row.getId());
	}
	
	protected RowActionHandler<FichaVisitaDomiciliarRowActionHandler.FichaVisitaDomiciliarRowAction> getHandler() {
		// A fresh handler is returned on every call.
		return new FichaVisitaDomiciliarRowActionHandler();
	}
	
	@Override
	protected void afterInitialize() throws Exception {
		super.afterInitialize();
		// isBlank is true for null, empty or whitespace-only values, so only then is the CNES
		// defaulted to the main presenter's health unit; any user-supplied CNES is kept.
		if(StringUtils.isBlank(this.currentKey.getSeletor().getNumeroCnes())) {
			this.currentKey.getSeletor().setNumeroCnes(this.cdsMainPresenter.getCnesUnidadeSaude());
		}
	}
	
	@Override
	protected void prepareKey(FichaVisitaDomiciliarListingKey key) {
		super.prepareKey(key);
		// After the base preparation, the municipality id is always overwritten with the main
		// presenter's value, whatever the key held before.
		key.getSeletor().setMunicipioId(this.cdsMainPresenter.getMunicipioId());
	}
}
