/*
 * Builds and drives the form for one individual-attendance record: render lays out every group of
 * inputs in a fixed order and binds each input to a property of the child form through the
 * inherited fieldBinder, which then moves values in fillIn and out in fillOut. Most inputs follow
 * the read-only flag of the view parameters, while the pregnancy inputs start disabled and are
 * switched on or off only by slotOnSexo, which reacts to the sex combo and also runs after every
 * fillIn. The three neonatal screening tests live in two unbound groups, so fillIn and fillOut
 * copy them by hand into and out of the same exam collections that the main exam groups are bound
 * to. Validation errors for the exam lists are shown on their enclosing panels by markInvalid and
 * cleared again by slotOnExamesChanged on the next change inside those panels.
 */
package br.gov.alnovex.cds.view.impl.root.user.atendimentoindividual.detail.child;

import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.view.impl.databinding.StashField;
import br.gov.braretro.view.impl.databinding.converter.IntegerStringFieldConverter;
import br.gov.braretro.view.impl.detail.child.ErpBaseDetailChildViewImpl;
import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.listingdetail.EditableComponentFlexList;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.alnovex.cds.view.impl.util.InputUtil;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.ModalidadeAtencaoDomiciliarListFieldConverter;
import br.gov.alnovex.cds.view.impl.widget.combo.ComboAleitamentoMaterno;
import br.gov.alnovex.cds.view.impl.widget.combo.LocalAtendimentoSelectDtoTypedCombo;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.CondutaEncaminhamentoFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.ProblemaCondicaoAvaliadaPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.SimNaoFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.TipoAtendimentoFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.TurnoFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.flexlist.OutrosSiaAtendimentoIndividualComponentFlexList;
import br.gov.alnovex.cds.view.impl.widget.groupinput.ExamesAvaliadosCheckBooleanGroupInput;
import br.gov.alnovex.cds.view.impl.widget.groupinput.ExamesSolicitadosCheckBooleanGroupInput;
import br.gov.alnovex.cds.view.impl.widget.panel.FormPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.MFichaAtendimentoIndividualChildForm;
import br.gov.bradebex.esus.cds.common.api.enums.atendimentoindividual.NasfDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.child.FichaAtendimentoIndividualDetailChildPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.child.FichaAtendimentoIndividualDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.child.FichaAtendimentoIndividualDetailChildViewParameters;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoIndividualDbEnum;
import br.gov.bradebex.esus.sexo.select.SexoSelectDto;
import br.gov.bradebex.esus.util.converter.fieldconverter.SexoEnumSexoSelectDtoFieldConverter;
import br.gov.bradebex.esus.widgets.combo.ComboRacionalidadeSaude;
import br.gov.bradebex.esus.widgets.typedcombo.SexoSelectDtoTypedCombo;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeComboInput;
import com.lantanor.faces.inputs.PeDateInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeNumberInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.layouts.PeVerticalLayout;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Child detail view whose widgets are created only in render, so every widget field below is null
 * until render has run, and fillIn, fillOut, markInvalid and the slots all rely on that.
 */
