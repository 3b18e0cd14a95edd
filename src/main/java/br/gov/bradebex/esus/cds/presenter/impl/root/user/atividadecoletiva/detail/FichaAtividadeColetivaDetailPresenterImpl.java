/*
 * Presenter for the collective-activity form detail screen. `readUrl` takes the copy source id and
 * copy flag from the URL. `checkParentPresenters` resolves the locality from the main presenter,
 * or from offline configuration when the presenter gives none. `createManager` passes these
 * values, the origin flag, the current user and the health-unit service to a new detail manager.
 * `getViewParameters` gives the view the theme and practice lists, plus combo presenters filtered
 * by the same locality. `onChangePratica` enables the PNCT section when a selected practice is in
 * the PNCT set, and `publishParameters` writes the copy id back to the URL.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.atividadecoletiva.detail;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.presenter.impl.detail.ErpBaseLongKeyDetailPresenterImpl;
import br.gov.bradebex.esus.AppConfig;
import br.gov.bradebex.esus.EsusMainPresenter;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaForm;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPraticasTemaSaudeDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaAtividadeColetivaCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.atividadecoletiva.FichaAtividadeColetivaDetailManager;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.detail.FichaAtividadeColetivaDetailPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.detail.FichaAtividadeColetivaDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.detail.FichaAtividadeColetivaDetailViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.CdsWebFlow;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.presenter.lookup.CnesAcademiaSaudeTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenters.impl.root.user.headerficha.BaseHeaderFichaCdsPresenterImpl;
import br.gov.bradebex.esus.cds.services.api.FichaAtividadeColetivaService;
import br.gov.bradebex.esus.typedcombopresenter.InepTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.ProcedimentoSelectDtoTypedComboPresenter;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.backend.module.Resources;
import br.ufsc.bridge.pec.model.enums.TipoProcedimentoDbEnum;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class FichaAtividadeColetivaDetailPresenterImpl extends
		ErpBaseLongKeyDetailPresenterImpl<FichaAtividadeColetivaDetailView, FichaAtividadeColetivaDetailPath, FichaAtividadeColetivaForm, FichaAtividadeColetivaDetailViewParameters>
		implements FichaAtividadeColetivaDetailPresenter {

	@Autowired
	private AppConfig appConfig;
	
	@Autowired
	private FichaAtividadeColetivaService service;
	/**
	 * Looked up in `checkParentPresenters` rather than injected.
	 */
	private EsusMainPresenter mainPresenter;
	@Autowired
	private UnidadeSaudeService unidadeService;
	
	/**
	 * Set by `readUrl`; null means a new form is built without copying.
	 */
	private Long idCopy;
	private Long idLocalidade;

	public FichaAtividadeColetivaDetailPresenterImpl(Application app, FichaAtividadeColetivaDetailPath path) {
		super(app, path);
	}

	@Override
	protected boolean checkParentPresenters(WebFlowURL url) {

		// The CDS main presenter is preferred, with the generic main presenter as fallback.
		// The locality is resolved here, so getViewParameters (which runs before createManager)
		// and createManager both read it.
		mainPresenter =  app.getPresenter(EsusCdsMainPresenterImpl.class);
		if (mainPresenter == null)
			mainPresenter =  app.getPresenter(EsusMainPresenter.class);

		// Both `createManager` and the combo presenters in `getViewParameters` use this locality.
		idLocalidade = mainPresenter.getMunicipioId();
		// Falls back to the municipality configured for the offline installation
		if (idLocalidade == null) {
			String localidadeInstalacao = appConfig.getStringValue("CODIGOMUNICIPALINSTALACAOOFFLINE");
			// The configured value must be a decimal number, or `parseLong` throws
			// `NumberFormatException`; a missing key leaves the locality null.
			idLocalidade = localidadeInstalacao == null ? null : Long.valueOf(Long.parseLong(localidadeInstalacao));
		}

		return super.checkParentPresenters(url);
	}

	@Override
	protected void createManager() throws T10Exception {
		
		FichaAtividadeColetivaDetailManager detailManager = new FichaAtividadeColetivaDetailManager((ErpBaseDetailService) service);
		// Origin flag is 1 when the web flow root is the CDS main path and 0 otherwise.
		detailManager.setTpCdsOrigem(CdsWebFlow.ROOT instanceof EsusCdsMainPath ? 1 : 0);
		detailManager.setUnidadeSaudeService(unidadeService);
		detailManager.setUserData((UserPrincipal) app.getSubject());
		// Passes whatever `readUrl` stored, so a null id gives a fresh, auto-filled form.
		detailManager.setIdCopy(idCopy);
		detailManager.setIdLocalidade(idLocalidade);
		
		manager = detailManager;
	}

	@Override
	protected FichaAtividadeColetivaDetailViewParameters getViewParameters() throws Exception {
		FichaAtividadeColetivaDetailViewParameters param = super.getViewParameters();
		param.setTemasParaSaude(CdsPraticasTemaSaudeDbEnum.getTemasParaSaude());
		param.setPraticasEmSaude(CdsPraticasTemaSaudeDbEnum.getPraticasEmSaude());
        
        // Both header presenters are scoped to the resolved locality, which can be null when
        // neither source supplies one.
        BaseHeaderFichaCdsPresenterImpl profissionalPresenter = BaseHeaderFichaCdsPresenterImpl.newInstanceProfissinalCboCombos(
                this.idLocalidade);
        param.setProfissionalPresenter(profissionalPresenter);
        
        BaseHeaderFichaCdsPresenterImpl responsavelPresenter = BaseHeaderFichaCdsPresenterImpl.newInstanceAllCombos(
        		this.idLocalidade, FichaAtividadeColetivaCboValidationGroup.LATEST.getValues());
        param.setResponsavelPresenter(responsavelPresenter);
        
		CnesAcademiaSaudeTypedComboPresenter cnesComboPresenter = new CnesAcademiaSaudeTypedComboPresenter();
		cnesComboPresenter.setMunicipioId(idLocalidade);
        param.setCnesComboPresenter(cnesComboPresenter);
        
        InepTypedComboPresenter inepPresenter = new InepTypedComboPresenter();
        inepPresenter.setCoLocalidade(idLocalidade);
        param.setInepTypedComboPresenter(inepPresenter);
        
        ProcedimentoSelectDtoTypedComboPresenter procedimentoTypedComboPresenter = new ProcedimentoSelectDtoTypedComboPresenter();
        // Restricts the procedure combo to group-type procedures.
        procedimentoTypedComboPresenter.setTpProced(TipoProcedimentoDbEnum.GRUPO);
        param.setProcedimentoTypedComboPresenter(procedimentoTypedComboPresenter);
		
		return param;
	}
	
	@Override
	public void onChangePratica(List<CdsPraticasTemaSaudeDbEnum> pratica) {			
		// A null selection leaves the PNCT section's enabled state unchanged.
		if (pratica != null) {
			if (praticaContainsPNCT(pratica)) {
				view.setPnctEnable(true);
			} else {
				view.setPnctEnable(false);
			}
		}
	}	

	@Override
	public boolean praticaContainsPNCT(List<CdsPraticasTemaSaudeDbEnum> pratica) {
		// True when at least one selected practice is also in the PNCT set; an empty list gives
		// false. Callers must not pass null, since `Collections.disjoint` rejects it, and
		// `onChangePratica` checks for that.
		return !Collections.disjoint(pratica, CdsPraticasTemaSaudeDbEnum.getPncts()); 
	}

	@Override
	protected SimpleResource getResource() {
		return Resources.cds.fichaAtividadeColetiva;
	}
	
	@Override
	public boolean readUrl(WebFlowURL url) throws Exception {
		// A missing copy id gives null, and a missing copy flag gives false.
		idCopy = url.getParameterAsLong(FichaAtividadeColetivaDetailPath.COPY_FROM_ID, null);
		path.setCopiar(url.getParameterAsBoolean(FichaAtividadeColetivaDetailPath.IS_COPY , false));
		return super.readUrl(url);
	}

	@Override
	public void publishParameters(WebFlowURL url) {
		// Writes the copy source id back so it is kept across URL round trips.
		url.setParameter(FichaAtividadeColetivaDetailPath.COPY_FROM_ID, idCopy);
		super.publishParameters(url);
	}

}
