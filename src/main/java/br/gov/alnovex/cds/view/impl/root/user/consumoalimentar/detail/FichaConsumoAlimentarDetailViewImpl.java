/*
 * Builds and drives the detail screen of a food-consumption record, made of a header panel for the
 * professional and attendance date, a patient block (CPF/CNS, birth date, sex, care location) and
 * three questionnaire panels, one per age group. The widgets are tied to paths of the form through
 * the inherited fieldBinder, so loading and saving go through that binder and not through the
 * widgets directly. A change of the birth date or of the header's date sends both dates to
 * presenter.enableQuestionarioByDate. The presenter then calls back the public enable, disable,
 * visibility and set-form methods here to decide which questionnaire applies. render must run
 * before any of those callbacks, because it creates every widget they touch.
 */
package br.gov.alnovex.cds.view.impl.root.user.consumoalimentar.detail;

import br.gov.braretro.view.impl.detail.ErpBaseDetailViewImpl;
import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.utils.EsusViewUtils;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.alnovex.cds.view.impl.root.user.common.UnicaLotacaoHeaderPanel;
import br.gov.alnovex.cds.view.impl.util.InputUtil;
import br.gov.alnovex.cds.view.impl.widget.combo.LocalAtendimentoSelectDtoTypedCombo;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.MFichaConsumoAlimentarForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersion;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsVersionHelper;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.detail.FichaConsumoAlimentarDetailPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.detail.FichaConsumoAlimentarDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.detail.FichaConsumoAlimentarDetailViewParameters;
import br.gov.bradebex.esus.questionario.QuestionarioForm;
import br.gov.bradebex.esus.util.converter.fieldconverter.SexoEnumSexoSelectDtoFieldConverter;
import br.gov.bradebex.esus.widgets.questionario.QuestionarioPanel;
import br.gov.bradebex.esus.widgets.typedcombo.SexoSelectDtoTypedCombo;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.PeLabel;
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
import com.lantanor.faces.structs.PeVisibility;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;

import java.util.Date;

/**
 * Passive view: it holds no record data itself, and every decision about which questionnaire is
 * active is left to the presenter through the view interface methods below.
 */
public class FichaConsumoAlimentarDetailViewImpl extends ErpBaseDetailViewImpl<FichaConsumoAlimentarDetailPresenter, FichaConsumoAlimentarForm, FichaConsumoAlimentarDetailViewParameters> implements FichaConsumoAlimentarDetailView{

	/**
	 * These three titles are the plain panel captions. The enable methods append a marker to them,
	 * and disableQuestionariosPanel restores these exact strings.
	 */
	private static final String CRIANCAS_MENORES_DE_6_MESES = "Crianças menores de 6 meses";
	private static final String CRIANCAS_DE_6_A_23_MESES = "Crianças de 6 a 23 meses";
	private static final String CRIANCAS_COM_2_ANOS_OU_MAIS = "Crianças com 2 anos ou mais, adolescentes, adultos, gestantes e pessoas idosas";
	/**
	 * Passed to comboSexo.setWidth when the patient header is built.
	 */
	private final Integer SEXO_COMBO_WIDTH = 200;
	
	/**
	 * Created with empty text in initComponents and given its text only in fillIn, so it stays
	 * blank until a form is filled in.
	 */
	private PeLabel versionLabel;
	private UnicaLotacaoHeaderPanel profissionalHeaderPanel;
	private FieldSetPanel internalPanelMenorSeisMeses;
	private FieldSetPanel internalPanelMaiorSeisMesesMenorDoisAnos;
	private FieldSetPanel internalPanelMaiorDoisAnos;

	private QuestionarioPanel qstMenorSeisMesesPanel;
	/**
	 * Despite its name, this panel is bound to qstMaiorSeisMesesMenorDoisAnosForm and sits in the
	 * panel titled with CRIANCAS_DE_6_A_23_MESES.
	 */
	private QuestionarioPanel qstMaiorSeisMesesMenorSeisAnosPanel;
	private QuestionarioPanel qstMaiorDoisAnosPanel;