public class FichaAtendimentoIndividualDetailChildViewImpl
		extends ErpBaseDetailChildViewImpl<FichaAtendimentoIndividualDetailChildPresenter, FichaAtendimentoIndividualChildForm, FichaAtendimentoIndividualDetailChildViewParameters>
		implements FichaAtendimentoIndividualDetailChildView {

	/**
	 * Hint put on the pregnancy panel while the selected sex is masculine; slotOnSexo replaces it
	 * with null for any other selected sex.
	 */
	private static final String GESTACAO_DISABLED = "Campos desabilitados pois o sexo informado é masculino";

	private PeTextInput edtNumeroDoProntuario;
	private PeTextInput txtCns;
	private PeDateInput dteDataNascimento;
	private SexoSelectDtoTypedCombo sexoCombo;
	private LocalAtendimentoSelectDtoTypedCombo comboLocalAtendimento;
	private PeNumberInput txtPesoAtendimentoNutrional;
	private PeNumberInput txtAlturaAtendimentoNutricional;
	private PeNumberInput txtPerimetroCefalicoNutricional;
	private ComboAleitamentoMaterno comboAleitamentoMaterno;

	/**
	 * The five pregnancy inputs (DUM, planned pregnancy, gestational age, previous pregnancies,
	 * births) are kept as fields so slotOnSexo can enable, disable and clear them together.
	 */
	private PeDateInput dteDumGestante;
	private PeTextInput txtIdadeGestacional;
	private RespostaFormularioRadioGroupFieldSetPanel<AtencaoDomiciliarModalidadeDbEnum> radioGroupModalidadeAtencaoDomiciliar;
	private ProblemaCondicaoAvaliadaPanel problemaCondicaoAvaliadaPanel;
	/**
	 * Shared layout data for most top-level groups: left, top and right margins of 10 with FILL
	 * alignment; renderCondutaGroup later also gives it a bottom margin.
	 */
	private PeVerticalData verticalData;
	/**
	 * Left-aligned layout data with a top margin of 10, used for inputs that follow another input
	 * inside a group.
	 */
	private PeVerticalData verticalDataWithoutMarginLeft;
	/**
	 * Left-aligned layout data with a top margin of 0, used for the first input inside a group.
	 */
	private PeVerticalData verticalDataWithoutMarginTop;
	/**
	 * Vertical panel that collects the groups from atenção domiciliar through gestante and is
	 * added to the main layout as one block, filling the space both ways.
	 */
	private PeVerticalPanel panelIntermediario;
	private PeVerticalLayout layout;
	private PeTextInput txtPartos;
	private PeTextInput txtGestasPrevias;
	private SimNaoFieldSetPanel radioGravizedPlanejada;
	/**
	 * Common width in pixels for most inputs and combos, so the columns of labels and fields line
	 * up.
	 */
	private static final int GENERAL_WIDTH = 210;
	/**
	 * Kept as a field because slotOnSexo changes its hint after render.
	 */
	private FieldSetPanel gestacaoPanel;
	private ComboRacionalidadeSaude racionalidadeSaudeCombo;

	/**
	 * Neonatal groups are not bound through fieldBinder; fillIn and fillOut copy their values to
	 * and from the form's exam collections.
	 */
	ExamesSolicitadosCheckBooleanGroupInput solicitadosNeoNatal;

	ExamesAvaliadosCheckBooleanGroupInput avaliadosNeoNatal;

	/**
	 * Stash field with no visible input that carries the NASF flag from the view parameters into
	 * the form's stNasf property through the binder.
	 */
	StashField<Boolean> stNasf;

	/**
	 * Kept as fields so markInvalid can flag these panels and slotOnExamesChanged can clear those
	 * flags.
	 */
	private FieldSetPanel fieldSetPanelOutrosExames;
	private FieldSetPanel fieldSetPanelExames;

	public FichaAtendimentoIndividualDetailChildViewImpl(final PeFacesApplication application,
			final FichaAtendimentoIndividualDetailChildPresenter presenter) {
		super(application, presenter);
	}

	/**
	 * Order matters here: the layout and the three shared layout data objects must exist before
	 * any create method runs, and the combos receive their presenter and items only after
	 * createHeaderGroup and createCriancaGroup have built them.
	 */
	@Override
	public void render(final FichaAtendimentoIndividualDetailChildViewParameters param) throws T10Exception {
		// Runs first, before any group reads the inherited param field that every create method
		// uses instead of the argument.
		super.render(param);
		layout = new PeVerticalLayout(this);
		verticalDataWithoutMarginLeft = new PeVerticalData();
		verticalDataWithoutMarginLeft.horizontalAlignment = PeHorizontalAlignment.LEFT;
		verticalDataWithoutMarginLeft.marginTop = 10;

		verticalDataWithoutMarginTop = new PeVerticalData();
		verticalDataWithoutMarginTop.horizontalAlignment = PeHorizontalAlignment.LEFT;
		verticalDataWithoutMarginTop.marginTop = 0;

		verticalData = new PeVerticalData();
		verticalData.marginRight = verticalData.marginTop = verticalData.marginLeft = 10;
		verticalData.horizontalAlignment = PeHorizontalAlignment.FILL;

		// Groups added to this panel are only placed in the layout when the panel itself is added
		// after createGestanteGroup, which puts them between the attendance type and the evaluated
		// problems.
		panelIntermediario = new PeVerticalPanel();

		createHeaderGroup();

		createTipoAtendimentoGroup();

		createAtencaoDomiciliarGroup();

		createRacionalidadeSaudeGroup();

		createAcompanhamentoNutricionalGroup();

		createVacinacaoEmDia();

		createCriancaGroup();

		createGestanteGroup();

		layout.add(panelIntermediario, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));

		// Version and import flags are forwarded to the problems panel; they come from the
		// parameters and are passed as Boolean objects without any check.
		createProblemaCondicaoAvaliadaGroup(param.getIsFichaAPartirVersaoTransporte620(),
				param.getIsFichaAPartirVersaoTransporte734(), param.getIsFichaImportada());

		createExamesSolicitadosEAvaliadosGroup();

		renderFicouObservacao();

		renderEmultiGroup();

		renderCondutaGroup();

		// Set after createHeaderGroup because that method creates comboLocalAtendimento; calling
		// it earlier would hit a null field.
		comboLocalAtendimento.setPresenter(param.getLocalAtendimentoComboPresenter());
		comboAleitamentoMaterno.setItems(param.getAleitamentoMaternoItens());
	}

	/**
	 * Single combo of health rationalities inside a bordered field set, filled from the parameters
	 * and bound to the racionalidadeSaude property.
	 */
	private void createRacionalidadeSaudeGroup() {
		final PeVerticalPanel.Attributes panelAttrs = new PeVerticalPanel.Attributes();
		panelAttrs.setMargin(new int[] { 3, 0, 3, 0 });
		final PeVerticalPanel panel = new PeVerticalPanel(panelAttrs);

		final FieldSetPanel fieldSetPanel = new FieldSetPanel("Racionalidade em saúde (Exceto alopatia / convencional)");
		fieldSetPanel.setEnable(!param.isReadOnly());
		fieldSetPanel.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);
		fieldSetPanel.setContent(panel);

		final PeComboInput.Attributes attrs = new PeComboInput.Attributes();
		attrs.setEnable(!param.isReadOnly());
		attrs.setWidth(GENERAL_WIDTH);

		racionalidadeSaudeCombo = new ComboRacionalidadeSaude(attrs);
		panel.add(racionalidadeSaudeCombo, verticalDataWithoutMarginTop);
		racionalidadeSaudeCombo.setItems(param.getRacionalidadeSaudeItens());

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.racionalidadeSaude(), racionalidadeSaudeCombo);

		panelIntermediario.add(fieldSetPanel, verticalData);
	}

	/**
	 * Builds the header block: shift, record number, CPF/CNS, birth date, sex and place of care,
	 * stacked in one bordered vertical panel that goes straight into the main layout above the
	 * other groups.
	 */
	private void createHeaderGroup() {
		final PeVerticalPanel.Attributes attributes = new PeVerticalPanel.Attributes();
		attributes.setSpacing(10);
		final PeVerticalPanel headerPanel = new PeVerticalPanel(attributes);
		headerPanel.setSkinFromCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE.getCss());

		// One layout data object is reused for several header inputs; its margins are changed
		// between adds below.
		final PeVerticalData vData = new PeVerticalData();
		vData.horizontalAlignment = PeHorizontalAlignment.LEFT;
		vData.verticalAlignment = PeVerticalAlignment.TOP;
		vData.marginTop = 10;
		vData.marginLeft = 10;

		final TurnoFieldSetPanel turno = new TurnoFieldSetPanel(!param.isReadOnly());
		turno.setEnable(!param.isReadOnly());
		turno.setWidth(GENERAL_WIDTH);
		headerPanel.add(turno, vData);

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.turno, turno);

		// The shift panel keeps a top margin of 10; the inputs added from here on use vData with a
		// top margin of 0.
		vData.marginTop = 0;

		final PeTextInput.Attributes attrs = new PeTextInput.Attributes();
		attrs.setLabel("Nº do prontuário", true);
		attrs.setEnable(!param.isReadOnly());
		// Up to 30 characters, and the alphanum validator limits them to letters and digits with
		// the message shown below.
		attrs.setMaxLength(30);
		attrs.setWidth(GENERAL_WIDTH);
		attrs.setValidator(PeTextInput.Validator.alphanum, "Este campo deve conter apenas letras e/ou números.");
		edtNumeroDoProntuario = new PeTextInput(attrs);
		headerPanel.add(edtNumeroDoProntuario, vData);

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.numeroProntuario, edtNumeroDoProntuario);

		final PeTextInput.Attributes attrsCns = new PeTextInput.Attributes();
		attrsCns.setLabel("CPF / CNS do cidadão", true);
		// Digits only, at most 15 of them; the converter built with the read-only flag turns the
		// text into the form's cpfCns value and back.
		InputUtil.setOnlyDigit(attrsCns);
		attrsCns.setMaxLength(15);
		attrsCns.setEnable(!param.isReadOnly());
		attrsCns.setWidth(GENERAL_WIDTH);

		txtCns = new PeTextInput(attrsCns);
		headerPanel.add(txtCns, vData);

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.cpfCns(), txtCns,
				new CpfCnsValueConverter(param.isReadOnly()));

		final PeDateInput.Attributes attrs2 = new PeDateInput.Attributes();
		InputUtil.setLabelRequired(attrs2, "Data de nascimento", true);
		// The maximum is the moment render ran, so a birth date after that time is not accepted.
		attrs2.setMaxValue(new Date());
		attrs2.setEnable(!param.isReadOnly());
		attrs2.setWidth(GENERAL_WIDTH);
		dteDataNascimento = new PeDateInput(attrs2);
		headerPanel.add(dteDataNascimento, vData);

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.dataNascimento, dteDataNascimento);

		final PeHorizontalPanel hPanel = new PeHorizontalPanel();
		final PeHorizontalData hData = new PeHorizontalData();
		hData.horizontalAlignment = PeHorizontalAlignment.LEFT;
		hData.verticalAlignment = PeVerticalAlignment.TOP;
		hData.marginLeft = 10;

		sexoCombo = new SexoSelectDtoTypedCombo();
		sexoCombo.setLabel("Sexo&nbsp;\u263c", true);
		sexoCombo.setEnable(!param.isReadOnly());
		sexoCombo.setWidth(GENERAL_WIDTH);

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.sexo, sexoCombo,
				new SexoEnumSexoSelectDtoFieldConverter());
		// Every change of the selected sex runs slotOnSexo, which enables or disables the
		// pregnancy inputs and updates the problems panel.
		sexoCombo.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnSexo"));

		hPanel.add(sexoCombo, hData);
		headerPanel.add(hPanel);

		// Bottom margin of 10 for the place-of-care combo, the last input in the header.
		vData.marginBottom = 10;
		final TypedComboInput.Attributes attrsLocal = new TypedComboInput.Attributes();
		InputUtil.setLabelRequired(attrsLocal, "Local de atendimento", true);
		attrsLocal.setEnable(!param.isReadOnly());
		attrsLocal.setWidth(GENERAL_WIDTH);
		// The drop-down list may be wider than the 210 pixel combo, at least 250 pixels.
		attrsLocal.setListMinWidth(250);

		comboLocalAtendimento = new LocalAtendimentoSelectDtoTypedCombo(attrsLocal);

		headerPanel.add(comboLocalAtendimento, vData);
		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.localDeAtendimento(), comboLocalAtendimento);

		// codigoAtendimento is registered with the binder without any widget, so it is handled by
		// the binder even though this view shows no input for it.
		fieldBinder.stash(MFichaAtendimentoIndividualChildForm.meta.codigoAtendimento);

		layout.add(headerPanel, verticalData);

	}

	/**
	 * Attendance type panel, configured with both the general attendance types and the
	 * spontaneous-demand types from the parameters, and placed directly in the main layout.
	 */
	private void createTipoAtendimentoGroup() {
		final TipoAtendimentoFieldSetPanel.Attributes attributes = new TipoAtendimentoFieldSetPanel.Attributes();
		attributes.setEnable(!param.isReadOnly());
		attributes.setTipoAtendimento(param.getTipoAtendimento());
		attributes.setTipoAtendimentoDemandaEspontanea(param.getTipoAtendimentoDemandaEspontanea());

		final TipoAtendimentoFieldSetPanel tipoAtendimentoPanel = new TipoAtendimentoFieldSetPanel(attributes);
		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.tipoDeAtendimento, tipoAtendimentoPanel);
		layout.add(tipoAtendimentoPanel, verticalData);

	}

	/**
	 * Anthropometric group: head circumference, weight and height, all non-negative numbers bound
	 * to the nutritional follow-up properties.
	 */
	private void createAcompanhamentoNutricionalGroup() {
		final FieldSetPanel fieldSetPanel = new FieldSetPanel("Avaliação antropométrica");
		fieldSetPanel.setEnable(!param.isReadOnly());
		fieldSetPanel.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);

		final PeVerticalPanel verticalPanel = new PeVerticalPanel();
		fieldSetPanel.setContent(verticalPanel);

		// Six characters with two decimals and a comma fit a value such as 123,45.
		final PeNumberInput.Attributes attrs = new PeNumberInput.Attributes();
		attrs.setLabel("Perímetro cefálico (cm)", true);
		attrs.setMaxLength(6);
		attrs.setDecimalPrecision(2);
		attrs.setAllowNegative(false);
		attrs.setDecimalSeparator(',');
		attrs.setWidth(GENERAL_WIDTH);
		attrs.setEnable(!param.isReadOnly());

		txtPerimetroCefalicoNutricional = new PeNumberInput(attrs);
		verticalPanel.add(txtPerimetroCefalicoNutricional, verticalDataWithoutMarginTop);

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.perimetroCefalicoNutricional,
				txtPerimetroCefalicoNutricional);

		// Seven characters with three decimals and a comma fit a value such as 123,456.
		final PeNumberInput.Attributes attrsPeso = new PeNumberInput.Attributes();
		attrsPeso.setLabel("Peso (kg)", true);
		attrsPeso.setAllowNegative(false);
		attrsPeso.setAllowDecimals(true);
		attrsPeso.setDecimalPrecision(3);
		attrsPeso.setMaxLength(7);
		attrsPeso.setDecimalSeparator(',');
		attrsPeso.setWidth(GENERAL_WIDTH);
		attrsPeso.setEnable(!param.isReadOnly());

		txtPesoAtendimentoNutrional = new PeNumberInput(attrsPeso);
		verticalPanel.add(txtPesoAtendimentoNutrional, verticalDataWithoutMarginLeft);

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.pesoAcompanhamentoNutricional,
				txtPesoAtendimentoNutrional);

		// Five characters with one decimal place; unlike the other two inputs no decimal separator
		// is set here.
		final PeNumberInput.Attributes attrsAltura = new PeNumberInput.Attributes();
		attrsAltura.setLabel("Altura (cm)", true);
		attrsAltura.setMaxLength(5);
		attrsAltura.setAllowNegative(false);
		attrsAltura.setDecimalPrecision(1);
		attrsAltura.setWidth(GENERAL_WIDTH);
		attrsAltura.setEnable(!param.isReadOnly());

		txtAlturaAtendimentoNutricional = new PeNumberInput(attrsAltura);
		verticalPanel.add(txtAlturaAtendimentoNutricional, verticalDataWithoutMarginLeft);

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.alturaAcompanhamentoNutricional,
				txtAlturaAtendimentoNutricional);

		panelIntermediario.add(fieldSetPanel, verticalData);

	}

	/**
	 * Optional yes/no question in two columns, bound to vacinacaoEmDia.
	 */
	private void createVacinacaoEmDia() {
		final br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.SimNaoFieldSetPanel.Attributes attributes = new br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.SimNaoFieldSetPanel.Attributes();
		attributes.setCaption("Vacinação em dia?");
		attributes.setRequired(false);
		attributes.setColumns(2);

		final SimNaoFieldSetPanel vacinacaoFieldPanel = new SimNaoFieldSetPanel(attributes);
		vacinacaoFieldPanel.setEnable(!param.isReadOnly());
		panelIntermediario.add(vacinacaoFieldPanel, verticalData);

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.vacinacaoEmDia, vacinacaoFieldPanel);
	}

	/**
	 * Child group with the breastfeeding combo; its items are set at the end of render, after this
	 * method has created it.
	 */
	private void createCriancaGroup() {
		final FieldSetPanel fieldSetPanel = new FieldSetPanel("Criança");
		fieldSetPanel.setEnable(!param.isReadOnly());
		fieldSetPanel.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);

		final PeVerticalPanel verticalPanel = new PeVerticalPanel();
		fieldSetPanel.setContent(verticalPanel);

		final PeComboInput.Attributes attrs = new PeComboInput.Attributes();
		attrs.setLabel("Aleitamento materno", true);
		attrs.setEnable(!param.isReadOnly());
		attrs.setWidth(GENERAL_WIDTH);

		comboAleitamentoMaterno = new ComboAleitamentoMaterno(attrs);
		verticalPanel.add(comboAleitamentoMaterno, verticalDataWithoutMarginTop);

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.aleitamentoMaternoSelectDto(),
				comboAleitamentoMaterno);
		panelIntermediario.add(fieldSetPanel, verticalData);
	}

	/**
	 * Pregnancy group; every input in it is created disabled and stays so until slotOnSexo sees a
	 * selected sex that is not masculine in an editable view.
	 */
	private void createGestanteGroup() {
		gestacaoPanel = new FieldSetPanel("Gestante");
		gestacaoPanel.setEnable(!param.isReadOnly());
		// In read-only mode no hint is set because the inputs stay disabled for a different
		// reason; the hint is replaced by slotOnSexo once a sex is selected.
		if (!param.isReadOnly()) {
			gestacaoPanel.setHint("Campo desabilitado pois o sexo não foi informado");
		}
		gestacaoPanel.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);

		final PeVerticalPanel verticalPanel = new PeVerticalPanel();
		gestacaoPanel.setContent(verticalPanel);

		final PeDateInput.Attributes dteAttrs = new PeDateInput.Attributes();
		dteAttrs.setLabel("DUM", true);
		dteAttrs.setWidth(GENERAL_WIDTH);
		dteAttrs.setMaxValue(new Date());
		// Disabled regardless of read-only mode; slotOnSexo is the only place that enables it, as
		// with the other four pregnancy inputs.
		dteAttrs.setEnable(false);

		dteDumGestante = new PeDateInput(dteAttrs);
		verticalPanel.add(dteDumGestante, verticalDataWithoutMarginTop);
		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.dumDaGestante, dteDumGestante);

		final SimNaoFieldSetPanel.Attributes attributes = new SimNaoFieldSetPanel.Attributes();
		attributes.setCaption("Gravidez planejada");
		attributes.setRequired(false);
		attributes.setColumns(2);

		radioGravizedPlanejada = new SimNaoFieldSetPanel(attributes);
		radioGravizedPlanejada.setEnable(false);
		radioGravizedPlanejada.setWidth(GENERAL_WIDTH);

		final PeVerticalData data = new PeVerticalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE);
		data.marginTop = 10;
		data.marginBottom = 10;

		verticalPanel.add(radioGravizedPlanejada, data);

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.gravidezPlanejada, radioGravizedPlanejada);

		final PeTextInput.Attributes attrs = new PeTextInput.Attributes();
		attrs.setLabel("Idade gestacional (semanas)", true);
		attrs.setWidth(GENERAL_WIDTH);
		InputUtil.setOnlyDigit(attrs);
		attrs.setMaxLength(2);
		attrs.setEnable(false);
		txtIdadeGestacional = new PeTextInput(attrs);
		verticalPanel.add(txtIdadeGestacional, verticalDataWithoutMarginTop);

		// Digits only, at most two, so gestational age ranges from 0 to 99 weeks; the converter
		// maps the form's integer to this text and back, as it does for previous pregnancies and
		// births below.
		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.idadeGestacional, txtIdadeGestacional,
				new IntegerStringFieldConverter());

		// Previous pregnancies and births sit side by side, 100 pixels each, with 10 pixels
		// between them.
		final PeHorizontalPanel.Attributes attrsPanel = new PeHorizontalPanel.Attributes();
		attrsPanel.setSpacing(10);
		final PeHorizontalPanel horizontalPanel = new PeHorizontalPanel(attrsPanel);

		final PeTextInput.Attributes attrsGestas = new PeTextInput.Attributes();
		attrsGestas.setLabel("Gestas prévias", true);
		attrsGestas.setWidth(100);
		InputUtil.setOnlyDigit(attrsGestas);
		attrsGestas.setMaxLength(2);
		attrsGestas.setEnable(false);
		final PeHorizontalData hData = new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.FILL);
		txtGestasPrevias = new PeTextInput(attrsGestas);
		horizontalPanel.add(txtGestasPrevias, hData);

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.gestasPrevias, txtGestasPrevias,
				new IntegerStringFieldConverter());

		final PeTextInput.Attributes attrsPartos = new PeTextInput.Attributes();
		attrsPartos.setLabel("Partos", true);
		attrsPartos.setWidth(100);
		InputUtil.setOnlyDigit(attrsPartos);
		attrsPartos.setMaxLength(2);
		attrsPartos.setEnable(false);

		final PeHorizontalData hDataPartos = new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.FILL);
		txtPartos = new PeTextInput(attrsPartos);
		horizontalPanel.add(txtPartos, hDataPartos);

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.partos, txtPartos, new IntegerStringFieldConverter());

		verticalPanel.add(horizontalPanel, verticalDataWithoutMarginLeft);

		panelIntermediario.add(gestacaoPanel, verticalData);
	}

	/**
	 * Home-care modality radio group whose options come from getModalidadesAd; the group is
	 * rendered with its attributes before being bound through the modality list converter.
	 */
	private void createAtencaoDomiciliarGroup() {

		final PeVerticalPanel.Attributes attrs = new PeVerticalPanel.Attributes();
		radioGroupModalidadeAtencaoDomiciliar = new RespostaFormularioRadioGroupFieldSetPanel<>(attrs);

		final GroupFieldSetPanelBooleanInput.Attributes<AtencaoDomiciliarModalidadeDbEnum> groupAttrs = new GroupFieldSetPanelBooleanInput.Attributes<>(
				3);
		groupAttrs.setCaption("Atenção domiciliar");
		groupAttrs.setGroupRadioName("ADRadio");
		groupAttrs.setEnable(!param.isReadOnly());
		groupAttrs.setValues(AtencaoDomiciliarModalidadeDbEnum.getModalidadesAd());
		groupAttrs.setVerticalSpacing(10);

		radioGroupModalidadeAtencaoDomiciliar.render(groupAttrs);

		panelIntermediario.add(radioGroupModalidadeAtencaoDomiciliar, verticalData);
		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.atencaoDomiciliarModalidade,
				radioGroupModalidadeAtencaoDomiciliar, new ModalidadeAtencaoDomiciliarListFieldConverter());
	}

	/**
	 * Evaluated problems and conditions panel, wired with two CIAP and two CID combo presenters
	 * plus their managers; slotOnSexo later calls it when the sex changes.
	 */
	private void createProblemaCondicaoAvaliadaGroup(final Boolean isFichaAPartirVersao620,
			final Boolean isFichaAPartirVersao734, final Boolean isFichaImportada) {
		final ProblemaCondicaoAvaliadaPanel.Attributes attrs = new ProblemaCondicaoAvaliadaPanel.Attributes();
		attrs.setMargin(new int[] { 0 });
		attrs.setSpacing(0);
		attrs.setEnable(!param.isReadOnly());
		attrs.setPresenterCiapCombo(param.getCiapComboPresenter1());
		attrs.setPresenterCiapCombo2(param.getCiapComboPresenter2());
		attrs.setPresentercidCombo(param.getCidComboPresenter());
		attrs.setPresentercidCombo2(param.getCidComboPresenter2());

		attrs.setManagerPresenterCiap(param.getManagerPresenterCiap());
		attrs.setManagerPresenterCid(param.getManagerPresenterCid());
		attrs.setIsFichaAPartirVersaoTransporte620(isFichaAPartirVersao620);
		attrs.setIsFichaAPartirVersaoTransporte734(isFichaAPartirVersao734);
		attrs.setIsFichaImportada(isFichaImportada);

		problemaCondicaoAvaliadaPanel = new ProblemaCondicaoAvaliadaPanel(attrs);
		layout.add(problemaCondicaoAvaliadaPanel, verticalData);

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.problemaCondicaoAvaliada(),
				problemaCondicaoAvaliadaPanel);
	}

	/**
	 * Builds one field set holding, top to bottom, the main requested and evaluated exam groups
	 * side by side, the neonatal screening field set, and the other exams list; the whole field
	 * set goes into the main layout.
	 */
	private void createExamesSolicitadosEAvaliadosGroup() {
		final FormPanel.FormColumn formColumn = new FormPanel.FormColumn();

		fieldSetPanelExames = new FieldSetPanel("Exames Solicitados(S) e Avaliados(A)");
		fieldSetPanelExames.setEnable(!param.isReadOnly());
		fieldSetPanelExames.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);
		fieldSetPanelExames.setContent(formColumn);
		// A value change inside the panel clears the invalid marks that markInvalid set on both
		// exam panels.
		fieldSetPanelExames.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnExamesChanged"));

		final PeHorizontalPanel horizontalPanel = new PeHorizontalPanel();
		final PeHorizontalData horizontalDataWithoutMarginLeft = new PeHorizontalData(PeHorizontalAlignment.FILL,
				PeVerticalAlignment.MIDDLE);
		horizontalDataWithoutMarginLeft.marginBottom = 10;
		horizontalDataWithoutMarginLeft.marginRight = 10;
		horizontalDataWithoutMarginLeft.marginTop = 0;

		final ExamesSolicitadosCheckBooleanGroupInput solicitados = new ExamesSolicitadosCheckBooleanGroupInput(
				new PeVerticalPanel.Attributes());
		final GroupFieldSetPanelBooleanInput.Attributes<ProcedimentoDbEnum> groupAttrsSolicitados = new GroupFieldSetPanelBooleanInput.Attributes<>(
				1);
		// The exam list is copied into a new list before the three neonatal tests are removed, so
		// the collection returned by getExamesAtendimento is left unchanged; the neonatal tests
		// appear only in the neonatal groups below.
		final List<ProcedimentoDbEnum> listaSolicitados = new ArrayList<>();
		listaSolicitados.addAll(ProcedimentoDbEnum.getExamesAtendimento());
		listaSolicitados.removeAll(Arrays.asList(ProcedimentoDbEnum.TESTE_DO_PEZINHO, ProcedimentoDbEnum.TESTE_DO_OLHINHO,
				ProcedimentoDbEnum.TESTE_DA_ORELHINHA));
		groupAttrsSolicitados.setValues(listaSolicitados);
		groupAttrsSolicitados.setEnable(!param.isReadOnly());
		solicitados.render(groupAttrsSolicitados);
		horizontalPanel.add(solicitados, horizontalDataWithoutMarginLeft);
		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.examesSolicitados, solicitados);

		final PeHorizontalData horizontalData = new PeHorizontalData(PeHorizontalAlignment.CENTER,
				PeVerticalAlignment.MIDDLE);
		horizontalData.marginBottom = 10;
		horizontalData.marginLeft = 10;
		horizontalData.marginRight = 10;
		horizontalData.marginTop = 0;

		final ExamesAvaliadosCheckBooleanGroupInput avaliados = new ExamesAvaliadosCheckBooleanGroupInput(
				new PeVerticalPanel.Attributes());
		final GroupFieldSetPanelBooleanInput.Attributes<ProcedimentoDbEnum> groupAttrsAvaliados = new GroupFieldSetPanelBooleanInput.Attributes<>(
				1);
		final List<ProcedimentoDbEnum> listaAvaliados = new ArrayList<>();
		listaAvaliados.addAll(ProcedimentoDbEnum.getExamesAtendimento());
		listaAvaliados.removeAll(Arrays.asList(ProcedimentoDbEnum.TESTE_DO_PEZINHO, ProcedimentoDbEnum.TESTE_DO_OLHINHO,
				ProcedimentoDbEnum.TESTE_DA_ORELHINHA));
		groupAttrsAvaliados.setValues(listaAvaliados);
		groupAttrsAvaliados.setEnable(!param.isReadOnly());
		avaliados.render(groupAttrsAvaliados);
		horizontalPanel.add(avaliados, horizontalData);
		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.examesAvaliados, avaliados);

		formColumn.add(horizontalPanel);

		final PeHorizontalPanel.Attributes attrsNeoNatal = new PeHorizontalPanel.Attributes();
		attrsNeoNatal.setSpacing(10);
		final PeHorizontalPanel neoNatal = new PeHorizontalPanel(attrsNeoNatal);
		// Neonatal field set with exactly the three removed tests, requested on the left and
		// evaluated on the right.
		final FieldSetPanel panelNeoNatal = new FieldSetPanel("Triagem neonatal");
		panelNeoNatal.setEnable(!param.isReadOnly());

		// Same widget type as the bound requested group, but left unbound; fillIn hands it the
		// whole requested collection and fillOut appends its selection.
		solicitadosNeoNatal = new ExamesSolicitadosCheckBooleanGroupInput(new PeVerticalPanel.Attributes());
		final GroupFieldSetPanelBooleanInput.Attributes<ProcedimentoDbEnum> groupAttrsNeoSolicitados = new GroupFieldSetPanelBooleanInput.Attributes<>(
				1);
		groupAttrsNeoSolicitados.setValues(Arrays.asList(ProcedimentoDbEnum.TESTE_DA_ORELHINHA, ProcedimentoDbEnum.TESTE_DO_OLHINHO,
				ProcedimentoDbEnum.TESTE_DO_PEZINHO));
		groupAttrsNeoSolicitados.setEnable(!param.isReadOnly());
		solicitadosNeoNatal.render(groupAttrsNeoSolicitados);
		neoNatal.add(solicitadosNeoNatal, new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE));

		// Evaluated counterpart of solicitadosNeoNatal, handled the same way in fillIn and
		// fillOut.
		avaliadosNeoNatal = new ExamesAvaliadosCheckBooleanGroupInput(new PeVerticalPanel.Attributes());
		final GroupFieldSetPanelBooleanInput.Attributes<ProcedimentoDbEnum> groupAttrsNeoAvaliados = new GroupFieldSetPanelBooleanInput.Attributes<>(
				1);
		groupAttrsNeoAvaliados.setValues(Arrays.asList(ProcedimentoDbEnum.TESTE_DA_ORELHINHA, ProcedimentoDbEnum.TESTE_DO_OLHINHO,
				ProcedimentoDbEnum.TESTE_DO_PEZINHO));
		groupAttrsNeoAvaliados.setEnable(!param.isReadOnly());
		avaliadosNeoNatal.render(groupAttrsNeoAvaliados);
		neoNatal.add(avaliadosNeoNatal, new PeHorizontalData(PeHorizontalAlignment.CENTER, PeVerticalAlignment.MIDDLE));

		panelNeoNatal.setContent(neoNatal);

		formColumn.add(panelNeoNatal);

		// Other exams by SIGTAP code, kept in their own bordered panel nested inside the exam
		// field set and bound to outrosSia; a change here also clears both invalid marks.
		fieldSetPanelOutrosExames = new FieldSetPanel("Outros exames (Código do SIGTAP)");
		fieldSetPanelOutrosExames.setEnable(!param.isReadOnly());
		fieldSetPanelOutrosExames.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);
		fieldSetPanelOutrosExames.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnExamesChanged"));

		final PeVerticalData layoutData = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
		final EditableComponentFlexList.Attributes attrs = new EditableComponentFlexList.Attributes();
		attrs.setEnable(!param.isReadOnly());
		final OutrosSiaAtendimentoIndividualComponentFlexList outrosSiaPanel = new OutrosSiaAtendimentoIndividualComponentFlexList(
				attrs);
		outrosSiaPanel.setSiaPresenter(param.getOutrosSiaPresenter());
		fieldSetPanelOutrosExames.setContent(outrosSiaPanel);
		// Small right and bottom margins for the nested other exams panel, set before it is added
		// to the column.
		layoutData.marginRight = 2;
		layoutData.marginBottom = 2;

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.outrosSia, outrosSiaPanel);
		formColumn.add(fieldSetPanelOutrosExames, layoutData);

		layout.add(fieldSetPanelExames, verticalData);
	}

	/**
	 * Optional yes/no question, 300 pixels wide, bound to ficouEmObservacao and placed with the
	 * shared verticalData.
	 */
	private void renderFicouObservacao() {
		final br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.SimNaoFieldSetPanel.Attributes attributes = new br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.SimNaoFieldSetPanel.Attributes();
		attributes.setCaption("Ficou em observação?");
		attributes.setRequired(false);
		attributes.setColumns(2);

		final SimNaoFieldSetPanel observacaoFieldPanel = new SimNaoFieldSetPanel(attributes);
		observacaoFieldPanel.setEnable(!param.isReadOnly());
		observacaoFieldPanel.setWidth(300);

		final PeVerticalData data = new PeVerticalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE);
		data.marginTop = 10;
		data.marginBottom = 10;

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.ficouEmObservacao, observacaoFieldPanel);

		layout.add(observacaoFieldPanel, verticalData);
	}

	/**
	 * Check group with every NasfDbEnum value; the caption depends on the NASF flag from the
	 * parameters.
	 */
	private void renderEmultiGroup() {
		final RespostaFormularioCheckGroupFieldSetPanel<NasfDbEnum> emultiPanel = new RespostaFormularioCheckGroupFieldSetPanel<>(
				new PeVerticalPanel.Attributes());
		final GroupFieldSetPanelBooleanInput.Attributes<NasfDbEnum> groupAttrs = new GroupFieldSetPanelBooleanInput.Attributes<>(
				1);
		groupAttrs.setValues(Arrays.asList(NasfDbEnum.values()));
		groupAttrs.setCaption(
				param.getIsNasf() ? "eMulti / Academia da saúde / NASI" : "eMulti / Polo");
		groupAttrs.setEnable(!param.isReadOnly());
		emultiPanel.render(groupAttrs);
		layout.add(emultiPanel, verticalData);
		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.nasfs, emultiPanel);

		// The stash value is set from the parameters before binding, so the form carries the flag
		// without any input on screen.
		stNasf = new StashField<>(Boolean.class);
		stNasf.setFieldValue(param.getIsNasf());
		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.stNasf, stNasf);
	}

	/**
	 * Conduct and referral panel built from the conduct and referral lists in the parameters; it
	 * is the last group added to the layout.
	 */
	private void renderCondutaGroup() {
		final br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.CondutaEncaminhamentoFieldSetPanel.Attributes<TipoEncaminhamentoIndividualDbEnum> attributes = new br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.CondutaEncaminhamentoFieldSetPanel.Attributes<>();
		attributes.setEnable(!param.isReadOnly());
		attributes.setCondutas(param.getCondutas());
		attributes.setEncaminhamentos(param.getEncaminhamentos());

		final CondutaEncaminhamentoFieldSetPanel<TipoEncaminhamentoIndividualDbEnum> condutaEncaminhamentoPanel = new CondutaEncaminhamentoFieldSetPanel<>(
				attributes);

		// The alta do episódio option is taken from the panel by its enum key and cast to a check
		// input so its label can be shown in bold HTML.
		final PeCheckInput altaDoEpisodioCheckBox = (PeCheckInput) condutaEncaminhamentoPanel.getPanel()
				.getWidgetFormField(TipoEncaminhamentoIndividualDbEnum.ALTA_DO_EPISODIO);
		altaDoEpisodioCheckBox
				.setText("<b>" + TipoEncaminhamentoIndividualDbEnum.ALTA_DO_EPISODIO.getDescricao() + "</b>");

		fieldBinder.bind(MFichaAtendimentoIndividualChildForm.meta.condutas, condutaEncaminhamentoPanel);

		// Sets a bottom margin on the shared verticalData just before the last group is added,
		// leaving space under the form's final panel.
		verticalData.marginBottom = 10;
		layout.add(condutaEncaminhamentoPanel, verticalData);
	}

	/**
	 * Enables the pregnancy inputs unless the selected sex is masculine, and clears them when it
	 * is. Example: selecting feminino enables all five and sets the hint to null; switching to
	 * masculino disables them, empties any typed DUM or gestational age and shows
	 * GESTACAO_DISABLED. The event is not read, which is why fillIn can pass null.
	 */
	protected void slotOnSexo(final PeEventObject event) {
		// In read-only mode nothing changes, so the pregnancy inputs stay disabled as created.
		if (!param.isReadOnly()) {
			final SexoSelectDto sexoSelectedDto = sexoCombo.getFieldValue();
			// With no sex selected the method does nothing; the inputs keep their current state
			// and the panel keeps its current hint.
			if (sexoSelectedDto != null) {
				final Sexo sexo = Sexo.getSexoById(sexoSelectedDto.getId());
				final boolean isSexoMasculino = Sexo.MASCULINO.equals(sexo);
				dteDumGestante.setEnable(!isSexoMasculino);
				txtIdadeGestacional.setEnable(!isSexoMasculino);
				radioGravizedPlanejada.setEnable(!isSexoMasculino);
				txtGestasPrevias.setEnable(!isSexoMasculino);
				txtPartos.setEnable(!isSexoMasculino);
				// Values are cleared only when switching to masculine, so disabled inputs never
				// keep pregnancy data that would then be read out.
				if (isSexoMasculino) {
					dteDumGestante.clearFieldValue();
					radioGravizedPlanejada.clearFieldValue();
					txtIdadeGestacional.clearFieldValue();
					txtGestasPrevias.clearFieldValue();
					txtPartos.clearFieldValue();
				}
				gestacaoPanel.setHint(isSexoMasculino ? GESTACAO_DISABLED : null);
				sexoCombo.clearInvalid();
				// Passes the resolved sex on so the problems panel can adjust its own
				// sex-dependent fields in the same step.
				problemaCondicaoAvaliadaPanel.updateFieldsOnSexoChange(sexo);

			}
		}
	}

	/**
	 * Clears both exam panels together because markInvalid may have flagged either one, and one
	 * listener handles changes in both panels.
	 */
	protected void slotOnExamesChanged(final PeEventObject event) {
		fieldSetPanelExames.clearInvalid();
		fieldSetPanelOutrosExames.clearInvalid();
	}

	/**
	 * The neonatal groups receive the full requested and evaluated collections, because they are
	 * not bound. Every other field is filled by super.fillIn, which fires no change, so the
	 * sex-dependent fields then follow the loaded sex through slotOnSexo.
	 */
	@Override
	public void fillIn(final FichaAtendimentoIndividualChildForm form) throws T10Exception {
		solicitadosNeoNatal.setFieldValue(form.getExamesSolicitados());
		avaliadosNeoNatal.setFieldValue(form.getExamesAvaliados());
		super.fillIn(form);
		slotOnSexo(null);
	}

	@Override
	public FichaAtendimentoIndividualChildForm fillOut() {
		// The merge below relies on super.fillOut returning non-null requested and evaluated exam
		// collections, which it fills only from the main, bound groups.
		final FichaAtendimentoIndividualChildForm form = super.fillOut();
		// Neonatal screening exams are kept outside the bound groups and merged here
		form.getExamesSolicitados().addAll(solicitadosNeoNatal.getFieldValue());
		form.getExamesAvaliados().addAll(avaliadosNeoNatal.getFieldValue());
		return form;
	}

	/**
	 * Lets the binder mark the bound inputs first, then shows exam errors on the enclosing field
	 * sets, since the check groups and the other exams list are inside them.
	 */
	@Override
	public void markInvalid(final CoreValidationException error) {
		super.markInvalid(error);
		// An error keyed by the examesAvaliados alias is shown on the whole exam field set; a
		// missing key returns null and leaves the panel unmarked.
		final Exception examesException = error.getErrors().get(MFichaAtendimentoIndividualChildForm.meta.examesAvaliados.getAlias());
		if (examesException != null) {
			fieldSetPanelExames.markInvalid(examesException.getMessage());
		}

		// An error keyed by the outrosSia alias is shown on the nested other exams panel in the
		// same way.
		final Exception outrosSiaException = error.getErrors().get(MFichaAtendimentoIndividualChildForm.meta.outrosSia.getAlias());
		if (outrosSiaException != null) {
			fieldSetPanelOutrosExames.markInvalid(outrosSiaException.getMessage());
		}
	}

}
