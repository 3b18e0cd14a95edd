/*
 * Presents the CDS main screen: a menu of form listings filtered by the current user's
 * permissions, plus navigation to the chosen listing. readUrl runs first on each request. It
 * caches the logged-in UserPrincipal and the origem URL parameter, and the accessor methods at the
 * end read that cached state. getViewParameters builds the menu from per-resource access checks
 * and attaches it to the view. When the view reports a clicked entry, onActionClicked maps its
 * integer code to a goto method. That method asks the matching child of EsusCdsMainPath for a URL
 * and navigates there, turning navigation failures into an alert.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.main;

import br.gov.braretro.common.enums.accesscontrol.Action;
import br.gov.braretro.presentation.api.notification.Alert;
import br.gov.braretro.presenter.impl.ErpBasePresenterImpl;
import br.gov.bradebex.accesscontrol.AccessControl;
import br.gov.bradebex.esus.cds.common.api.datatype.MenuEntry;
import br.gov.bradebex.esus.cds.presentation.api.user.main.EsusCdsMainPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.main.EsusCdsMainView;
import br.gov.bradebex.esus.cds.presentation.api.user.main.EsusCdsMainViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.CdsWebFlow;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.backend.module.Resources;

import com.lantanor.util.NumberUtils;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("javadoc")
public class EsusCdsMainPresenterImpl extends ErpBasePresenterImpl<EsusCdsMainView, EsusCdsMainPath, EsusCdsMainViewParameters> implements EsusCdsMainPresenter {

	/**
	 * Codes link the menu entries built in retrieveContentMenuOptions to the switch in
	 * onActionClicked, so both places must use the same constant. Codes 3 and 9 are not assigned
	 * in this class.
	 */
	private static final int CADASTROINDIVIDUAL_MENU_CODE = 1;
	private static final int CADASTRODOMICILIAR_MENU_CODE = 2;

	private static final int ATENDIMENTOINDIVIDUAL_MENU_CODE = 4;
	private static final int ATENDIMENTOODNTOLOGICO_MENU_CODE = 5;
	private static final int ATIVIDADECOLETIVO_MENU_CODE = 6;

	private static final int PROCEDIMENTOS_MENU_CODE = 7;
	private static final int VISITADOMICILIAR_MENU_CODE = 8;
	
	private static final int ATENDIMENTODOMICILIAR_MENU_CODE = 10;

	private static final int CONSUMOALIMENTAR_MENU_CODE = 11;

	private static final int AVALICAOELEGIBILIDADEADMISSAO_MENU_CODE = 12;
	
	private static final int FICHACOMPLEMENTARZIKA_MENU_CODE = 13;

	private static final int FICHAVACINACAO_MENU_CODE = 14;
	
	/**
	 * Set only in readUrl. Every accessor that dereferences it depends on readUrl having run
	 * first.
	 */
	private UserPrincipal userData;

	/**
	 * Holds the value of the path's ORIGEM URL parameter, or 0 when that parameter is absent.
	 */
	private int origem;

	public EsusCdsMainPresenterImpl(final Application app, final EsusCdsMainPath path) {
		super(app, path);
	}

	@Override
	public boolean readUrl(final WebFlowURL url) throws Exception {
		// The cast throws ClassCastException if the application subject is not a UserPrincipal.
		userData = (UserPrincipal) app.getSubject();
		
		// The key is the generated parameter name held by the path. For example, a URL that
		// carries that parameter with value 3 gives origem = 3, and a URL without it falls back to
		// 0.
		origem = url.getParameterAsInteger(path.ORIGEM, NumberUtils.castToInteger(0));
		
		// Local state is captured before delegating, so it is already set when the superclass
		// finishes reading the URL.
		return super.readUrl(url);
	}

	@Override
	public void publishParameters(final WebFlowURL url) {
		super.publishParameters(url);
	}

	@Override
	protected EsusCdsMainViewParameters getViewParameters() throws Exception {
		EsusCdsMainViewParameters viewParameters = super.getViewParameters();
		// The menu is rebuilt on every call, so permission changes show up the next time the view
		// parameters are produced.
		viewParameters.setRetrieveTopMenuOptions(retrieveContentMenuOptions());

		// The footer is shown only when the flow's root node is an EsusCdsMainPath instance.
		viewParameters.setHasFooter(CdsWebFlow.ROOT instanceof EsusCdsMainPath);

		return viewParameters;
	}

	@Override
	public void onActionClicked(final int code) {
		// Dispatch uses the same constants set as entry codes in retrieveContentMenuOptions. For
		// example, clicking the entry with code 14 calls gotoFichaVacinacao.
		switch (code) {
		case CADASTROINDIVIDUAL_MENU_CODE:
			gotoCadastroIndividual();
			break;

		case CADASTRODOMICILIAR_MENU_CODE:
			gotoCadastroDomiciliar();
			break;

		case ATENDIMENTOINDIVIDUAL_MENU_CODE:
			gotoAtendimentoIndividual();
			break;

		case ATENDIMENTOODNTOLOGICO_MENU_CODE:
			gotoAtendimentoOdontologico();
			break;

		case ATIVIDADECOLETIVO_MENU_CODE:
			gotoAtividadeColetiva();
			break;

		case PROCEDIMENTOS_MENU_CODE:
			gotoProcedimentos();
			break;

		case VISITADOMICILIAR_MENU_CODE:
			gotoVisitaDomiciliar();
			break;
			
		case ATENDIMENTODOMICILIAR_MENU_CODE:
			gotoAtendimentoDomiciliar();
			break;

		case CONSUMOALIMENTAR_MENU_CODE:
			gotoConsumoAlimentar();
			break;

		case AVALICAOELEGIBILIDADEADMISSAO_MENU_CODE:
			gotoAvaliacaoElegibilidadeAdmissao();
			break;

		case FICHACOMPLEMENTARZIKA_MENU_CODE:
			gotoFichaComplementarZikaMicrocefalia();
			break;

		case FICHAVACINACAO_MENU_CODE:
			gotoFichaVacinacao();
			break;

		// An unknown code does nothing, with no navigation and no alert.
		default:
			break;
		}
	}

	/**
	 * Each block adds one entry only if AccessControl allows ACCESS on that resource for the
	 * current subject. A user with no permission gets an empty list. A user allowed only
	 * individual registration and vaccination gets two entries, codes 1 then 14. Entries keep
	 * insertion order, not code order, so home-care (code 10) appears after eligibility assessment
	 * (code 12).
	 */
	private List<MenuEntry> retrieveContentMenuOptions() {
		List<MenuEntry> result = new ArrayList<MenuEntry>();

		// Reads the subject directly from the application instead of using the cached userData
		// field.
		Object data = app.getSubject();

		if (AccessControl.canAccess(data, Resources.cds.cadastroIndividual, Action.ACCESS)) {
			MenuEntry entry;
			entry = new MenuEntry();
			entry.setCaption("Cadastro individual");
			entry.setCode(CADASTROINDIVIDUAL_MENU_CODE);
			entry.setImage("images/principal/cadastro_individual.png");
			result.add(entry);
		}

		if (AccessControl.canAccess(data, Resources.cds.cadastroDomiciliar, Action.ACCESS)) {
			MenuEntry entry;
			entry = new MenuEntry();
			entry.setCaption("Cadastro domiciliar");
			entry.setCode(CADASTRODOMICILIAR_MENU_CODE);
			entry.setImage("images/principal/cadastro_domiciliar.png");
			result.add(entry);
		}

		if (AccessControl.canAccess(data, Resources.cds.fichaAtendimentoIndividual, Action.ACCESS)) {
			MenuEntry entry;
			entry = new MenuEntry();
			entry.setCaption("Ficha de atendimento individual");
			entry.setCode(ATENDIMENTOINDIVIDUAL_MENU_CODE);
			entry.setImage("images/principal/ficha_de_atendimento_individual.png");
			result.add(entry);
		}

		if (AccessControl.canAccess(data, Resources.cds.fichaAtendimentoOdontologico, Action.ACCESS)) {
			MenuEntry entry;
			entry = new MenuEntry();
			entry.setCaption("Ficha de atendimento odontológico");
			entry.setCode(ATENDIMENTOODNTOLOGICO_MENU_CODE);
			entry.setImage("images/principal/ficha_de_atendimento_odontologico.png");
			result.add(entry);
		}

		if (AccessControl.canAccess(data, Resources.cds.fichaAtividadeColetiva, Action.ACCESS)) {
			MenuEntry entry;
			entry = new MenuEntry();
			entry.setCaption("Ficha de atividade coletiva");
			entry.setCode(ATIVIDADECOLETIVO_MENU_CODE);
			entry.setImage("images/principal/ficha_de_atividade_coletiva.png");
			result.add(entry);
		}

		if (AccessControl.canAccess(data, Resources.cds.fichaProcedimentos, Action.ACCESS)) {
			MenuEntry entry;
			entry = new MenuEntry();
			entry.setCaption("Ficha de procedimentos");
			entry.setCode(PROCEDIMENTOS_MENU_CODE);
			entry.setImage("images/principal/ficha_de_procedimentos.png");
			result.add(entry);
		}

		if (AccessControl.canAccess(data, Resources.cds.fichaVisitaDomiciliar, Action.ACCESS)) {
			MenuEntry entry;
			entry = new MenuEntry();
			entry.setCaption("Ficha de visita domiciliar");
			entry.setCode(VISITADOMICILIAR_MENU_CODE);
			entry.setImage("images/principal/ficha_de_visita_domiciliar.png");
			result.add(entry);
		}

		if (AccessControl.canAccess(data, Resources.cds.fichaConsumoAlimentar, Action.ACCESS)) {
			MenuEntry entry;
			entry = new MenuEntry();
			entry.setCaption("Ficha de consumo alimentar");
			entry.setCode(CONSUMOALIMENTAR_MENU_CODE);
			entry.setImage("images/principal/ficha_de_consumo_alimentar.png");
			result.add(entry);
		}

		if (AccessControl.canAccess(data, Resources.cds.fichaAvaliacaoElegibilidade, Action.ACCESS)) {
			MenuEntry entry;
			entry = new MenuEntry();
			entry.setCaption("Avaliação de elegibilidade");
			entry.setCode(AVALICAOELEGIBILIDADEADMISSAO_MENU_CODE);
			entry.setImage("images/principal/ficha_avaliacao_elegibilidade.png");
			result.add(entry);
		}

		// Placed after the eligibility-assessment block, so this entry appears later in the menu
		// than its lower code suggests.
		if (AccessControl.canAccess(data, Resources.cds.fichaAtendimentoDomiciliar, Action.ACCESS)) {
			MenuEntry entry;
			entry = new MenuEntry();
			entry.setCaption("Ficha de atendimento domiciliar");
			entry.setCode(ATENDIMENTODOMICILIAR_MENU_CODE);
			entry.setImage("images/principal/ficha_de_atendimento_domiciliar.png");
			result.add(entry);
		}

		if (AccessControl.canAccess(data, Resources.cds.fichaComplementarZikaMicrocefalia, Action.ACCESS)) {
			MenuEntry entry;
			entry = new MenuEntry();
			entry.setCaption("Ficha complementar - Síndrome neurológica por Zika / Microcefalia");
			entry.setCode(FICHACOMPLEMENTARZIKA_MENU_CODE);
			entry.setImage("images/principal/ficha_complementar_zika_microcefalia.png");
			result.add(entry);
		}

		if (AccessControl.canAccess(data, Resources.cds.fichaVacinacao, Action.ACCESS)) {
			MenuEntry entry;
			entry = new MenuEntry();
			entry.setCaption("Ficha de vacinação");
			entry.setCode(FICHAVACINACAO_MENU_CODE);
			entry.setImage("images/principal/ficha_vacinacao.png");
			result.add(entry);
		}

		return result;
	}

	/**
	 * All goto methods follow the same pattern. The URL is built from the matching child path, and
	 * only the app.go call is inside the try. An exception while building the URL therefore
	 * propagates to the caller, while a navigation failure is shown to the user as an alert.
	 */
	private void gotoCadastroDomiciliar() {
		WebFlowURL target = path.getCadastroDomiciliar().newURL(app);
		try {
			app.go(target);
		} catch (Exception e) {
			Alert.funcionalidadeNaoAcessivel(app, e);
		}
	}

	private void gotoCadastroIndividual() {
		WebFlowURL target = path.getCadastroIndividual().newURL(app);
		try {
			app.go(target);
		} catch (Exception e) {
			Alert.funcionalidadeNaoAcessivel(app, e);
		}
	}

	private void gotoAtendimentoIndividual() {
		WebFlowURL target = path.getAtendimentoIndividual().newURL(app);
		try {
			app.go(target);
		} catch (Exception e) {
			Alert.funcionalidadeNaoAcessivel(app, e);
		}
	}

	/**
	 * Uses the Zika/microcephaly child path, whose getter keeps the full field name even though
	 * the child is named "fichaComplementar".
	 */
	private void gotoFichaComplementarZikaMicrocefalia() {
		WebFlowURL target = path.getFichaComplementarZikaMicrocefaliaListingPath().newURL(app);
		try {
			app.go(target);
		} catch (Exception e) {
			Alert.funcionalidadeNaoAcessivel(app, e);
		}
	}

	private void gotoAtendimentoOdontologico() {
		WebFlowURL target = path.getAtendimentoOdontologico().newURL(app);
		try {
			app.go(target);
		} catch (Exception e) {
			Alert.funcionalidadeNaoAcessivel(app, e);
		}
	}

	private void gotoAtividadeColetiva() {
		WebFlowURL target = path.getAtividadeColetiva().newURL(app);
		try {
			app.go(target);
		} catch (Exception e) {
			Alert.funcionalidadeNaoAcessivel(app, e);
		}
	}

	private void gotoProcedimentos() {
		WebFlowURL target = path.getProcedimentos().newURL(app);
		try {
			app.go(target);
		} catch (Exception e) {
			Alert.funcionalidadeNaoAcessivel(app, e);
		}
	}

	private void gotoVisitaDomiciliar() {
		WebFlowURL target = path.getVisitaDomiciliar().newURL(app);
		try {
			app.go(target);
		} catch (Exception e) {
			Alert.funcionalidadeNaoAcessivel(app, e);
		}
	}
	
	private void gotoAtendimentoDomiciliar() {
		WebFlowURL target = path.getAtendimentoDomiciliar().newURL(app);
		try {
			app.go(target);
		} catch (Exception e) {
			Alert.funcionalidadeNaoAcessivel(app, e);
		}
	}

	private void gotoConsumoAlimentar() {
		WebFlowURL target = path.getConsumoAlimentar().newURL(app);
		try {
			app.go(target);
		} catch (Exception e) {
			Alert.funcionalidadeNaoAcessivel(app, e);
		}
	}

	private void gotoAvaliacaoElegibilidadeAdmissao() {
		WebFlowURL target = path.getAvaliacaoElegibilidadeAdmissao().newURL(app);
		try {
			app.go(target);
		} catch (Exception e) {
			Alert.funcionalidadeNaoAcessivel(app, e);
		}
	}

	/**
	 * Navigates through the child registered as "fichaVacinacao", reached here via getVacinacao.
	 */
	private void gotoFichaVacinacao() {
		WebFlowURL target = path.getVacinacao().newURL(app);
		try {
			app.go(target);
		} catch (Exception e) {
			Alert.funcionalidadeNaoAcessivel(app, e);
		}
	}
	
	@Override
	protected SimpleResource getResource() throws Exception {
		return null;
	}

	/**
	 * These three accessors read the access data of the cached principal, so they need userData to
	 * be set by readUrl before they are called.
	 */
	public Long getMunicipioId() {
		return userData.getAcesso().getMunicipioId();
	}

	public Long getUnidadeId() {
		return userData.getAcesso().getUnidadeSaudeId();
	}

	public String getCnesUnidadeSaude() {
		return userData.getAcesso().getUnidadeSaudeCnes();
	}

	@Override
	public UserPrincipal getUserData() {
		return userData;
	}

	/**
	 * Returns the parsed origem value, or 0 when readUrl found no parameter.
	 */
	public int getOrigem() {
		return origem;
	}
}