	private PeTextInput numeroCartaoSus;
	private PeDateInput dtNascimentoUsuario;
	private SexoSelectDtoTypedCombo comboSexo;
	private LocalAtendimentoSelectDtoTypedCombo comboLocalAtendimento;
	/**
	 * Read by the three QuestionarioPanel constructors, so it has to be set before initComponents
	 * runs.
	 */
	private Boolean renderOrientacaoButton;
	/**
	 * Shared margin settings for every titled internal panel. It is null until initComponents
	 * assigns it, just before the patient and questionnaire builders that use it.
	 */
	private PeVerticalPanel.Attributes verticalInternalPanelAttrs;

	public FichaConsumoAlimentarDetailViewImpl(PeFacesApplication app, FichaConsumoAlimentarDetailPresenter presenter) {
		super(app, presenter);
	}

	@Override
	public void render(FichaConsumoAlimentarDetailViewParameters param) throws T10Exception {
		// Runs first because the builders below read the inherited param field (read-only flag and
		// presenters).
		super.render(param);
		// Must come before initComponents, since the questionnaire panels take this flag at
		// construction time.
		this.renderOrientacaoButton = param.getRenderOrientacaoButton();
		initComponents();
		// Runs last because it calls setEnable on widgets that initComponents creates; calling it
		// earlier would hit null fields.
		setReadOnly(param.isReadOnly());
	}
	
	/**
	 * Assembles the whole screen top to bottom: version label, professional header, patient block,
	 * then the questionnaire area. It wires the header events last, once profissionalHeaderPanel
	 * exists.
	 */
	private void initComponents(){
		PeVerticalPanel.Attributes attrsPanel = new PeVerticalPanel.Attributes();
		attrsPanel.setMargin(new int[]{10});
		attrsPanel.setSpacing(10);
		PeVerticalPanel panel = new PeVerticalPanel(attrsPanel);
		PeVerticalData contentLayoutData = new PeVerticalData();
		// The same contentLayoutData object is edited between adds: right-aligned with a margin of
		// 2 for the version label, FILL for the header, then margin 0 for the remaining blocks.
		contentLayoutData.horizontalAlignment = PeHorizontalAlignment.RIGHT;
		contentLayoutData.marginRight = 2;
		
		PeHorizontalPanel hPanel = new PeHorizontalPanel();
		hPanel.setSkinFromCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE.getCss());
		PeHorizontalData horizontalData = new PeHorizontalData(PeHorizontalAlignment.CENTER,PeVerticalAlignment.MIDDLE);
		// A grab value of 100 lets the header panel take the whole row width.
		horizontalData.grabWidth = 100;
		hPanel.add(renderHeaderPanelProfissional(), horizontalData);	
		
		versionLabel = new PeLabel("");
		versionLabel.setFont(EsusFonte.LATO_11_666666);	
		panel.add(versionLabel,contentLayoutData);
		
		contentLayoutData.horizontalAlignment = PeHorizontalAlignment.FILL;
		panel.add(hPanel,contentLayoutData);
		
		contentLayoutData.marginRight = 0;
		// Has to be assigned here, before renderHeaderPanelPaciente and renderPanelDados pass it
		// to EsusViewUtils.internalPanel.
		verticalInternalPanelAttrs = new PeVerticalPanel.Attributes();
		verticalInternalPanelAttrs.setMargin(new int[]{4});
		panel.add(renderHeaderPanelPaciente(),contentLayoutData);
		panel.add(renderPanelDados(),contentLayoutData);
		
		PeVerticalLayout layout = new PeVerticalLayout(this);
		layout.add(panel, contentLayoutData);
		
