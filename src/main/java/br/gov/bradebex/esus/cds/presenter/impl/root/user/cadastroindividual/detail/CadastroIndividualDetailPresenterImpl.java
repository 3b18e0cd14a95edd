/*
 * Backs the individual-registration detail screen. It builds a CadastroIndividualDetailManager
 * over the ficha service and reacts to view events by enabling, disabling or requiring fields,
 * based on nationality, sex, age and the socio-educational pilot flag. When the CPF/CNS typed in
 * differs from the one held by the manager's form, it looks up an existing citizen and asks the
 * user whether to fill the form from that record. The lookingForCidadao field blocks saving while
 * that question is open. URL parameters carry the origin ficha uuid, the group uuid and the update
 * flag across navigation, and createManager hands the manager whatever uuidFichaOrigem holds when
 * it runs.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastroindividual.detail;

import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.common.validation.FieldValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseLongKeyDetailPresenterImpl;
import br.gov.alnovex.cds.common.api.datatype.DatatypeConstants;
import br.gov.bradebex.esus.CidadaoForm;
import br.gov.bradebex.esus.CidadaoService;
import br.gov.bradebex.esus.EsusMainPresenter;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.CadastroIndividualForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.IdentificacaoUsuarioCidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.InformacoesSocioDemograficasForm;
import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaCadastroIndividualCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.cadastroindividual.CadastroIndividualDetailManager;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail.CadastroIndividualDetailPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail.CadastroIndividualDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail.CadastroIndividualDetailViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.CdsWebFlow;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastroindividual.historico.FichaCadastroIndividualHistoricoListingPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.presenters.impl.root.user.headerficha.BaseHeaderFichaCdsPresenterImpl;
import br.gov.bradebex.esus.cds.services.api.FichaCadastroIndividualService;
import br.gov.bradebex.esus.pais.PaisSelectDto;
import br.gov.bradebex.esus.typedcombopresenter.CboSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.LocalidadeSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.PaisSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.PovoComunidadeTradicionalSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.util.converter.presenterconverter.StringPovoComunidadeTradicionalDtoPresenterConverter;
import br.ufsc.bridge.pec.backend.app.config.properties.flags.Flags;
import br.ufsc.bridge.pec.backend.app.config.properties.flags.aspect.FlagPath;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.backend.module.Resources;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;
import br.ufsc.bridge.pec.model.enums.RacaCorDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.WebFlowURL;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import java.util.Base64;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class CadastroIndividualDetailPresenterImpl
				extends
				ErpBaseLongKeyDetailPresenterImpl<CadastroIndividualDetailView, CadastroIndividualDetailPath, CadastroIndividualForm, CadastroIndividualDetailViewParameters>
				implements
				CadastroIndividualDetailPresenter {

	@Autowired
	private FichaCadastroIndividualService service;

	@Autowired
	private UnidadeSaudeService unidadeService;

	@Autowired
	private CidadaoService cidadaoService;

	@Autowired
	private Flags flags;

	/**
	 * Origin ficha uuid, read from the "uuidCadastroIndividual" URL parameter; when it is not
	 * blank, isEditingOrUpdating is true, and it is passed on to the manager.
	 */
	private String uuidFichaOrigem;
	/**
	 * Group uuid, read from and published back to the URL, then forwarded to the history listing.
	 */
	private String uuidGrupo;
	/**
	 * True while a citizen-replacement confirmation is pending; onSaveClicked returns false as
	 * long as it is set.
	 */
	private boolean lookingForCidadao = false;
	/**
	 * Read from "isAtualizarCidadao" with a default of false, and mirrored into the path, which is
	 * what getViewParameters and publishParameters read.
	 */
	private boolean isAtualizar;
	/**
	 * Parent main presenter resolved in checkParentPresenters; getViewParameters takes the
	 * municipio id from it, so it must be resolved before view parameters are built.
	 */
	private EsusMainPresenter presenter;

	private static final Logger logger = LoggerFactory.getLogger(
			CadastroIndividualDetailPresenterImpl.class);

	public CadastroIndividualDetailPresenterImpl(final Application app,
			final CadastroIndividualDetailPath path) {
		super(app, path);
	}

	@Override
	protected boolean checkParentPresenters(final WebFlowURL url) {
		// Prefers the CDS main presenter and falls back to the generic EsusMainPresenter when the
		// CDS one is not registered.
		this.presenter = (EsusMainPresenter) this.app.getPresenter(
				EsusCdsMainPresenterImpl.class);
		if (this.presenter == null) {
			this.presenter = this.app.getPresenter(
					EsusMainPresenter.class);
		}
		return super.checkParentPresenters(url);
	}

	@Override
	protected void createManager() throws T10Exception {
		super.createManager();

		// The ficha service is cast to the generic CRUD service type the manager constructor
		// takes.
		final CadastroIndividualDetailManager detailManager = new CadastroIndividualDetailManager(
				(ErpBaseCrudService) this.service);
		detailManager.setUserData((UserPrincipal) this.app.getSubject());
		detailManager.setUuidFichaOrigem(this.uuidFichaOrigem);
		detailManager.setUnidadeService(this.unidadeService);
		// Origin type is 1 when the web flow root is the CDS main path and 0 otherwise.
		detailManager
				.setTpCdsOrigem(CdsWebFlow.ROOT instanceof EsusCdsMainPath ? 1 : 0);
		this.manager = detailManager;
	}

	@Override
	public void nacionalidadeClicked(final NacionalidadeDbEnum nacionalidade,
			final NacionalidadeDbEnum nacionalidadeAnterior,
			final boolean termoRecusa) {
		// Null nationality, no view or visualize mode leaves every field state untouched.
		if (nacionalidade == null || this.view == null
				|| this.getModePath().equals(ModePath.VISUALIZE)) {
			return;
		}

		// Brazilian: country is forced to Brazil and locked, naturalization and entry date are
		// off, and municipality is open. termoRecusa decides whether municipality and phone are
		// required, so with termoRecusa false the municipality is enabled but optional.
		if (nacionalidade == NacionalidadeDbEnum.BRASILEIRA) {
			this.view.setEnablePais(false);
			this.view.setPaisRequired(false);
			this.view.setPais(PaisSelectDto.PAIS_BRASIL);
			this.view.setEnableNaturalizacao(false);
			this.view.setNaturalizacaoRequired(false);

			this.view.setEnableDataEntradaBrasil(false);
			this.view.setDataEntradaBrasilRequired(false);

			this.view.setEnableMunicipio(true);
			this.view.setMunicipioRequired(termoRecusa);

			this.view.setTelefoneRequired(termoRecusa);
		} else if (nacionalidade == NacionalidadeDbEnum.NATURALIZADA) {
			this.view.setEnablePais(false);
			this.view.setPaisRequired(false);

			this.view.setEnableMunicipio(false);
			this.view.setMunicipioRequired(false);

			this.view.setTelefoneRequired(termoRecusa);

			this.view.setEnableDataEntradaBrasil(false);
			this.view.setDataEntradaBrasilRequired(false);

			this.view.setEnableNaturalizacao(true);
			this.view.setNaturalizacaoRequired(termoRecusa);
		} else {
			// Foreign (any other value): restores the country combo presenter and opens country
			// and entry date, which are required only when termoRecusa is true; municipality,
			// phone requirement and naturalization are turned off.
			this.view.setPresenterPais();

			this.view.setEnableMunicipio(false);
			this.view.setMunicipioRequired(false);

			this.view.setTelefoneRequired(false);

			this.view.setEnableNaturalizacao(false);
			this.view.setNaturalizacaoRequired(false);

			// Clears the country only when leaving BRASILEIRA, so the Brazil value placed by that
			// branch does not remain; a country chosen under another nationality is kept.
			if (NacionalidadeDbEnum.BRASILEIRA == nacionalidadeAnterior) {
				this.view.setPais(null);
			}

			this.view.setEnablePais(true);
			this.view.setPaisRequired(termoRecusa);

			this.view.setEnableDataEntradaBrasil(true);
			this.view.setDataEntradaBrasilRequired(termoRecusa);
		}
	}

	@Override
	public void calculateCampoGestante(Sexo sexo, Date dataNasc,
			Date dataAtendimento) {
		// Without a sex the pregnancy fields keep whatever state they had.
		if (sexo == null) {
			return;
		}
		if (sexo.equals(Sexo.FEMININO) || sexo.equals(Sexo.INDETERMINADO)) {
			// For female or indeterminate sex the fields are disabled only when both dates are
			// known and the age falls outside the min–max pregnancy limits; a missing date leaves
			// them enabled.
			if (dataNasc != null && dataAtendimento != null
					&& (EsusDataUtil.calcularAnosEntreDatas(dataNasc,
							dataAtendimento) < DatatypeConstants.IDADE_MINIMA_GESTANTE.intValue()
							|| EsusDataUtil.calcularAnosEntreDatas(dataNasc,
									dataAtendimento) > DatatypeConstants.IDADE_MAXIMA_GESTANTE
									.intValue())) {
				this.view.setEnableEhGestante(false);
				this.view.setEnableDetalheMaternidade(false);
			} else {
				this.view.setEnableEhGestante(true);
				this.view.setEnableDetalheMaternidade(true);
			}
		} else {
			// Any other sex always disables both pregnancy fields.
			this.view.setEnableEhGestante(false);
			this.view.setEnableDetalheMaternidade(false);
		}
	}

	@Override
	public void loadCidadao(final CadastroIndividualForm cadastroIndividualForm) {
		final IdentificacaoUsuarioCidadaoForm identificacaoUsuarioCidadaoForm = cadastroIndividualForm
				.getIdentificacaoUsuarioCidadao();

		// Baseline is the CPF/CNS in the manager's form, compared against the submitted form. If
		// they are equal, no lookup happens. Note that CpfCnsValue takes CNS first, then CPF.
		final String cpfInicial = this.manager.getForm()
				.getIdentificacaoUsuarioCidadao().getCpf();
		final String cnsInicial = this.manager.getForm()
				.getIdentificacaoUsuarioCidadao().getCns();
		final CpfCnsValue cpfCnsInicial = new CpfCnsValue(cnsInicial, cpfInicial);

		final CpfCnsValue cpfCnsCadastroIndividual = new CpfCnsValue(
				identificacaoUsuarioCidadaoForm.getCns(),
				identificacaoUsuarioCidadaoForm.getCpf());

		if (cpfCnsInicial.equals(cpfCnsCadastroIndividual)) {
			return;
		}

		// A match opens the confirmation and sets the blocking flag; no match just clears the
		// flag.
		final CidadaoForm cidadaoForm = this.loadCidadaoForm(cpfCnsCadastroIndividual);
		if (cidadaoForm != null) {
			this.lookingForCidadao = true;

			this.view.confirmarAlteracaoCpfCns(
					cidadaoForm, new YesNoAction() {

						private static final long serialVersionUID = 1L;

						@Override
						public void yes() {
							CadastroIndividualDetailPresenterImpl.this
									.preencherInformacoesCidadao(cadastroIndividualForm,
											cidadaoForm, true);
							CadastroIndividualDetailPresenterImpl.this.lookingForCidadao = false;
						}

						@Override
						public void no() {
							cadastroIndividualForm.getIdentificacaoUsuarioCidadao()
									.setCpf(null);
							cadastroIndividualForm.getIdentificacaoUsuarioCidadao()
									.setCns(null);
							CadastroIndividualDetailPresenterImpl.this
									.resetCpfCnsCidadao();
							CadastroIndividualDetailPresenterImpl.this.lookingForCidadao = false;
						}
					}, cpfCnsCadastroIndividual.isCpfTyped() ? "CPF" : "CNS");
		} else {
			this.lookingForCidadao = false;
		}

	}

	/**
	 * For a new record the CPF/CNS field is emptied; when editing or updating it is restored to
	 * the values held by the manager's form.
	 */
	protected void resetCpfCnsCidadao() {
		if (!this.isEditingOrUpdating()) {
			this.view.setCpfCns(new CpfCnsValue(null, null));
		} else {
			final String cpf = this.manager.getForm()
					.getIdentificacaoUsuarioCidadao().getCpf();
			final String cns = this.manager.getForm()
					.getIdentificacaoUsuarioCidadao().getCns();

			this.view.setCpfCns(new CpfCnsValue(cns, cpf));
		}
	}

	/**
	 * Counts as editing when the mode is EDIT or when an origin ficha uuid came in on the URL.
	 */
	private boolean isEditingOrUpdating() {
		return ModePath.EDIT.equals(this.mode)
				|| !StringUtils.isBlank(this.uuidFichaOrigem);
	}

	/**
	 * Queries only when the typed value is not blank. A valid CNS takes precedence, and the CPF is
	 * tried only when the CNS is invalid; if neither is valid the result is null, which
	 * loadCidadao treats as no match.
	 */
	private CidadaoForm loadCidadaoForm(final CpfCnsValue cpfCns) {
		if (StringUtils.isNotBlank(cpfCns.getValue())) {
			final String numeroCartaoSus = cpfCns.getCns();
			if (FieldValidator.isValidCNS(numeroCartaoSus)) {
				return this.cidadaoService.getCidadaoFormByCns(numeroCartaoSus);
			} else if (FieldValidator.isValidCPF(cpfCns.getCpf())) {
				return this.cidadaoService.getCidadaoFormByCpf(cpfCns.getCpf(), null);
			}
		}
		return null;
	}

	private void preencherInformacoesCidadao(
			final CadastroIndividualForm cadastroIndividualForm,
			final CidadaoForm cidadaoForm,
			final boolean update) {
		// With update false nothing is copied and the view is not refreshed.
		if (update) {
			final IdentificacaoUsuarioCidadaoForm identificacaoUsuarioCidadao = cadastroIndividualForm
					.getIdentificacaoUsuarioCidadao();
			identificacaoUsuarioCidadao.setCns(cidadaoForm.getCns());
			identificacaoUsuarioCidadao.setCpf(cidadaoForm.getCpf());
			identificacaoUsuarioCidadao.setNomeCidadao(cidadaoForm.getNomeCompleto());
			identificacaoUsuarioCidadao.setNomeSocial(cidadaoForm.getNomeSocial());
			identificacaoUsuarioCidadao.setNomeMaeCidadao(cidadaoForm.getNomeMae());
			identificacaoUsuarioCidadao
					.setDesconheceNomeMae(cidadaoForm.getDesconheceNomeMae());
			identificacaoUsuarioCidadao.setNomePaiCidadao(cidadaoForm.getNomePai());
			identificacaoUsuarioCidadao
					.setDesconheceNomePai(cidadaoForm.getDesconheceNomePai());
			identificacaoUsuarioCidadao
					.setDataNascimentoCidadao(cidadaoForm.getDataNascimento());
			identificacaoUsuarioCidadao.setSexoCidadao(cidadaoForm.getSexo());
			identificacaoUsuarioCidadao
					.setNumeroNisPisPasep(cidadaoForm.getNisPisPasep());
			identificacaoUsuarioCidadao.setRacaCorCidadao(RacaCorDbEnum
					.getDbEnumById(cidadaoForm.getRacaCor().getRacaCorId()));
			identificacaoUsuarioCidadao.setEtnia(cidadaoForm.getEtnia());
			identificacaoUsuarioCidadao
					.setNacionalidadeCidadao(cidadaoForm.getNacionalidade());
			identificacaoUsuarioCidadao
					.setPaisSelectDto(cidadaoForm.getPaisNascimento());
			identificacaoUsuarioCidadao.setLocalidadeSelectDto(
					cidadaoForm.getMunicipioNascimento() != null
							? cidadaoForm.getMunicipioNascimento()
							: null);
			identificacaoUsuarioCidadao
					.setNumeroCelularCidadao(cidadaoForm.getTelefoneCelular());
			identificacaoUsuarioCidadao
					.setDtNaturalizacao(cidadaoForm.getDataNaturalizacao());
			identificacaoUsuarioCidadao
					.setPortariaNaturalizacao(cidadaoForm.getPortariaNaturalizacao());
			identificacaoUsuarioCidadao
					.setDtEntradaBrasil(cidadaoForm.getDataEntradaBrasil());
			identificacaoUsuarioCidadao.setEmailCidadao(cidadaoForm.getEmail());
			// Micro-area and out-of-area flags come from the citizen's address.
			identificacaoUsuarioCidadao.setMicroArea(cidadaoForm.getEndereco().getMicroArea());
			identificacaoUsuarioCidadao.setForaArea(cidadaoForm.getEndereco().getForaArea());

			final InformacoesSocioDemograficasForm informacoesSocioDemograficasForm = cadastroIndividualForm
					.getInformacoesSocioDemograficasForm();
			// Both "wants to inform" statuses are copied as they are, including null.
			informacoesSocioDemograficasForm
					.setStatusDesejaInformarOrientacaoSexual(
							cidadaoForm.getDesejaInformarOrientacaoSexual());
			informacoesSocioDemograficasForm
					.setStatusDesejaInformarIdentidadeGenero(
							cidadaoForm.getDesejaInformarIdentidadeGenero());

			// Orientation and gender identity are copied only when their status is TRUE; for null
			// or false, the form keeps its previous answer for that question.
			if (Boolean.TRUE.equals(cidadaoForm.getDesejaInformarOrientacaoSexual())) {
				informacoesSocioDemograficasForm
						.setOrientacaoSexualCidadao(PerguntaDetalheDbEnum.getDbEnumById(
								cidadaoForm.getOrientacaoSexualDbEnum().getId()));
			}
			if (Boolean.TRUE.equals(cidadaoForm.getDesejaInformarIdentidadeGenero())) {
				informacoesSocioDemograficasForm
						.setIdentidadeGenero(PerguntaDetalheDbEnum.getDbEnumById(
								cidadaoForm.getIdentidadeGeneroDbEnum().getId()));
			}

			// Pushes both sections back to the view so the screen shows the copied values.
			this.view.fillInOrientacaoSexualIdentidadeGenero(
					informacoesSocioDemograficasForm);
			this.view.fillInIdentificacaoUsuarioCidadao(identificacaoUsuarioCidadao);
		}
	}

	@Override
	protected CadastroIndividualDetailViewParameters getViewParameters()
			throws Exception {
		final CadastroIndividualDetailViewParameters cadastroIndividualDetailViewParameters = super.getViewParameters();
		// Header presenter is built with the parent presenter's municipio id and the CBO codes
		// from the LATEST validation group.
		cadastroIndividualDetailViewParameters.setBaseHeaderFichaCdsPresenter(
				BaseHeaderFichaCdsPresenterImpl.newInstanceAllCombos(
						this.presenter.getMunicipioId(),
						FichaCadastroIndividualCboValidationGroup.LATEST
								.getValues()));
		cadastroIndividualDetailViewParameters
				.setPresenterPais(new PaisSelectDtoTypedComboPresenter());
		cadastroIndividualDetailViewParameters
				.setPresenterLocalidade(new LocalidadeSelectDtoTypedComboPresenter());
		cadastroIndividualDetailViewParameters
				.setCboPresenter(new CboSelectDtoTypedComboPresenter());
		cadastroIndividualDetailViewParameters
				.setPovoComunidadePresenter(
						new PovoComunidadeTradicionalSelectDtoTypedComboPresenter());
		cadastroIndividualDetailViewParameters
				.setPovoComunidadeDtoConverter(
						new StringPovoComunidadeTradicionalDtoPresenterConverter());
		// Update flag comes from the path, which readUrl filled.
		cadastroIndividualDetailViewParameters
				.setAtualizar(this.path.getIsAtualizar());
		// View receives the pilot flag so it can show or hide the socio-educational fields.
		cadastroIndividualDetailViewParameters.setFlagPilotoSocioeducativo(isPilotoSocioeducativoEnabled());
		return cadastroIndividualDetailViewParameters;
	}

	@Override
	protected SimpleResource getResource() throws Exception {
		return Resources.cds.cadastroIndividual;
	}

	@Override
	public boolean readUrl(final WebFlowURL url) throws Exception {
		// Local state is stored before super.readUrl, so anything triggered there already sees
		// these values.
		this.isAtualizar = url.getParameterAsBoolean("isAtualizarCidadao", false);
		this.getPath().setIsAtualizar(isAtualizar);
		this.uuidFichaOrigem = url.getParameterAsString("uuidCadastroIndividual",
				null);
		this.uuidGrupo = url.getParameterAsString(CadastroIndividualDetailPath.UUID_GRUPO, null);
		return super.readUrl(url);
	}

	@Override
	public void publishParameters(final WebFlowURL url) {
		// Writes the same three keys readUrl reads, so the state survives a URL round-trip.
		url.setParameter("uuidCadastroIndividual", this.uuidFichaOrigem);
		url.setParameter(CadastroIndividualDetailPath.UUID_GRUPO, this.uuidGrupo);
		url.setParameter("isAtualizarCidadao",
				this.getPath().getIsAtualizar());
		super.publishParameters(url);
	}

	@Override
	public void loadHistoricoCadastroIndividual() {
		// Navigates to the history listing filtered by group uuid; a failure is only logged, and
		// the user stays on this screen.
		final WebFlowURL url = this.path.getHistoricoPath()
				.newURL(this.app);

		url.setParameter(FichaCadastroIndividualHistoricoListingPath.UUID_GRUPO,
				this.uuidGrupo);

		try {
			this.app.go(url);
		} catch (final Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	public void calculateCriancaComQuemFica(final Date dataNascimento, final Date dataAtendimento) {
		// Unknown age (either date missing) enables the child group; otherwise it is enabled only
		// under 10, so age 9 enables it and age 10 disables it.
		final Integer idade = this.calculateIdade(dataNascimento, dataAtendimento);
		this.getView().enableDisableGroupCrianca(idade == null || idade < 10);
	}

	@Override
	public void calculateAtendimentoSocioeducativo(Date dataNascimento, Date dataAtendimento, Boolean adolescenteEmAtendimentoSocioeducativo) {
		// With the pilot flag off nothing changes. Otherwise the question is enabled for ages 12
		// to 21 inclusive or an unknown age, and the complementary fields also need a TRUE answer;
		// for example, age 22 disables both.
		if (this.isPilotoSocioeducativoEnabled()) {
			final Integer idade = this.calculateIdade(dataNascimento, dataAtendimento);
			final boolean enableEmAtendimento = idade == null || (idade >= 12 && idade <= 21);
			this.getView().setEnableAdolescenteEmAtendimentoSocioeducativo(enableEmAtendimento);
			this.getView().setEnableCamposComplementaresSocioeducativo(enableEmAtendimento && Boolean.TRUE.equals(adolescenteEmAtendimentoSocioeducativo));
		}
	}

	@Override
	public void goBack(final boolean forceParentReload) {
		// The back link is stored Base64-encoded and is decoded into a string with the platform
		// default charset before navigating.
		if (this.pecBackUrlLink != null) {
			this.app.forcePecGo(new String(Base64.getDecoder().decode(this.pecBackUrlLink)));
		} else {
			super.goBack(forceParentReload);
		}
	}

	@Override
	public boolean onSaveClicked(final CadastroIndividualForm form) {
		// With the pilot flag off, the three socio-educational values are cleared, so the form
		// passed on carries none of them; this happens even when the save is then blocked.
		if (!this.isPilotoSocioeducativoEnabled()) {
			final InformacoesSocioDemograficasForm sociodemografico = form.getInformacoesSocioDemograficasForm();
			sociodemografico.setStatusAtendimentoSocioeducativo(null);
			sociodemografico.setTipoAtendimentoSocioeducativo(null);
			sociodemografico.setTempoAtendimentoSocioeducativo(null);
		}
		// Save is refused, returning false, while a citizen confirmation is still pending.
		if (!this.lookingForCidadao) {
			return super.onSaveClicked(form);
		} else {
			return false;
		}
	}

	@Override
	public void checkRelacaoParentescoResponsavelFamiliar() {
		// Kinship to the family head is editable only when refusal is unchecked and the person is
		// not the family head.
		final boolean isRecusa = this.getView().isCheckedTermoRecusa();
		final boolean isResponsavel = this.getView().isResponsavelFamiliar();
		this.getView().setEnableRelacaoParentesco(!isRecusa && !isResponsavel);
	}

	/**
	 * Returns null when either date is missing; callers treat null as unknown age and enable their
	 * fields.
	 */
	private Integer calculateIdade(final Date dataNascimento, final Date dataAtendimento) {
		return dataNascimento == null || dataAtendimento == null
				? null
				: EsusDataUtil.calcularAnosEntreDatas(dataNascimento,
						dataAtendimento);
	}

	private boolean isPilotoSocioeducativoEnabled() {
		// Flag is checked on every call, so a change in its state takes effect on the next event.
		return this.flags.isEnabled(FlagPath.PILOTO_ATENDIMENTO_SOCIOEDUCATIVO);
	}

}
