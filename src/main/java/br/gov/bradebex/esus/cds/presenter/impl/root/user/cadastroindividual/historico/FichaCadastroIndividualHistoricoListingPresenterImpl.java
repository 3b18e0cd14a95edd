/*
 * Shows a read-only history of individual registration forms. loadPageDTO puts the municipality id
 * on the key's selector, choosing the main presenter by the online flag, then fetches the page
 * from FichaCadastroIndividualService. readUrl narrows the selector to one group UUID when the URL
 * carries one. The view parameters switch off modify and delete, and visualize opens a row in the
 * parent detail path in visualize mode, linking back to this listing.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastroindividual.historico;

import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPresenterImpl;
import br.gov.bradebex.esus.EsusMainPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualHistoricoPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualHistoricoRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.historico.FichaCadastroIndividualHistoricoListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.historico.FichaCadastroIndividualHistoricoListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.historico.FichaCadastroIndividualHistoricoListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.historico.FichaCadastroIndividualHistoricoListingViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastroindividual.detail.CadastroIndividualDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroIndividualHistoricoRowActionHandler;
import br.gov.bradebex.esus.cds.services.api.FichaCadastroIndividualService;
import br.gov.bradebex.esus.constants.EsusCommunConstants;

import com.lantanor.util.StringUtils;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class FichaCadastroIndividualHistoricoListingPresenterImpl extends
		ErpBaseListingPresenterImpl<FichaCadastroIndividualHistoricoRowItem, FichaCadastroIndividualHistoricoListingKey, FichaCadastroIndividualHistoricoPageSeletor, FichaCadastroIndividualHistoricoListingView, FichaCadastroIndividualHistoricoListingPath, FichaCadastroIndividualHistoricoListingViewParameters, FichaCadastroIndividualHistoricoRowActionHandler.FichaCadastroIndividualHistoricoRowAction> implements FichaCadastroIndividualHistoricoListingPresenter {

	/**
	 * In this class it is used only by visualize, to log navigation failures before they are
	 * shown.
	 */
	private static final Logger logger = LoggerFactory.getLogger(FichaCadastroIndividualHistoricoListingPresenterImpl.class);
	
	@Autowired
	private FichaCadastroIndividualService service;

	public FichaCadastroIndividualHistoricoListingPresenterImpl(Application app, FichaCadastroIndividualHistoricoListingPath path) {
		super(app, path);
	}

	@Override
	protected PageDTO<FichaCadastroIndividualHistoricoRowItem> loadPageDTO() throws T10Exception {
		// The online flag decides which main presenter supplies the municipality:
		// EsusMainPresenter when online, EsusCdsMainPresenterImpl otherwise. Either way the id
		// goes into localidadeId before the service query runs.
		if(EsusCommunConstants.IS_CDS_ONLINE){
			EsusMainPresenter cdsMain = app.getPresenter(EsusMainPresenter.class);
			Long localidadeId = cdsMain.getMunicipioId();
			currentKey.getSeletor().setLocalidadeId(localidadeId);
		}else{
			EsusCdsMainPresenterImpl cdsMain = app.getPresenter(EsusCdsMainPresenterImpl.class);
			currentKey.getSeletor().setLocalidadeId(cdsMain.getMunicipioId());
		}
		return service.getPageHistorico(currentKey.getSeletor());
	}
	
	@Override
	public boolean readUrl(WebFlowURL url) throws Exception {
		// The base class reads the URL first, so the group filter is applied to currentKey as it
		// stands afterwards. A missing or blank parameter leaves uuidGrupo unchanged.
		boolean retorno = super.readUrl(url);
		String uuidGrupo = url.getParameterAsString(FichaCadastroIndividualHistoricoListingPath.UUID_GRUPO, null);
		if(StringUtils.isNotBlank(uuidGrupo)){
			currentKey.getSeletor().setUuidGrupo(uuidGrupo);
		}
		return retorno;
	}

	@Override
	protected RowActionHandler<FichaCadastroIndividualHistoricoRowActionHandler.FichaCadastroIndividualHistoricoRowAction> getHandler() {
		return new FichaCadastroIndividualHistoricoRowActionHandler();
	}
	
	@Override
	protected FichaCadastroIndividualHistoricoListingViewParameters getViewParameters()throws Exception {
		FichaCadastroIndividualHistoricoListingViewParameters viewParameters = super.getViewParameters();
		// History rows are view-only, so both flags are forced off regardless of what the base
		// class computed.
		viewParameters.setHasModifyAuthorization(false);
		viewParameters.setHasDeleteAuthorization(false);
		return viewParameters;
	}
	
	@Override
	public void visualize(FichaCadastroIndividualHistoricoRowItem row) {
		try {
			// Assumes this path is registered under a CadastroIndividualDetailPath. Any other
			// parent throws ClassCastException, which the catch below logs and reports through the
			// view.
			CadastroIndividualDetailPath parentPath = (CadastroIndividualDetailPath)path.getParent();
			WebFlowURL url = parentPath.newURL(app);
			url.setParameter(parentPath.ID, row.getId());
			// The current listing URL is attached under the parent's BACKLINK attribute, so the
			// detail screen has a URL pointing back to this screen.
			url.setAttribute(parentPath.BACKLINK, path.newURL(app));
			// Mode parameters are added only when the target is an ErpBaseDetailPath: read-only,
			// VISUALIZE by ordinal, and the row's group UUID under the detail path's UUID_GRUPO.
			if (url.getPath() instanceof ErpBaseDetailPath){
				url.setParameter(((ErpBaseDetailPath)url.getPath()).READ_ONLY, true);
				url.setParameter(((ErpBaseDetailPath)url.getPath()).MODE_PATH, ModePath.VISUALIZE.ordinal());
				url.setParameter(CadastroIndividualDetailPath.UUID_GRUPO, row.getUuidGrupo());
			}
			app.go(url);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			view.notifyUnexpected(e);
		}
	}

	@Override
	protected void doDelete(FichaCadastroIndividualHistoricoRowItem row) throws T10Exception, NotAuthorizedException {
		
	}
	
	
}