		// header panel events: attendance date change and professional selection
		profissionalHeaderPanel.addEventListener(UnicaLotacaoHeaderPanel.ON_DATA_CHANGED,new PeDelegate(this,"slotOnChangeDataNascimento"));
		// An attendance date change reuses slotOnChangeDataNascimento, because the questionnaire
		// choice depends on both dates. A professional change only clears the invalid mark on the
		// CPF/CNS input.
		profissionalHeaderPanel.addEventListener(UnicaLotacaoHeaderPanel.ON_PROFISSIONAL_CHANGED,new PeDelegate(this,"slotOnChangeProfissional"));
	}

	private UnicaLotacaoHeaderPanel renderHeaderPanelProfissional() {
		UnicaLotacaoHeaderPanel.Attributes attrsPanel = new UnicaLotacaoHeaderPanel.Attributes();
		// The read-only flag is applied both through the attributes and again on the created panel
		// after construction.
		attrsPanel.setEnable(!param.isReadOnly());
		attrsPanel.setBaseHeaderPresenter(param.getBaseHeaderPresenter());
		profissionalHeaderPanel = new UnicaLotacaoHeaderPanel(attrsPanel);
		profissionalHeaderPanel.setEnable(!param.isReadOnly());
		// Binds the whole header sub-form to this panel, so the binder fills and reads the
		// professional and date values through it.
		fieldBinder.bind(MFichaConsumoAlimentarForm.meta.headerForm(),profissionalHeaderPanel);
		return profissionalHeaderPanel;
	}
	
	private PeVerticalPanel renderHeaderPanelPaciente(){
		PeVerticalPanel.Attributes attrs = new PeVerticalPanel.Attributes();
		attrs.setSpacing(2);
		PeVerticalPanel headerPanelPaciente = new PeVerticalPanel(attrs);
		
		// These four age-range paths are stashed in the binder instead of being bound to a widget
		// on this screen.
		fieldBinder.stash(MFichaConsumoAlimentarForm.meta.faixaEtariaCorrespondente);
		fieldBinder.stash(MFichaConsumoAlimentarForm.meta.menorSeisMeses);
		fieldBinder.stash(MFichaConsumoAlimentarForm.meta.maiorSeisMesesMenorDoisAnos);
		fieldBinder.stash(MFichaConsumoAlimentarForm.meta.maiorDoisAnos);
		
		PeVerticalData contentLayoutData = new PeVerticalData();
		contentLayoutData.horizontalAlignment = PeHorizontalAlignment.FILL;
		contentLayoutData.marginRight = 2;
		
		PeTextInput.Attributes textInputAttrs = new PeTextInput.Attributes();
		textInputAttrs.setWidth(150);
		// Digits only, up to 15 characters, so one box can hold either identifier kind.
		InputUtil.setOnlyDigit(textInputAttrs);
		textInputAttrs.setMaxLength(15);
		InputUtil.setLabelRequired(textInputAttrs, "CPF / CNS do cidadão", true);
		numeroCartaoSus = new PeTextInput(textInputAttrs);
		
		headerPanelPaciente.add(numeroCartaoSus);
		// The converter receives the read-only flag, so its behaviour can differ when the record
		// is only being viewed.
		fieldBinder.bind(MFichaConsumoAlimentarForm.meta.cpfCns(),numeroCartaoSus,new CpfCnsValueConverter(param.isReadOnly()));
		
		PeHorizontalPanel.Attributes horizontalAttrs = new PeHorizontalPanel.Attributes();
		horizontalAttrs.setSpacing(30);
		PeHorizontalPanel horizontalPanel = new PeHorizontalPanel(horizontalAttrs);
		
		PeDateInput.Attributes dateInputAttrs = new PeDateInput.Attributes();
		dateInputAttrs.setWidth(150);
		InputUtil.setLabelRequired(dateInputAttrs, "Data de nascimento", true);
		// The upper bound is fixed to the moment the panel is built and is not recomputed later.
		dateInputAttrs.setMaxValue(new Date(System.currentTimeMillis()));
		dtNascimentoUsuario = new PeDateInput(dateInputAttrs);
		// Each change of birth date reruns the age check through onChangeDataNascimento.
		dtNascimentoUsuario.setEventListener(PeInput.VALUE_CHANGED,new PeDelegate(this,"slotOnChangeDataNascimento"));
		horizontalPanel.add(dtNascimentoUsuario);
		fieldBinder.bind(MFichaConsumoAlimentarForm.meta.dataNascimentoUsuario, dtNascimentoUsuario);
		
		PeHorizontalPanel hPanel = new PeHorizontalPanel();
		PeHorizontalData hData = new PeHorizontalData();
		hData.horizontalAlignment = PeHorizontalAlignment.LEFT;
		hData.verticalAlignment = PeVerticalAlignment.TOP;
		comboSexo = new SexoSelectDtoTypedCombo();
		// The label is passed with a marker suffix, and required is set separately on the combo.
		comboSexo.setLabel("Sexo&nbsp;☼", true);
		comboSexo.setEnable(!param.isReadOnly());
		comboSexo.setRequired(true);
		comboSexo.setWidth(SEXO_COMBO_WIDTH);
		hPanel.add(comboSexo, hData);
		fieldBinder.bind(MFichaConsumoAlimentarForm.meta.sexo,comboSexo,new SexoEnumSexoSelectDtoFieldConverter());
		horizontalPanel.add(hPanel);
		
		TypedComboInput.Attributes attrsLocal = new TypedComboInput.Attributes();
		InputUtil.setLabelRequired(attrsLocal, "Local de atendimento", true);
		attrsLocal.setEnable(!param.isReadOnly());
        attrsLocal.setWidth(210);
        attrsLocal.setListMinWidth(250);
        comboLocalAtendimento = new LocalAtendimentoSelectDtoTypedCombo(attrsLocal);
		horizontalPanel.add(comboLocalAtendimento);
		// The combo needs its presenter from the view parameters to load its options.
		comboLocalAtendimento.setPresenter(param.getLocalAtendimentoComboPresenter());
		fieldBinder.bind(MFichaConsumoAlimentarForm.meta.localDeAtendimento(),comboLocalAtendimento);
		
		headerPanelPaciente.add(horizontalPanel);
		
		// Wraps the patient inputs in an internal panel with an empty title, using the shared
		// margin attributes.
		PeVerticalPanel panelPaciente = EsusViewUtils.internalPanel("", headerPanelPaciente,verticalInternalPanelAttrs);
		return panelPaciente;
	}
	
	private PeVerticalPanel renderPanelDados(){
		PeVerticalPanel.Attributes attrs = new PeVerticalPanel.Attributes();
		attrs.setSpacing(10);
		PeVerticalPanel panelDados = new PeVerticalPanel(attrs);
		panelDados.setAttributes(attrs);
		
		PeVerticalData contentLayoutData = new PeVerticalData();
		contentLayoutData.horizontalAlignment = PeHorizontalAlignment.FILL;
		// The three questionnaire blocks are stacked in age order and all fill the width.
		panelDados.add(qstMenorSeisMesesPanel(),contentLayoutData);
		panelDados.add(qstMaiorSeisMesesMenorDoisAnosPanel(),contentLayoutData);
		panelDados.add(qstMaiorDoisAnosPanel(),contentLayoutData);
		return panelDados;
	}
	
	public PeVerticalPanel qstMenorSeisMesesPanel(){
		PeVerticalPanel panel = new PeVerticalPanel();
		panel.add(renderQstMenorSeisMesesPanel(), EsusViewUtils.horizontalFillVerticalData());
		internalPanelMenorSeisMeses = EsusViewUtils.internalPanel(CRIANCAS_MENORES_DE_6_MESES, panel,verticalInternalPanelAttrs);
        // Starts disabled. Only enableQstMenorSeisMesesPanel turns it on, after the presenter has
        // evaluated the dates.
        internalPanelMenorSeisMeses.setEnable(false);
		return internalPanelMenorSeisMeses;
	}
	

	public PeVerticalPanel qstMaiorSeisMesesMenorDoisAnosPanel(){
		PeVerticalPanel panel = new PeVerticalPanel();
		panel.add(renderQstMaiorSeisMesesMenorDoisAnosPanel(), EsusViewUtils.horizontalFillVerticalData());
		internalPanelMaiorSeisMesesMenorDoisAnos = EsusViewUtils.internalPanel(CRIANCAS_DE_6_A_23_MESES, panel,verticalInternalPanelAttrs);
		// Disabled at creation, like the other two questionnaire blocks, until the presenter
		// enables it.
		internalPanelMaiorSeisMesesMenorDoisAnos.setEnable(false);
		return internalPanelMaiorSeisMesesMenorDoisAnos;
	}
	
	public PeVerticalPanel qstMaiorDoisAnosPanel(){
		PeVerticalPanel panel = new PeVerticalPanel();
		panel.add(renderQstMaiorDoisPanel(), EsusViewUtils.horizontalFillVerticalData());
		internalPanelMaiorDoisAnos = EsusViewUtils.internalPanel(CRIANCAS_COM_2_ANOS_OU_MAIS, panel,verticalInternalPanelAttrs);
		internalPanelMaiorDoisAnos.setEnable(false);
		return internalPanelMaiorDoisAnos;
	}

	public QuestionarioPanel renderQstMenorSeisMesesPanel() {
		// Also stores the panel in its field, because the enable, set-form and clear methods reach
		// it through that field later.
		qstMenorSeisMesesPanel = new QuestionarioPanel(false, renderOrientacaoButton);
		fieldBinder.bind(MFichaConsumoAlimentarForm.meta.qstMenorSeisMesesForm(),qstMenorSeisMesesPanel);
		return qstMenorSeisMesesPanel;
	}

	public QuestionarioPanel renderQstMaiorSeisMesesMenorDoisAnosPanel() {
	    qstMaiorSeisMesesMenorSeisAnosPanel = new QuestionarioPanel(false, renderOrientacaoButton);
		fieldBinder.bind(MFichaConsumoAlimentarForm.meta.qstMaiorSeisMesesMenorDoisAnosForm(), qstMaiorSeisMesesMenorSeisAnosPanel);
		return qstMaiorSeisMesesMenorSeisAnosPanel;
	}

	public QuestionarioPanel renderQstMaiorDoisPanel() {
		qstMaiorDoisAnosPanel = new QuestionarioPanel(false, renderOrientacaoButton);
		// Binding makes this panel the binder's source and target for the over-two-years
		// questionnaire form.
		fieldBinder.bind(MFichaConsumoAlimentarForm.meta.qstMaiorDoisAnosForm(), qstMaiorDoisAnosPanel);
		return qstMaiorDoisAnosPanel;
	}
	
	protected void slotOnChangeDataNascimento(PeEventObject event) {
		onChangeDataNascimento();
	}
	
	/**
	 * Reads both dates as they currently stand and passes them unchanged to the presenter, which
	 * calls back the enable or disable methods. After that it clears any invalid mark left on the
	 * birth date input.
	 */
	public void onChangeDataNascimento(){
		Date dataNascimento = dtNascimentoUsuario.getFieldValue();
		Date dataAtendimento = profissionalHeaderPanel.getAtendimentoDate();
		presenter.enableQuestionarioByDate(dataNascimento, dataAtendimento);
		dtNascimentoUsuario.clearInvalid();
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		super.setReadOnly(readOnly);
		profissionalHeaderPanel.setEnable(!readOnly);
		numeroCartaoSus.setEnable(!readOnly);
		dtNascimentoUsuario.setEnable(!readOnly);
		comboSexo.setEnable(!readOnly);
		comboLocalAtendimento.setEnable(!readOnly);
	}

	@Override
	public void disableQuestionariosPanel() {
	    qstMenorSeisMesesPanel.setEnable(false);
        qstMaiorSeisMesesMenorSeisAnosPanel.setEnable(false);
        qstMaiorDoisAnosPanel.setEnable(false);
		internalPanelMenorSeisMeses.setEnable(false);
		internalPanelMaiorSeisMesesMenorDoisAnos.setEnable(false);
		internalPanelMaiorDoisAnos.setEnable(false);
		internalPanelMenorSeisMeses.changeLabel(CRIANCAS_MENORES_DE_6_MESES);
		internalPanelMaiorSeisMesesMenorDoisAnos.changeLabel(CRIANCAS_DE_6_A_23_MESES);
		internalPanelMaiorDoisAnos.changeLabel(CRIANCAS_COM_2_ANOS_OU_MAIS);
	}

	/**
	 * Clears the answers in all three questionnaires without changing whether they are enabled or
	 * visible.
	 */
	public void clearFieldValuesQuestionariosPanel() {
	    qstMenorSeisMesesPanel.clearFieldValue();
	    qstMaiorSeisMesesMenorSeisAnosPanel.clearFieldValue();
        qstMaiorDoisAnosPanel.clearFieldValue();
	}

	@Override
	public void setQstMenorSeisMesesForm(QuestionarioForm questionarioForm) {
		// Pushes a questionnaire form straight into the panel, outside the binder's own fill.
		qstMenorSeisMesesPanel.setFieldValue(questionarioForm);
	}

	@Override
	public void setQstMaiorSeisMesesMenorDoisAnosForm(QuestionarioForm qstMaiorSeisMesesMenorDoisAnosForm) {
		// Fills the questionnaire stored in qstMaiorSeisMesesMenorSeisAnosPanel, which is the
		// 6-to-23-months block.
		qstMaiorSeisMesesMenorSeisAnosPanel.setFieldValue(qstMaiorSeisMesesMenorDoisAnosForm);
	}

	@Override
	public void setQstMaiorDoisForm(QuestionarioForm qstMaiorDoisAnosForm) {
		qstMaiorDoisAnosPanel.setFieldValue(qstMaiorDoisAnosForm);
	}

	@Override
	public void enableQstMenorSeisMesesPanel() {
		qstMenorSeisMesesPanel.setEnable(true);
		internalPanelMenorSeisMeses.setEnable(true);
		internalPanelMenorSeisMeses.changeLabel(CRIANCAS_MENORES_DE_6_MESES+"&nbsp;☼");
	}

	@Override
	public void enableQstMaiorSeisMesesMenorSeisAnosPanel() {
		qstMaiorSeisMesesMenorSeisAnosPanel.setEnable(true);
		internalPanelMaiorSeisMesesMenorDoisAnos.setEnable(true);
		// Same pattern as the other enable methods: questionnaire, frame and marked title are
		// switched together so they stay consistent.
		internalPanelMaiorSeisMesesMenorDoisAnos.changeLabel(CRIANCAS_DE_6_A_23_MESES+"&nbsp;☼");
	}

	@Override
	public void enableQstMaiorDoisAnosPanel() {
		qstMaiorDoisAnosPanel.setEnable(true);
		internalPanelMaiorDoisAnos.setEnable(true);
		internalPanelMaiorDoisAnos.changeLabel(CRIANCAS_COM_2_ANOS_OU_MAIS+"&nbsp;☼");
	}

	@Override
	public void excludeVisibilityQuestionariosPanel() {
		internalPanelMenorSeisMeses.setVisibility(PeVisibility.EXCLUDED);
		internalPanelMaiorSeisMesesMenorDoisAnos.setVisibility(PeVisibility.EXCLUDED);
		internalPanelMaiorDoisAnos.setVisibility(PeVisibility.EXCLUDED);
	}

	@Override
	public void setInternalPanelMenorSeisMesesVisibility() {
		// Only changes visibility; enabling is a separate call through
		// enableQstMenorSeisMesesPanel.
		internalPanelMenorSeisMeses.setVisibility(PeVisibility.VISIBLE);
	}

	@Override
	public void setInternalPanelMaiorSeisMesesMenorDoisAnosVisibility() {
		internalPanelMaiorSeisMesesMenorDoisAnos.setVisibility(PeVisibility.VISIBLE);
	}

	@Override
	public void setInternalPanelMaiorDoisAnosVisibility() {
		internalPanelMaiorDoisAnos.setVisibility(PeVisibility.VISIBLE);
	}
	
	protected void slotOnChangeProfissional(PeEventObject event) {
		// Clears the CPF/CNS invalid mark when the header professional changes.
		numeroCartaoSus.clearInvalid();		
	}

	@Override
	public void fillIn(FichaConsumoAlimentarForm form) throws T10Exception {
		// The base fill runs first; the version text then comes from the form's transport data and
		// the read-only flag.
		super.fillIn(form);
		versionLabel.setText(CdsVersionHelper.getVersionText(CdsVersion.CONSUMO_ALIMENTAR, form.getDataTransport().getVersaoFicha(),param.isReadOnly()));
	}

}
