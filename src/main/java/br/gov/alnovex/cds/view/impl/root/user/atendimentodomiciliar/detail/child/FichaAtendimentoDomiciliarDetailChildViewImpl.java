/*
 * Builds and drives the edit screen for one home-care attendance record, binding each widget to a
 * field of the form through fieldBinder. render creates the root layout and calls initComponents,
 * which stacks five sections in a fixed order: header, attendance type, evaluated conditions with
 * the CID10 and CIAP2 combos, procedures, and conduct/outcome. Only after that does render attach
 * the presenters from the parameters to the lookup combos. Handlers registered by method name
 * respond to changes in sex, attendance type and procedures, and fillIn replays the sex and type
 * rules after a record is loaded. The builders share a few mutable layout-data objects whose
 * margins are changed and reset around each add, so the order of steps inside them matters.
 */
package br.gov.alnovex.cds.view.impl.root.user.atendimentodomiciliar.detail.child;

import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.view.impl.databinding.StashField;
import br.gov.braretro.view.impl.detail.child.ErpBaseDetailChildViewImpl;
import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.alnovex.cds.view.impl.root.user.common.FichaImportadaAPartir620PanelInfo;
import br.gov.alnovex.cds.view.impl.util.InputUtil;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.ModalidadeAtencaoDomiciliarListFieldConverter;
import br.gov.alnovex.cds.view.impl.widget.combo.CiapSelectDtoTypedCombo;
import br.gov.alnovex.cds.view.impl.widget.combo.CidSelectDtoTypedCombo;
import br.gov.alnovex.cds.view.impl.widget.combo.LocalAtendimentoSelectDtoTypedCombo;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.CondutaEncaminhamentoADFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.OutrosSiaFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.TipoAtendimentoFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.TurnoFieldSetPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.MFichaAtendimentoIndividualChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.MFichaAtendimentoDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.child.FichaAtendimentoDomiciliarDetailChildPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.child.FichaAtendimentoDomiciliarDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.child.FichaAtendimentoDomiciliarDetailChildViewParameters;
import br.gov.bradebex.esus.cds.presenter.lookup.CiapSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.CidSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.filter.seletor.ciap.CiapSelectDto;
import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.bradebex.esus.sexo.select.SexoSelectDto;
import br.gov.bradebex.esus.util.converter.fieldconverter.SexoEnumSexoSelectDtoFieldConverter;
import br.gov.bradebex.esus.widgets.typedcombo.SexoSelectDtoTypedCombo;
import br.ufsc.bridge.pec.backend.integration.enums.SituacaoPresenteDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeDateInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.layouts.PeVerticalLayout;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;

import java.util.Arrays;
import java.util.Date;

