/*
 * Presenter for the FichaAtendimentoDomiciliar master detail screen. It resolves a main presenter,
 * builds a detail manager wired with the logged-in user, the health-unit service and an origin
 * flag, and gives the view two header presenters joined by one shared group. Parent resolution
 * must run before the view parameters are built, because getViewParameters reads the municipality
 * id from the resolved presenter. In visualize mode it loads the stored form and writes two flags
 * into the URL for the child detail path, falling back to false when loading fails.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentodomiciliar.detail.master;

import br.gov.braretro.common.api.BaseValidator;
import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.presenter.impl.ManagerGroupPresenterImpl;
import br.gov.braretro.presenter.impl.detail.master.ErpBaseDetailMasterPresenterImpl;
import br.gov.bradebex.esus.EsusMainPresenter;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.listing.FichaAtendimentoDomiciliarRowActionHandler;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaAtendimentoDomiciliarCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.fichaatendimentodomiciliarmaster.FichaAtendimentoDomiciliarMasterDetailManager;
import br.gov.bradebex.esus.cds.common.api.user.validator.variaslotacoesheaderform.VariasLotacoesHeaderFormValidator;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.master.FichaAtendimentoDomiciliarDetailMasterPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.master.FichaAtendimentoDomiciliarDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.master.FichaAtendimentoDomiciliarDetailMasterViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.CdsWebFlow;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentodomiciliar.detail.child.FichaAtendimentoDomiciliarDetailChildPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.util.PresenterUtils;
import br.gov.bradebex.esus.cds.presenters.impl.root.user.headerficha.BaseHeaderFichaCdsPresenterImpl;
import br.gov.bradebex.esus.cds.services.api.FichaAtendimentoDomiciliarService;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class FichaAtendimentoDomiciliarDetailMasterPresenterImpl
		extends
			ErpBaseDetailMasterPresenterImpl<FichaAtendimentoDomiciliarDetailMasterView, FichaAtendimentoDomiciliarDetailMasterPath, FichaAtendimentoDomiciliarMasterForm, FichaAtendimentoDomiciliarChildForm, FichaAtendimentoDomiciliarDetailMasterViewParameters, FichaAtendimentoDomiciliarRowActionHandler>
		implements FichaAtendimentoDomiciliarDetailMasterPresenter {
	
	private static final Logger log = LoggerFactory
			.getLogger(FichaAtendimentoDomiciliarDetailMasterPresenterImpl.class);

	/**
	 * Set in checkParentPresenters; stays null until that runs, and getViewParameters calls
	 * getMunicipioId on it.
	 */
	private EsusMainPresenter presenter;

	@Autowired
	private FichaAtendimentoDomiciliarService service;

	@Autowired
	private UnidadeSaudeService unidadeService;

	public FichaAtendimentoDomiciliarDetailMasterPresenterImpl(Application app,
			FichaAtendimentoDomiciliarDetailMasterPath path) {
		super(app, path);
	}

	@Override
	protected boolean checkParentPresenters(WebFlowURL url) {

		// Prefers the CDS main presenter and falls back to the general main presenter only when
		// none is registered; the superclass check still decides the result.
		this.presenter = app.getPresenter(EsusCdsMainPresenterImpl.class);

		if (this.presenter == null) {

			this.presenter = app.getPresenter(EsusMainPresenter.class);

		}

		return super.checkParentPresenters(url);

	}

	@Override
	protected void createManager() throws T10Exception {

		// The superclass step runs first and the manager field is then overwritten, so whatever it
		// assigned there is replaced by the configured instance below.
		super.createManager();

		FichaAtendimentoDomiciliarMasterDetailManager detailManager = new FichaAtendimentoDomiciliarMasterDetailManager(
				service);

		// The application subject is cast to UserPrincipal; a subject of another type fails here
		// with a ClassCastException.
		detailManager.setUserData((UserPrincipal) app.getSubject());
		detailManager.setUnidadeSaudeService(unidadeService);

		// 1 when the flow root is the CDS main path, 0 otherwise
		detailManager.setTpCdsOrigem(CdsWebFlow.ROOT instanceof EsusCdsMainPath ? 1 : 0);

		this.manager = detailManager;

	}

	@Override
	protected FichaAtendimentoDomiciliarDetailMasterViewParameters getViewParameters() throws Exception {
		
		FichaAtendimentoDomiciliarDetailMasterViewParameters param = super.getViewParameters();
		
		// The first header presenter is limited to the CBO values of the latest validation group;
		// the second is built for the same municipality without that list.
		BaseHeaderFichaCdsPresenterImpl headerPresenter1 =
				BaseHeaderFichaCdsPresenterImpl.newInstanceAllCombos(
						presenter.getMunicipioId(),
						FichaAtendimentoDomiciliarCboValidationGroup.LATEST.getValues()
				);

		BaseHeaderFichaCdsPresenterImpl headerPresenter2 =
				BaseHeaderFichaCdsPresenterImpl.newInstanceAllCombos(
						presenter.getMunicipioId()
				);
		
		// One group shared by both header presenters, linked in both directions: the group holds
		// each header and each header holds the group.
		ManagerGroupPresenterImpl<String> managerPresenter = new ManagerGroupPresenterImpl<String>();

		managerPresenter.addPresenter(headerPresenter1);
		managerPresenter.addPresenter(headerPresenter2);

		headerPresenter1.addManagerPresenter(managerPresenter);
		headerPresenter2.addManagerPresenter(managerPresenter);

		param.setBaseHeaderPresenter1(headerPresenter1);
		param.setBaseHeaderPresenter2(headerPresenter2);
		
		return param;
	}

	/**
	 * Deletion goes straight to the service by id, with no extra check in this class.
	 */
	protected void delete(Long id) throws NotAuthorizedException, T10Exception {
		
		service.delete(id);
		
	}

	@Override
	protected SimpleResource getResource() throws Exception {
		return Resources.cds.fichaAtendimentoDomiciliar;
	}

	protected void drawFooterWidget(View footerWidget) {
		
		app.getPresenter(EsusUserPresenter.class).drawFootWidget(footerWidget);
		
	}

	@Override
	protected List<FichaAtendimentoDomiciliarRowActionHandler.FichaAtendimentoDomiciliarRowAction> getPermissions(FichaAtendimentoDomiciliarRowActionHandler handler) {
		// The handler is passed as a raw RowActionHandler together with the current user, so the
		// allowed row actions depend on who is logged in.
		return PermissionsRowActionHelper
				.getPermissions((RowActionHandler) handler, (UserPrincipal) app.getSubject());
	}
	
	/**
	 * Header forms on this screen are checked by VariasLotacoesHeaderFormValidator.
	 */
	protected BaseValidator getHeaderFormValidator() {
		
		return VariasLotacoesHeaderFormValidator.newInstance();
		
	}
	
	@Override
	protected void setDetailParameters(boolean readOnly, ModePath modePath, WebFlowURL url) {
		
		super.setDetailParameters(readOnly, modePath, url);
		
		// Only visualize mode sets the child flags; in other modes this method adds neither
		// parameter to the URL.
		if(this.mode == ModePath.VISUALIZE){
			
			final FichaAtendimentoDomiciliarDetailChildPath detailChildPath = path.getDetailPath();
		
			try {
				
				// If loading throws T10Exception, both flags are set to false below, so the child
				// path still receives both.
				final FichaAtendimentoDomiciliarMasterForm form = loadForm();
				final DataTransportFicha dataTransportFicha = form.getDataTransport();
			
				url.setParameter(
					detailChildPath.IS_FICHA_A_PARTIR_VERSAO_TRANSPORTE_620,
					PresenterUtils.isFichaAPartirVersaoTransporte620(dataTransportFicha)
				);
				
				url.setParameter(detailChildPath.IS_FICHA_IMPORTADA, PresenterUtils.isFichaImportada(dataTransportFicha));
			
			} catch (T10Exception t10Exception) {
			
				// The failure is logged at trace level only and not rethrown, so the screen still
				// opens with both flags false.
				log.trace("Erro ao carregar a FAD", t10Exception);
				
				url.setParameter(
					detailChildPath.IS_FICHA_A_PARTIR_VERSAO_TRANSPORTE_620,
					false
				);
				
				url.setParameter(detailChildPath.IS_FICHA_IMPORTADA, false);
				
			}
				
		}
		
	}

}
