/*
 * Runs the detail screen of a home-visit form, which holds one master form and its child records.
 * createManager builds the manager from the form service, the logged-in user, the health-unit
 * service and an origin flag. checkParentPresenters resolves the main presenter. getViewParameters
 * then reads its municipality id to build the header presenter, so it relies on
 * checkParentPresenters having run first. The remaining overrides supply the resource, row-action
 * permissions, footer, deletion and header validation that the generic detail-master base works
 * with.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.visitadomiciliar.detail.master;

import br.gov.braretro.common.api.BaseValidator;
import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.presenter.impl.detail.master.ErpBaseDetailMasterPresenterImpl;
import br.gov.bradebex.esus.EsusMainPresenter;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaVisitaDomiciliarCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.bradebex.esus.cds.common.api.user.visitadomiciliar.master.FichaVisitaDomiciliarMasterDetailManager;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.master.FichaVisitaDomiciliarDetailMasterPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.master.FichaVisitaDomiciliarDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.detail.master.FichaVisitaDomiciliarDetailMasterViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.CdsWebFlow;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.presenters.impl.root.user.headerficha.BaseHeaderFichaCdsPresenterImpl;
import br.gov.bradebex.esus.cds.rowaction.FichaVisitaDomiciliarRowActionHandler;
import br.gov.bradebex.esus.cds.services.api.FichaVisitaDomiciliarService;
import br.gov.bradebex.esus.user.EsusUserPresenter;
import br.gov.bradebex.row.action.PermissionsRowActionHelper;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.backend.module.Resources;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import java.util.List;

import javax.ejb.EsusAutowired;

public class FichaVisitaDomiciliarDetailMasterPresenterImpl
        extends
        ErpBaseDetailMasterPresenterImpl<FichaVisitaDomiciliarDetailMasterView, FichaVisitaDomiciliarDetailMasterPath, FichaVisitaDomiciliarMasterForm, FichaVisitaDomiciliarChildForm, FichaVisitaDomiciliarDetailMasterViewParameters, FichaVisitaDomiciliarRowActionHandler>
        implements FichaVisitaDomiciliarDetailMasterPresenter {

    @EsusAutowired
    private FichaVisitaDomiciliarService service;

    /**
     * Main presenter used for the municipality id; it stays null until checkParentPresenters
     * assigns it.
     */
    private EsusMainPresenter presenter;

    @EsusAutowired
    private UnidadeSaudeService unidadeService;

    public FichaVisitaDomiciliarDetailMasterPresenterImpl(Application app, FichaVisitaDomiciliarDetailMasterPath path) {
        super(app, path);
    }
    

    @Override
    protected void createManager() throws T10Exception {
        // The base step runs first, and the manager assigned at the end of this method then
        // replaces whatever it stored in manager.
        super.createManager();
        FichaVisitaDomiciliarMasterDetailManager detailManager = new FichaVisitaDomiciliarMasterDetailManager(service);
        // The application subject is cast to UserPrincipal, so a subject of any other type fails
        // here with a ClassCastException.
        detailManager.setUserData((UserPrincipal)app.getSubject());
        detailManager.setUnidadeService(unidadeService);
        // The origin flag is 1 when the web flow root is the CDS main path and 0 for any other
        // root.
        detailManager.setTpCdsOrigem(CdsWebFlow.ROOT instanceof EsusCdsMainPath ? 1 : 0);
        this.manager = detailManager;
    }

    protected void drawFooterWidget(final View footerWidget) {
        app.getPresenter(EsusUserPresenter.class).drawFootWidget(footerWidget);
    }

    protected void delete(final Long id) throws NotAuthorizedException, T10Exception {
        // Deletion goes straight to the service by id; there is no existence check beforehand.
        this.service.delete(id);
    }

    @Override
	protected boolean checkParentPresenters(WebFlowURL url) {
		// The CDS main presenter is tried first, and the generic EsusMainPresenter lookup is used
		// only when that returns null.
		this.presenter = (EsusMainPresenter)app.getPresenter(EsusCdsMainPresenterImpl.class);
		if(presenter == null) {
			this.presenter = app.getPresenter(EsusMainPresenter.class);
		}
		return super.checkParentPresenters(url);
	}

	@Override
	protected FichaVisitaDomiciliarDetailMasterViewParameters getViewParameters() throws Exception {
		FichaVisitaDomiciliarDetailMasterViewParameters param = super.getViewParameters();
		// The header presenter gets every combo, scoped to the municipality and to the LATEST
		// group's CBO values. A null presenter at this point would throw a NullPointerException.
		BaseHeaderFichaCdsPresenterImpl headerPresenter = BaseHeaderFichaCdsPresenterImpl.newInstanceAllCombos(presenter.getMunicipioId(), FichaVisitaDomiciliarCboValidationGroup.LATEST.getValues());
		param.setBaseHeaderPresenter(headerPresenter);
		return param;
	}

	@Override
	protected SimpleResource getResource() throws Exception {
		return Resources.cds.fichaVisitaDomiciliar;
	}

	@Override
	protected List<FichaVisitaDomiciliarRowActionHandler.FichaVisitaDomiciliarRowAction> getPermissions(FichaVisitaDomiciliarRowActionHandler handler) {
		// Row actions are filtered against the logged-in user's permissions, with the same
		// UserPrincipal cast as in createManager.
		return PermissionsRowActionHelper.getPermissions(handler, (UserPrincipal)app.getSubject());
	}

	protected String getAddButtonDisabledHint(int max) {
		// The message reads "not allowed to add more than N records per form"; with max = 5 it
		// says "mais que 5 registros".
		return String.format("Não é permitido adicionar mais que %d registros por ficha.", max);
	}

	protected BaseValidator getHeaderFormValidator() {
		// A new validator is created on every call.
		return UnicaLotacaoHeaderFormValidator.newInstance();
	}
}