public class FichaAtendimentoDomiciliarDetailChildViewImpl
		extends
		ErpBaseDetailChildViewImpl<FichaAtendimentoDomiciliarDetailChildPresenter, FichaAtendimentoDomiciliarChildForm, FichaAtendimentoDomiciliarDetailChildViewParameters>
		implements FichaAtendimentoDomiciliarDetailChildView {

	/**
	 * Root vertical layout of the view, created in render; every section builder adds its panel
	 * here, so it must exist before initComponents runs.
	 */
	private PeVerticalLayout layout;
	/**
	 * Shared layout data for full-width children; builders temporarily change its margins before
	 * an add and put them back afterwards, so later sections get the baseline margins.
	 */
	private PeVerticalData verticalDataFill;
	/**
	 * Shared left-aligned layout data for the header inputs; its marginTop is set to 10 only while
	 * the turno panel is added.
	 */
	private PeVerticalData verticalDataLeft;
	private PeHorizontalData horizontalDataFill;
	private PeHorizontalData horizontalDataLeft;
	protected PeTextInput txtCns;
	protected PeDateInput dteDataNascimento;
	private CiapSelectDtoTypedCombo comboCiap;
	private CidSelectDtoTypedCombo comboCid10;
	private OutrosSiaFieldSetPanel outrosSia;
	private PeCheckInput chkInicioAcompanhamentoPosObito;
	/**
	 * Widget-less holder bound to the visitaPosObito form field. It starts as true and is set to
	 * false only when the chosen attendance type is VISITA_DOMICILIAR_POS_OBITO.
	 */
	private StashField<Boolean> visitaPosObito;
	private SexoSelectDtoTypedCombo comboSexo;
	private LocalAtendimentoSelectDtoTypedCombo comboLocalAtendimento;
	private RespostaFormularioRadioGroupFieldSetPanel<AtencaoDomiciliarModalidadeDbEnum> radioGroupModalidadeAtencaoDomiciliar;
	private RespostaFormularioCheckGroupFieldSetPanel<SituacaoPresenteDbEnum> checkGroupCondicoesAvaliadas;
	private FieldSetPanel procedimentosFieldSetPanel;
	private RespostaFormularioCheckGroupFieldSetPanel<ProcedimentoDbEnum> checkGroupProcedimentosAd;
	private CondutaEncaminhamentoADFieldSetPanel radioGroupCondutaDesfecho;
	private TipoAtendimentoFieldSetPanel tipoAtendimentoPanel;

	/**
	 * Kept after render so slotOnSexoChanged can pass the citizen's sex to the presenter that
	 * drives the CIAP2 combo.
	 */
	private CiapSelectDtoTypedComboPresenter ciapComboPresenter;
	/**
	 * Same role as ciapComboPresenter, for the CID10 combo.
	 */
	private CidSelectDtoTypedComboPresenter cidComboPresenter;

	/**
	 * Common width, in pixels, for the header inputs and the turno panel, so that they line up in
	 * one column.
	 */
	private static final int GENERAL_WIDTH = 210;
	/**
	 * Used both as the caption of the modality group and as the label base, which
	 * setLabeFieldSetPanel pairs with a version that carries an extra suffix.
	 */
	private static final String MODALIDADE_AD_LABEL = "Modalidade AD";


	public FichaAtendimentoDomiciliarDetailChildViewImpl(PeFacesApplication app,
			FichaAtendimentoDomiciliarDetailChildPresenter presenter) {
		super(app, presenter);
	}

	@Override
	public void render(FichaAtendimentoDomiciliarDetailChildViewParameters param) throws T10Exception {
		super.render(param);
		this.layout = new PeVerticalLayout(this);

		// initComponents must run before the presenters are attached, because
		// comboLocalAtendimento, comboCid10 and comboCiap are only assigned inside it. Calling
		// setPresenter first would dereference null fields.
		initComponents(param.getIsFichaAPartirVersaoTransporte620(), param.getIsFichaImportada());

		this.comboLocalAtendimento.setPresenter(param.getLocalAtendimentoComboPresenter());
		this.cidComboPresenter = param.getCidComboPresenter();
		this.comboCid10.setPresenter(cidComboPresenter);
		this.ciapComboPresenter = param.getCiapComboPresenter();
		this.comboCiap.setPresenter(ciapComboPresenter);
	}

	private void initComponents(Boolean isFichaAPartirVersaoTransporte620, Boolean isFichaImportada) {

		this.verticalDataFill = new PeVerticalData();
		// Chained assignment that gives the fill data 10 on the left, right and bottom; marginTop
		// stays at its default until a builder sets it.
		this.verticalDataFill.marginLeft = this.verticalDataFill.marginRight = this.verticalDataFill.marginBottom = 10;
		this.verticalDataFill.horizontalAlignment = PeHorizontalAlignment.FILL;

		this.verticalDataLeft = new PeVerticalData();
		this.verticalDataLeft.marginLeft = 10;
		this.verticalDataLeft.horizontalAlignment = PeHorizontalAlignment.LEFT;

		this.horizontalDataFill = new PeHorizontalData();
		this.horizontalDataFill.horizontalAlignment = PeHorizontalAlignment.FILL;
		this.horizontalDataFill.verticalAlignment = PeVerticalAlignment.MIDDLE;
		this.horizontalDataFill.marginLeft = this.horizontalDataFill.marginTop = this.horizontalDataFill.marginRight = this.horizontalDataFill.marginBottom = 10;

		this.horizontalDataLeft = new PeHorizontalData();
		this.horizontalDataLeft.horizontalAlignment = PeHorizontalAlignment.LEFT;
		this.horizontalDataLeft.verticalAlignment = PeVerticalAlignment.MIDDLE;
		this.horizontalDataLeft.marginTop = 10;

		this.visitaPosObito = new StashField<Boolean>(Boolean.class);
		// Defaults to true so a record counts as not a post-death visit until
		// slotOnTipoAtendimentoChanged sees that type.
		this.visitaPosObito.setFieldValue(true);
		this.fieldBinder.bind(MFichaAtendimentoDomiciliarChildForm.meta.visitaPosObito, visitaPosObito);

		// The call order fixes the top-to-bottom order of the sections in layout. It also decides
		// which shared margin values each section sees when it is added.
		createHeaderGroupPanel();
		createTipoAtendimentoGroup();
		createSituacoesPresentesPanel(isFichaAPartirVersaoTransporte620, isFichaImportada);
		createProcedimentosADPanel();
		createCondutaDesfechoPanel();
	}

	private void createHeaderGroupPanel() {
		PeVerticalPanel.Attributes attributes = new PeVerticalPanel.Attributes();
		attributes.setSpacing(10);

		PeVerticalPanel headerPanel = new PeVerticalPanel(attributes);
		headerPanel.setSkinFromCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE.getCss());

		// Only the turno panel gets a 10-pixel top gap inside the header. Resetting to 0 right
		// after the add keeps the remaining header inputs flush.
		this.verticalDataLeft.marginTop = 10;
		// The read-only flag is passed to the constructor and also applied through setEnable, so
		// the panel is both built and kept disabled when the screen is read-only.
		TurnoFieldSetPanel turno = new TurnoFieldSetPanel(!this.param.isReadOnly());
		turno.setEnable(!this.param.isReadOnly());
		turno.setWidth(GENERAL_WIDTH);
		headerPanel.add(turno, verticalDataLeft);
		this.fieldBinder.bind(MFichaAtendimentoDomiciliarChildForm.meta.turno, turno);
		this.verticalDataLeft.marginTop = 0;

		PeTextInput.Attributes attrs = new PeTextInput.Attributes();
		attrs.setLabel("CPF / CNS do cidadão", true);
		// Digits only, at most 15 characters. The converter gets the read-only flag, so conversion
		// can depend on whether the value is only being displayed.
		InputUtil.setOnlyDigit(attrs);
		attrs.setMaxLength(15);
		attrs.setEnable(!this.param.isReadOnly());
		attrs.setWidth(GENERAL_WIDTH);
		txtCns = new PeTextInput(attrs);
		headerPanel.add(txtCns, verticalDataLeft);
		this.fieldBinder.bind(MFichaAtendimentoDomiciliarChildForm.meta.cpfCns(), txtCns, new CpfCnsValueConverter(this.param.isReadOnly()));

		PeDateInput.Attributes dateAttrs = new PeDateInput.Attributes();
		InputUtil.setLabelRequired(dateAttrs, "Data de nascimento", true);
		// The upper bound is captured once, when the header is built, so a birth date later than
		// the moment of rendering is rejected.
		dateAttrs.setMaxValue(new Date());
		dateAttrs.setEnable(!this.param.isReadOnly());
		dateAttrs.setWidth(GENERAL_WIDTH);
		dteDataNascimento = new PeDateInput(dateAttrs);
		headerPanel.add(dteDataNascimento, verticalDataLeft);
		this.fieldBinder.bind(MFichaAtendimentoDomiciliarChildForm.meta.dataNascimento, dteDataNascimento);

		comboSexo = new SexoSelectDtoTypedCombo();
		comboSexo.setLabel("Sexo&nbsp;\u263c", true);
		// PeDelegate refers to the handler by its name as a string. Renaming slotOnSexoChanged
		// without updating this string would unlink the handler.
		comboSexo.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnSexoChanged"));
		comboSexo.setWidth(GENERAL_WIDTH);
		comboSexo.setEnable(!this.param.isReadOnly());
		headerPanel.add(comboSexo, verticalDataLeft);
		this.fieldBinder.bind(MFichaAtendimentoDomiciliarChildForm.meta.sexo, comboSexo, new SexoEnumSexoSelectDtoFieldConverter());

		TypedComboInput.Attributes attrsLocal = new TypedComboInput.Attributes();
		InputUtil.setLabelRequired(attrsLocal, "Local de atendimento", true);
		attrsLocal.setEnable(!this.param.isReadOnly());
		attrsLocal.setWidth(GENERAL_WIDTH);
		// The drop-down list may be wider (280) than the 210-pixel input, so longer place names
		// stay readable.
		attrsLocal.setListMinWidth(280);
		comboLocalAtendimento = new LocalAtendimentoSelectDtoTypedCombo(attrsLocal);
		headerPanel.add(comboLocalAtendimento, verticalDataLeft);
		this.fieldBinder.bind(MFichaAtendimentoDomiciliarChildForm.meta.localDeAtendimento(), comboLocalAtendimento);

		PeVerticalPanel.Attributes radioAttrs = new PeVerticalPanel.Attributes();
		radioGroupModalidadeAtencaoDomiciliar = new RespostaFormularioRadioGroupFieldSetPanel<AtencaoDomiciliarModalidadeDbEnum>(radioAttrs);

		GroupFieldSetPanelBooleanInput.Attributes<AtencaoDomiciliarModalidadeDbEnum> groupAttrs = new GroupFieldSetPanelBooleanInput.Attributes<AtencaoDomiciliarModalidadeDbEnum>(3);
		groupAttrs.setCaption(MODALIDADE_AD_LABEL);
		// A fixed radio group name, so the modality options act as one single-choice group.
		groupAttrs.setGroupRadioName("ADRadio");
		groupAttrs.setEnable(!this.param.isReadOnly());
		// Only the values returned by getModalidadesAd become options, not every constant of the
		// enum.
		groupAttrs.setValues(AtencaoDomiciliarModalidadeDbEnum.getModalidadesAd());
		this.radioGroupModalidadeAtencaoDomiciliar.render(groupAttrs);
		// The second label appends the same suffix used on the Sexo label.
		// slotOnTipoAtendimentoChanged later swaps it back to the plain label for post-death
		// visits.
		this.radioGroupModalidadeAtencaoDomiciliar.setLabeFieldSetPanel(MODALIDADE_AD_LABEL, MODALIDADE_AD_LABEL + "&nbsp;\u263c");

		headerPanel.add(this.radioGroupModalidadeAtencaoDomiciliar, verticalDataFill);
		// The list converter sits between the single-choice radio group and the form's
		// atencaoDomiciliarModalidade field.
		this.fieldBinder.bind(MFichaAtendimentoDomiciliarChildForm.meta.atencaoDomiciliarModalidade, this.radioGroupModalidadeAtencaoDomiciliar, new ModalidadeAtencaoDomiciliarListFieldConverter());

		// No widget is built for codigoAtendimento; this field is passed to fieldBinder.stash
		// rather than bound. Its meta comes from MFichaAtendimentoIndividualChildForm, not the
		// home-care meta used everywhere else.
		this.fieldBinder.stash(MFichaAtendimentoIndividualChildForm.meta.codigoAtendimento);

		// The header gets a 10-pixel top gap in the root layout. marginTop is then reset to 0 so
		// the next sections, which reuse verticalDataFill, have no extra gap.
		this.verticalDataFill.marginTop = 10;
		layout.add(headerPanel, verticalDataFill);
		this.verticalDataFill.marginTop = 0;
	}

	private void createTipoAtendimentoGroup() {
		TipoAtendimentoFieldSetPanel.Attributes attributes = new TipoAtendimentoFieldSetPanel.Attributes();
		attributes.setEnable(!this.param.isReadOnly());
		// The attendance type choices come from the view parameters, not from an enum listed here.
		attributes.setTipoAtendimento(this.param.getTipoAtendimentoAd());
        // Any change of attendance type runs slotOnTipoAtendimentoChanged, which may disable and
        // clear three other groups.
        attributes.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnTipoAtendimentoChanged"));

		this.tipoAtendimentoPanel = new TipoAtendimentoFieldSetPanel(attributes);
		this.fieldBinder.bind(MFichaAtendimentoDomiciliarChildForm.meta.tipoDeAtendimento, this.tipoAtendimentoPanel);

		layout.add(this.tipoAtendimentoPanel, verticalDataFill);

	}

	private void createSituacoesPresentesPanel(Boolean isFichaAPartirVersaoTransporte620, Boolean isFichaImportada) {
		PeVerticalPanel headerPanel = new PeVerticalPanel();
		// Both children of this inner panel are meant to get a small left margin of 3. The root
		// layout then adds the fieldset with marginLeft put back to 10.
		this.verticalDataFill.marginLeft = 3;
		headerPanel.add(createCheckGroupCondicoes(), verticalDataFill);
		// Java evaluates createCidCiapFieldSet before this add runs. That method leaves marginLeft
		// and marginTop at 0, so this second add happens with those values.
		headerPanel.add(createCidCiapFieldSet(isFichaAPartirVersaoTransporte620, isFichaImportada), verticalDataFill);

		FieldSetPanel fieldsetPanel = new FieldSetPanel("Condição(ões) avaliada(s)");
		fieldsetPanel.setEnable(!this.param.isReadOnly());
		fieldsetPanel.setContent(headerPanel);
		verticalDataFill.marginLeft = 10;
		layout.add(fieldsetPanel, verticalDataFill);
	}

	private RespostaFormularioCheckGroupFieldSetPanel<SituacaoPresenteDbEnum> createCheckGroupCondicoes() {
		GroupFieldSetPanelBooleanInput.Attributes<SituacaoPresenteDbEnum> groupAttrs = new GroupFieldSetPanelBooleanInput.Attributes<SituacaoPresenteDbEnum>(1);
		// The enum's class name serves as a group name that no other group on the screen uses.
		groupAttrs.setGroupRadioName(SituacaoPresenteDbEnum.class.getName());
		groupAttrs.setEnable(!this.param.isReadOnly());
		// Every SituacaoPresenteDbEnum constant becomes a check option, in declaration order.
		groupAttrs.setValues(Arrays.asList(SituacaoPresenteDbEnum.values()));

		checkGroupCondicoesAvaliadas = new RespostaFormularioCheckGroupFieldSetPanel<SituacaoPresenteDbEnum>();
		checkGroupCondicoesAvaliadas.render(groupAttrs);

		this.fieldBinder.bind(MFichaAtendimentoDomiciliarChildForm.meta.condicoesAvaliadas, checkGroupCondicoesAvaliadas);
		return checkGroupCondicoesAvaliadas;
	}

	private PeVerticalPanel createCidCiapFieldSet(Boolean isFichaAPartirVersaoTransporte620, Boolean isFichaImportada) {
		PeVerticalPanel panel = new PeVerticalPanel();
		verticalDataFill.marginLeft = 10;
		verticalDataFill.marginTop = 10;
		// Both flags are Boolean objects unboxed by &&, so each must be non-null or a
		// NullPointerException is thrown. The info panel appears only when the record is imported
		// and has the 620 transport-version flag.
		if(isFichaAPartirVersaoTransporte620 && isFichaImportada) {
			panel.add(createFichaImportadaAPartir620Panel(), verticalDataFill);
		}
		// CID10 comes before CIAP2 because the adds happen in this order.
		panel.add(createCIDCombo(), verticalDataFill);
		panel.add(createCIAPCombo(), verticalDataFill);
		// Resetting to 0 here, rather than back to 3, determines the margins
		// createSituacoesPresentesPanel uses for its next add.
		verticalDataFill.marginLeft = 0;
		verticalDataFill.marginTop = 0;
		panel.setSkinFromCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE.getCss());
		return panel;
	}

	private PeHorizontalPanel createFichaImportadaAPartir620Panel() {
		PeHorizontalPanel ciapCid620HorizontalPanel = new PeHorizontalPanel();
		// Left-aligned horizontally, but filling the panel vertically.
		PeHorizontalData ciapCid620HorizontalData = new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.FILL);
		FichaImportadaAPartir620PanelInfo ciapCid620PanelInfo = new FichaImportadaAPartir620PanelInfo();
		ciapCid620HorizontalPanel.add(ciapCid620PanelInfo, ciapCid620HorizontalData);

		return ciapCid620HorizontalPanel;

	}

	private CidSelectDtoTypedCombo createCIDCombo() {
		TypedComboInput.Attributes attrsCombo = new TypedComboInput.Attributes();

		attrsCombo.setLabel("CID10", false);
		// The combo always starts disabled. slotOnSexoChanged enables it only after a sex is
		// chosen on an editable screen, so a read-only screen keeps it disabled.
		attrsCombo.setEnable(false);
		comboCid10 = new CidSelectDtoTypedCombo(attrsCombo);
		if (!this.param.isReadOnly()) {
			// The hint explaining why the combo is disabled is shown only on editable screens.
			// slotOnSexoChanged removes it by setting the hint to null.
			comboCid10.setHint("Campo desabilitado pois o sexo não foi informado");
		}

		this.fieldBinder.bind(MFichaAtendimentoDomiciliarChildForm.meta.codigoCid10ProblemaCondicaoAvaliadaOutros(), comboCid10);

		return comboCid10;
	}

	private CiapSelectDtoTypedCombo createCIAPCombo() {
		TypedComboInput.Attributes attrsCombo = new TypedComboInput.Attributes();

		attrsCombo.setLabel("CIAP2", false);
		// Same gating as the CID10 combo: disabled until slotOnSexoChanged sees a chosen sex.
		attrsCombo.setEnable(false);
		comboCiap = new CiapSelectDtoTypedCombo(attrsCombo);
		if (!this.param.isReadOnly()) {
			comboCiap.setHint("Campo desabilitado pois o sexo não foi informado");
		}

		this.fieldBinder.bind(MFichaAtendimentoDomiciliarChildForm.meta.codigoCiapProblemaCondicaoAvaliadaOutros(), comboCiap);

		return comboCiap;
	}

	private void createProcedimentosADPanel() {
		PeVerticalPanel headerPanel = new PeVerticalPanel();
		this.verticalDataFill.marginLeft = 3;
		headerPanel.add(createProcedimentos(), verticalDataFill);
		headerPanel.add(createOutrosSia(), verticalDataFill);

		procedimentosFieldSetPanel = new FieldSetPanel("Procedimentos");
		procedimentosFieldSetPanel.setEnable(!this.param.isReadOnly());
		procedimentosFieldSetPanel.setContent(headerPanel);
		verticalDataFill.marginLeft = 10;
		layout.add(procedimentosFieldSetPanel, verticalDataFill);
	}

	private RespostaFormularioCheckGroupFieldSetPanel<ProcedimentoDbEnum> createProcedimentos() {
		GroupFieldSetPanelBooleanInput.Attributes<ProcedimentoDbEnum> groupAttrs = new GroupFieldSetPanelBooleanInput.Attributes<ProcedimentoDbEnum>(1);
		groupAttrs.setGroupRadioName(ProcedimentoDbEnum.class.getName());
		groupAttrs.setEnable(!this.param.isReadOnly());
		// Only the procedures from getProcedimentosAd are offered. Anything else has to be entered
		// through the Outros Procedimentos panel.
		groupAttrs.setValues(ProcedimentoDbEnum.getProcedimentosAd());

		checkGroupProcedimentosAd = new RespostaFormularioCheckGroupFieldSetPanel<ProcedimentoDbEnum>();
		this.checkGroupProcedimentosAd.render(groupAttrs);
		// Both this group and the Outros Procedimentos list run slotOnProcedimentosChanged, so a
		// change in either clears the shared error state.
		this.checkGroupProcedimentosAd.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnProcedimentosChanged"));

		this.fieldBinder.bind(MFichaAtendimentoDomiciliarChildForm.meta.procedimentosAd, checkGroupProcedimentosAd);
		return checkGroupProcedimentosAd;
	}

	private OutrosSiaFieldSetPanel createOutrosSia() {
		OutrosSiaFieldSetPanel.Attributes attrs = new OutrosSiaFieldSetPanel.Attributes();
		attrs.setSiaTypedComboPresenter(this.param.getSiaTypedComboPresenter());
		attrs.setReadOnly(this.param.isReadOnly());
		attrs.setLabel("Outros Procedimentos");
		// The same handler name as the check group, so editing the free list also clears the
		// Procedimentos error.
		attrs.setFlexListChanged(new PeDelegate(this, "slotOnProcedimentosChanged"));
		outrosSia = new OutrosSiaFieldSetPanel(attrs);

		this.fieldBinder.bind(MFichaAtendimentoDomiciliarChildForm.meta.siaSelectDtos, outrosSia);
		return outrosSia;
	}

	private void createCondutaDesfechoPanel() {
		// The constructor receives the read-only flag directly. The field keeps the panel so the
		// presenter can call disableCondutaDesfecho and enableCondutaDesfecho later.
		CondutaEncaminhamentoADFieldSetPanel condutaEncaminhamentoADFieldSetPanel = new CondutaEncaminhamentoADFieldSetPanel("Conduta / Desfecho", true, this.param.isReadOnly());
		this.radioGroupCondutaDesfecho = condutaEncaminhamentoADFieldSetPanel;
		this.fieldBinder.bind(MFichaAtendimentoDomiciliarChildForm.meta.condutaDesfecho, condutaEncaminhamentoADFieldSetPanel);
		layout.add(condutaEncaminhamentoADFieldSetPanel, this.verticalDataFill);
	}

	protected void slotOnInicioAcompanhamento(PeEventObject event) {
		if (this.chkInicioAcompanhamentoPosObito.getFieldValue() == true) {
			this.presenter.disableCondutaDesfecho();
		} else {
			this.presenter.enableCondutaDesfecho();
		}
	}

	/**
	 * Called by the attendance-type panel and directly from fillIn with a null event. It reads the
	 * current value from the panel and ignores the event object.
	 */
	protected void slotOnTipoAtendimentoChanged(PeEventObject event) {
	    TipoAtendimentoDbEnum tipoAtendimento = this.tipoAtendimentoPanel.getFieldValue();
	    boolean isVisitaPosObito = TipoAtendimentoDbEnum.VISITA_DOMICILIAR_POS_OBITO == tipoAtendimento;
	    
		// Stores the inverse of the post-death check, for example false for
		// VISITA_DOMICILIAR_POS_OBITO and true for any other type or no selection.
		this.visitaPosObito.setFieldValue(!isVisitaPosObito);
		this.radioGroupModalidadeAtencaoDomiciliar.setEnable(!isVisitaPosObito);
		this.checkGroupCondicoesAvaliadas.setEnable(!isVisitaPosObito);
		this.checkGroupProcedimentosAd.setEnable(!isVisitaPosObito);
		// Post-death visits get the plain label; every other type gets the label with the suffix,
		// matching the enabled state set just above.
		this.radioGroupModalidadeAtencaoDomiciliar.setLabeFieldSetPanel(MODALIDADE_AD_LABEL, MODALIDADE_AD_LABEL + (isVisitaPosObito ? "" : "&nbsp;\u263c"));
		// Clears any earlier validation error on the modality group, whichever way the type
		// changed, so a stale message does not stay on a group that may now be disabled.
		this.radioGroupModalidadeAtencaoDomiciliar.clearInvalid();
		
		// Values are cleared only when switching to a post-death visit. Switching back re-enables
		// the groups but leaves them empty.
		if(isVisitaPosObito) {
		    this.radioGroupModalidadeAtencaoDomiciliar.clearFieldValue();
		    this.checkGroupCondicoesAvaliadas.clearFieldValue();
		    this.checkGroupProcedimentosAd.clearFieldValue();
		}
	}

	protected void slotOnSexoChanged(PeEventObject event) {
		// Runs before the early return, so clearing the combo still removes the error mark.
		comboSexo.clearInvalid();
		
		SexoSelectDto sexoSelectedDto = comboSexo.getFieldValue();
		// On read-only screens or with no sex chosen, nothing more happens and the CID10 and CIAP2
		// combos keep their current enabled state and selection.
		if (this.param.isReadOnly() || sexoSelectedDto == null) {
			return;
		}
		Sexo sexoValue = Sexo.getSexoById(sexoSelectedDto.getId());

		// The presenter gets the sex before the combo is enabled, so the first lookup is already
		// made with the citizen's sex.
		ciapComboPresenter.setSexoCidadao(sexoValue);
		comboCiap.setEnable(true);
		comboCiap.setHint(null);
		CiapSelectDto ciapSelected = this.comboCiap.getFieldValue();
		if (ciapSelected != null) {
			// A selected code is kept when the citizen's sex is INDETERMINADO or the code's sex is
			// AMBOS. Otherwise it is cleared if its sex differs from the citizen's: for a citizen
			// of one sex, a code restricted to the other sex is removed, while a code marked AMBOS
			// stays.
			if (!Sexo.INDETERMINADO.equals(sexoValue) && !Sexo.AMBOS.equals(ciapSelected.getSexoCiap()) && !sexoValue.equals(ciapSelected.getSexoCiap())) {
				comboCiap.clearFieldValue();
			}
		}

		// The same presenter, enable and compatibility steps are repeated for CID10, using
		// getSexoCid.
		cidComboPresenter.setSexoCidadao(sexoValue);
		comboCid10.setEnable(true);
		comboCid10.setHint(null);
		CidSelectDto cidSelected = this.comboCid10.getFieldValue();
		if (cidSelected != null) {
			if (!Sexo.INDETERMINADO.equals(sexoValue) && !Sexo.AMBOS.equals(cidSelected.getSexoCid()) && !sexoValue.equals(cidSelected.getSexoCid())) {
				comboCid10.clearFieldValue();
			}
		}
	}

	@Override
	public void fillIn(FichaAtendimentoDomiciliarChildForm form) throws T10Exception {
		super.fillIn(form);
		// Runs after super.fillIn so it reads the loaded sex. On an editable screen this enables
		// CID10 and CIAP2 and drops loaded codes that do not match the sex.
		slotOnSexoChanged(null);
		// The tipo de atendimento rule enables the groups, so it runs only when editable.
		if (!this.param.isReadOnly()) {
			slotOnTipoAtendimentoChanged(null);
		}
	}

	/**
	 * Procedure errors are shown on the whole fieldset by markInvalid, so both the fieldset mark
	 * and the free-list mark must be cleared here.
	 */
	protected void slotOnProcedimentosChanged(PeEventObject event) {
		this.procedimentosFieldSetPanel.clearInvalid();
		this.outrosSia.clearInvalid();
	}

	@Override
	public void disableCondutaDesfecho() {
		// The value is cleared before disabling, so a disabled group does not send an old outcome
		// back into the form.
		radioGroupCondutaDesfecho.clearFieldValue();
		radioGroupCondutaDesfecho.disable();
	}

	@Override
	public void enableCondutaDesfecho() {
		// Only re-enables the group; the value cleared in disableCondutaDesfecho is not restored.
		radioGroupCondutaDesfecho.enable();
	}

	@Override
	public void markInvalid(CoreValidationException error) {
		// super handles errors for the bound fields. The procedimentosAd error is then looked up
		// by its alias and shown on the enclosing Procedimentos fieldset, so it covers the check
		// group and the Outros Procedimentos list together.
		super.markInvalid(error);

		Exception procedimentosException = error.getErrors().get(MFichaAtendimentoDomiciliarChildForm.meta.procedimentosAd.getAlias());

		if (procedimentosException != null) {
			procedimentosFieldSetPanel.markInvalid(procedimentosException.getMessage());
		}
	}

}
