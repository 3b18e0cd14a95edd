/*
 * Builds the citizen identification section of a registration form as a composite field whose
 * value is an IdentificacaoUsuarioCidadaoForm. The constructor stores the read-only flag and the
 * listener, then createComponents builds every input and binds it to a meta field through the
 * inherited binder, and renderComponents lays the inputs out in eight rows inside a fieldset. Slot
 * methods, wired by name through PeDelegate, react to user changes: they enable or disable
 * dependent inputs, clear their values and invalid marks, update the "&nbsp;☼" required marker,
 * and call the listener or fire events. The required flag set through setRequired is shared state.
 * It decides those markers, the hidden stash flags that go into the bound form, and whether the
 * age and sex check events are fired.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.braretro.view.impl.databinding.StashField;
import br.gov.braretro.view.impl.databinding.converter.DateDateMiddayFieldConverter;
import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.utils.EsusPeUtils;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.frame.FormComponentRow;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.SimNaoGroupInput;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.alnovex.cds.view.impl.util.InputUtil;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.RacaCorDbEnumListFieldConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.IdentificacaoUsuarioCidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MIdentificacaoUsuarioCidadaoForm;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail.IdentificacaoUsuarioCidadaoListener;
import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;
import br.gov.bradebex.esus.pais.PaisSelectDto;
import br.gov.bradebex.esus.util.converter.fieldconverter.NacionalidadeDbEnumListFieldConverter;
import br.gov.bradebex.esus.util.converter.fieldconverter.SexoEnumSexoSelectDtoFieldConverter;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractHorizontalCompositeFormField;
import br.gov.bradebex.esus.widgets.typedcombo.EtniaSelectDtoTypedCombo;
import br.gov.bradebex.esus.widgets.typedcombo.LocalidadeSelectDtoTypedCombo;
import br.gov.bradebex.esus.widgets.typedcombo.PaisSelectDtoTypedCombo;
import br.gov.bradebex.esus.widgets.typedcombo.SexoSelectDtoTypedCombo;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;
import br.ufsc.bridge.pec.model.enums.RacaCorDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeDateInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeFonts;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.lantanor.util.StringUtils;

import java.util.Arrays;
import java.util.Date;

public class IdentificacaoUsuarioCidadao extends AbstractHorizontalCompositeFormField<IdentificacaoUsuarioCidadaoForm> {
	
	/**
	 * Event code passed to fireEvent when sex or birth date changes, or when setRequired(true) is
	 * called, but only while the field is editable and required.
	 */
	public static final Integer CAMPOS_VERIFICACAO_GESTANTE_CHANGED = 96241;
	/**
	 * Event code fired on a birth date change under the same rule: not read-only and required.
	 */
	public static final Integer CAMPOS_VERIFICACAO_CRIANCA_CHANGED = 96242;

	/**
	 * Labels are kept in fields so the required setters and slots can rebuild each label with or
	 * without the "&nbsp;☼" marker.
	 */
	private String labelCpfCnsCidadao = "CPF / CNS do cidadão";
	private String labelNomeCompleto = "Nome completo";
	private String labelSexo = "Sexo";
	private String labelNomeMae = "Nome completo da mãe";
	private String labelNomePai = "Nome completo do pai";
	private String labelRacacor = "Raça / Cor";
	private String labelNacionalidade = "Nacionalidade";
	private String labelDtNascimento = "Data de nascimento";
	private String labelDtNaturalizacao = "Data de naturalização";
	private String labelEntradaBrasil = "Data de entrada no Brasil";
	private String labelMunicipioUfNascimento = "Município e UF de nascimento";
	private String labelEtnia = "Etnia";
	private String labelPortariaNaturalizacao = "Portaria de naturalização";

	private PeTextInput edtCnsCidadao;
	private PeTextInput edtCnsResponsavelFamiliar;
	private PeTextInput edtNomeCompleto;
	private PeTextInput edtApelidoNomeSocial;
	private PeTextInput edtNisPisPasep;
	private PeTextInput nomeCompletoMae;
	private PeTextInput nomeCompletoPai;
	private PeTextInput edtEmail;
	private PeTextInput edtPortariaNaturalizacao;
	private PeTextInput microArea;

	private PeLabel lbNomePai;
	private PeLabel lbNomeMae;
	private EtniaSelectDtoTypedCombo etniaCombo;
	/**
	 * These StashField flags are not visible inputs. Each is bound to a boolean property of the
	 * form, so the form carries whether etnia, naturalization date, entry date and country of
	 * birth are currently required.
	 */
	private StashField<Boolean> etniaRequired;
	private StashField<Boolean> dtNaturalizacaoRequired;
	private StashField<Boolean> dtEntradaBrasilRequired;

	private SimNaoGroupInput radioGroupEhResponsavel;
	private PeDateInput edtDataNascimentoDateInput;
	private PeDateInput edtDataNaturalizacaoDateInput;
	private PeDateInput edtDataEntradaBrasilDateInput;
	private StashField<Boolean> paisNascimentoRequired;

	private SexoSelectDtoTypedCombo sexoCombo;

	private RespostaFormularioRadioGroupFieldSetPanel<RacaCorDbEnum> radioGroupRacaCor;
	private RespostaFormularioRadioGroupFieldSetPanel<NacionalidadeDbEnum> radioGroupNacionalidade;

	private PeCheckInput desconheceNomeMae;
	private PeCheckInput desconheceNomePai;
	private PeCheckInput foraArea;
	private PaisSelectDtoTypedCombo cbxPaisNascimento;
	private PeTextInput edtTelefoneCelular;
	private LocalidadeSelectDtoTypedCombo cbxMunicipioNascimento;
	/**
	 * Nationality last reported to the listener. It is null until the first nationality change,
	 * and it is sent back as the "previous" value on the next call.
	 */
	private NacionalidadeDbEnum nacionalidadeAnterior;

	private IdentificacaoUsuarioCidadaoListener listener;

	private boolean readOnly;
	/**
	 * Starts false, so components built in createComponents (the parent-name labels) carry no
	 * marker until setRequired or a slot refreshes them.
	 */
	private boolean required;
	private String labelTelefoneCelular;

	/**
	 * createComponents must run before renderComponents, because the layout adds the fields it
	 * creates. The listener is used without a null check in several slots and in setRequired.
	 */
	public IdentificacaoUsuarioCidadao(boolean readOnly, final IdentificacaoUsuarioCidadaoListener listener) {
		this.listener = listener;
		this.readOnly = readOnly;
		createComponents();
		renderComponents();
	}

	/**
	 * Wraps a vertical panel in a titled fieldset that fills the whole width. Each row shares
	 * spacing 10 and the margin array 5,0,5,0, and numbers such as 200 or 175 give a fixed width
	 * to that component in the row.
	 */
	private void renderComponents() {
		PeVerticalPanel panel = new PeVerticalPanel();

		FieldSetPanel fieldsetPanel = new FieldSetPanel("Identificação do usuário / cidadão");

		fieldsetPanel.setContent(panel);

		final PeHorizontalData layoutData_general_fieldSet = new PeHorizontalData();
		layoutData_general_fieldSet.horizontalAlignment = PeHorizontalAlignment.FILL;
		layoutData_general_fieldSet.grabWidth = 100.0;
		add(fieldsetPanel, layoutData_general_fieldSet);

		final PeVerticalData layoutData_panel_rows = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);

		final FormComponentRow.Attributes rowAttributes = new FormComponentRow.Attributes();
		rowAttributes.setSpacing(10);
		rowAttributes.setMargin(new int[] { 5, 0, 5, 0 });

		/** Linha 1 */
		final PeHorizontalData layoutData_row_end = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.BOTTOM);

		FormComponentRow row1 = new FormComponentRow(rowAttributes);
		row1.addComponent(edtCnsCidadao, PeHorizontalAlignment.FILL, 200);
		// The yes/no group and, in row 2, the out-of-area checkbox use BOTTOM vertical alignment
		// so they sit level with the input boxes rather than with the labels above them.
		row1.add(radioGroupEhResponsavel, layoutData_row_end);
		row1.addComponent(edtCnsResponsavelFamiliar, PeHorizontalAlignment.FILL, 200);
		panel.add(row1, layoutData_panel_rows);

		/** Linha 2 */
		final PeHorizontalData layoutData_row_end2 = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.BOTTOM);

		FormComponentRow row2 = new FormComponentRow(rowAttributes);
		row2.addComponent(edtNomeCompleto, PeHorizontalAlignment.FILL);
		row2.addComponent(microArea, PeHorizontalAlignment.FILL, 100);
		row2.add(foraArea, layoutData_row_end2);
		panel.add(row2, layoutData_panel_rows);

		/*** Linha 3 ***/
		FormComponentRow row3 = new FormComponentRow(rowAttributes);
		row3.addComponent(edtApelidoNomeSocial, PeHorizontalAlignment.FILL);
		row3.addComponent(edtDataNascimentoDateInput, PeHorizontalAlignment.FILL, 175);
		row3.addComponent(sexoCombo, PeHorizontalAlignment.FILL, 175);
		panel.add(row3, layoutData_panel_rows);

		/** Linha 4 */
		FormComponentRow row4 = new FormComponentRow(rowAttributes);
		row4.addComponent(radioGroupRacaCor, PeHorizontalAlignment.FILL, 500);
		row4.addComponent(etniaCombo, PeHorizontalAlignment.FILL, 240);
		row4.addComponent(edtNisPisPasep, PeHorizontalAlignment.FILL);
		panel.add(row4, layoutData_panel_rows);

		/*** Linha 5 ***/
		final FormComponentRow row5 = new FormComponentRow(rowAttributes);
		// The parent-name inputs are created without a label. This separate PeLabel sits to their
		// left with a fixed width of 140, and the "Desconhecido" checkbox sits to their right.
		row5.addComponent(lbNomeMae, PeHorizontalAlignment.RIGHT, 140);
		row5.addComponent(nomeCompletoMae, PeHorizontalAlignment.FILL);
		row5.addComponent(desconheceNomeMae, PeHorizontalAlignment.RIGHT, 100);
		panel.add(row5, layoutData_panel_rows);

		/*** Linha 6 ***/
		final FormComponentRow row6 = new FormComponentRow(rowAttributes);
		row6.addComponent(lbNomePai, PeHorizontalAlignment.RIGHT, 140);
		row6.addComponent(nomeCompletoPai, PeHorizontalAlignment.FILL);
		row6.addComponent(desconheceNomePai, PeHorizontalAlignment.RIGHT, 100);
		panel.add(row6, layoutData_panel_rows);

		final FormComponentRow row7 = new FormComponentRow(rowAttributes);
		row7.addComponent(radioGroupNacionalidade, PeHorizontalAlignment.FILL);
		row7.addComponent(cbxPaisNascimento, PeHorizontalAlignment.FILL);
		row7.addComponent(edtDataNaturalizacaoDateInput, PeHorizontalAlignment.FILL, 150);
		row7.addComponent(edtPortariaNaturalizacao, PeHorizontalAlignment.FILL, 150);
		panel.add(row7, layoutData_panel_rows);

		final FormComponentRow row8 = new FormComponentRow(rowAttributes);
		row8.addComponent(cbxMunicipioNascimento, PeHorizontalAlignment.FILL);
		row8.addComponent(edtDataEntradaBrasilDateInput, PeHorizontalAlignment.FILL);
		row8.addComponent(edtTelefoneCelular, PeHorizontalAlignment.FILL);
		row8.addComponent(edtEmail, PeHorizontalAlignment.FILL);
		panel.add(row8, layoutData_panel_rows);

	}

	/**
	 * Each call builds a new PeTextInput.Attributes with default settings. The name inputs then
	 * apply it through setAttributes.
	 */
	private PeTextInput.Attributes getTextImputAttrsValidateName() {
		PeTextInput.Attributes textInputAttr = new PeTextInput.Attributes();
		return textInputAttr;
	}

	/**
	 * The uppercase style only changes how the text is shown; this method does not transform the
	 * bound value. A null label adds no label, which is used for the parent names whose labels are
	 * separate PeLabels. The required parameter only adds the "&nbsp;☼" marker to the label.
	 */
	private PeTextInput getTextInput(final String label, final boolean showAtTop, MetaField<String> key, final int maxLenght, boolean required) {

		PeTextInput field = new PeTextInput();
		field.setMaxLength(maxLenght);
		field.setInlineStyle("text-transform:uppercase");
		if (label != null) field.setLabel(label + (required ? "&nbsp;☼" : ""), showAtTop);
		field.setEnable(!readOnly);
		binder.bind(key, field);
		return field;
	}

	/**
	 * Builds a digits-only CPF/CNS input limited to 15 characters, with a custom message. It is
	 * bound through CpfCnsValueConverter, which receives the same read-only flag. The label is set
	 * in the attributes and again with showAtTop true.
	 */
	private PeTextInput getTextInputCPFCNS(final String label, final MetaField<CpfCnsValue> key) {
		PeTextInput.Attributes attrs = new PeTextInput.Attributes();
		attrs.setLabel(label);
		InputUtil.setOnlyDigit(attrs);
		PeTextInput input = new PeTextInput(attrs);
		input.setEnable(!readOnly);
		input.setLabel(label, true);
		input.setMaxLength(15, "O tamanho máximo para este campo é 15");

		binder.bind(key, input, new CpfCnsValueConverter(readOnly));
		return input;
	}

	private void createComponents() {
		// Creates the hidden validateRequired field. binder.get(validateRequired) in setRequired
		// and in the name and nationality slots depends on this stash existing.
		binder.stash(MIdentificacaoUsuarioCidadaoForm.meta.validateRequired);

		edtCnsCidadao = getTextInputCPFCNS(labelCpfCnsCidadao, MIdentificacaoUsuarioCidadaoForm.meta.cpfCns());
		// The citizen's CPF/CNS reacts on BLUR, so the listener loads the citizen only when focus
		// leaves the field. The responsible's CPF/CNS reacts on every VALUE_CHANGED.
		edtCnsCidadao.addEventListener(PeInput.BLUR, new PeDelegate(this, "slotOnCnsChanged"));

		edtCnsResponsavelFamiliar = getTextInputCPFCNS("CPF / CNS do responsável familiar",
				MIdentificacaoUsuarioCidadaoForm.meta.cpfCnsResponsavel());
		edtCnsResponsavelFamiliar.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnCnsResponsavelChanged"));
		edtCnsResponsavelFamiliar.setWidth(180);

		foraArea = binder.novoCheckInput("Fora da área", MIdentificacaoUsuarioCidadaoForm.meta.foraArea);
		foraArea.setEventListener(PeCheckInput.VALUE_CHANGED, new PeDelegate(this, "slotOnForaAreaClicked"));

		// The limit of 2 characters also fits the "FA" value that slotOnForaAreaClicked writes
		// into this field.
		microArea = binder.novoTextInputOnlyNumber("Microárea", MIdentificacaoUsuarioCidadaoForm.meta.microArea, readOnly);
		microArea.setMaxLength(2);

		edtNomeCompleto = getTextInput(labelNomeCompleto, true, MIdentificacaoUsuarioCidadaoForm.meta.nomeCidadao, 70, true);
		edtNomeCompleto.setAttributes(getTextImputAttrsValidateName());

		edtApelidoNomeSocial = getTextInput("Nome social", true, MIdentificacaoUsuarioCidadaoForm.meta.nomeSocial, 70, false);
		edtApelidoNomeSocial.setAttributes(getTextImputAttrsValidateName());

		// Birth date input whose upper limit is the Date taken when this widget is built.
		// DateDateMiddayFieldConverter is applied when binding it.
		edtDataNascimentoDateInput = EsusPeUtils.novoDateComLimite(null, null, new Date());
		edtDataNascimentoDateInput.setReadOnly(readOnly);
		edtDataNascimentoDateInput.setEnable(!readOnly);
		edtDataNascimentoDateInput.setLabel(labelDtNascimento, true);
		edtDataNascimentoDateInput.setWidth(150);
		edtDataNascimentoDateInput.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnDataNascimentoChanged"));
		binder.bind(MIdentificacaoUsuarioCidadaoForm.meta.dataNascimentoCidadao, edtDataNascimentoDateInput, new DateDateMiddayFieldConverter());

		// Naturalization date and ordinance start disabled. setEnableDisableDataNaturalizacao
		// turns them on, and setNaturalizacaoRequired updates their markers and the
		// dtNaturalizacaoRequired stash.
		edtDataNaturalizacaoDateInput = binder.novoDateInputComLimite(null, null, new Date(),
				MIdentificacaoUsuarioCidadaoForm.meta.dtNaturalizacao, readOnly);
		edtDataNaturalizacaoDateInput.setLabel(labelDtNaturalizacao, true);
		edtDataNaturalizacaoDateInput.setWidth(150);
		edtDataNaturalizacaoDateInput.setEnable(false);
		edtDataNaturalizacaoDateInput.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnDataNaturalizacaoChanged"));
		dtNaturalizacaoRequired = new StashField<Boolean>(Boolean.class);
		binder.bind(MIdentificacaoUsuarioCidadaoForm.meta.dtNaturalizacaoRequired, dtNaturalizacaoRequired);

		dtEntradaBrasilRequired = new StashField<Boolean>(Boolean.class);
		binder.bind(MIdentificacaoUsuarioCidadaoForm.meta.dtEntradaBrasilRequired, dtEntradaBrasilRequired);

		edtPortariaNaturalizacao = getTextInput(labelPortariaNaturalizacao, true, MIdentificacaoUsuarioCidadaoForm.meta.portariaNaturalizacao, 16, false);
		edtPortariaNaturalizacao.setEnable(false);

		sexoCombo = new SexoSelectDtoTypedCombo();
		sexoCombo.setEnable(!readOnly);
		sexoCombo.setLabel(labelSexo, true);
		binder.bind(MIdentificacaoUsuarioCidadaoForm.meta.sexoCidadao, sexoCombo, new SexoEnumSexoSelectDtoFieldConverter());
		// A sex change triggers the pregnancy-related check event through verificaCamposGestante.
		sexoCombo.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnCamposVerificacaoGestante"));

		// The attributes are sized by the number of RacaCorDbEnum constants, while the radio
		// options are the five values listed in setValues, in that order.
		GroupFieldSetPanelBooleanInput.Attributes<RacaCorDbEnum> groupAttrsRaca = new GroupFieldSetPanelBooleanInput.Attributes<RacaCorDbEnum>(RacaCorDbEnum.values().length);
		groupAttrsRaca.setCaption(labelRacacor);
		groupAttrsRaca.setGroupRadioName("RACACOR");
		groupAttrsRaca.setEnable(!readOnly);
		groupAttrsRaca.setValues(Arrays.asList(RacaCorDbEnum.BRANCA, RacaCorDbEnum.PRETA, RacaCorDbEnum.AMARELA, RacaCorDbEnum.PARDA, RacaCorDbEnum.INDIGENA));

		radioGroupRacaCor = new RespostaFormularioRadioGroupFieldSetPanel<RacaCorDbEnum>();
		radioGroupRacaCor.render(groupAttrsRaca);
		radioGroupRacaCor.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnRacaCorChange"));
		// The radio group holds a list value, and RacaCorDbEnumListFieldConverter maps it to and
		// from the single enum on the form.
		binder.bind(MIdentificacaoUsuarioCidadaoForm.meta.racaCorCidadao, radioGroupRacaCor, new RacaCorDbEnumListFieldConverter());

		etniaRequired = new StashField<Boolean>(Boolean.class);
		binder.bind(MIdentificacaoUsuarioCidadaoForm.meta.etniaRequired, etniaRequired);

		// The etnia combo starts disabled. slotOnRacaCorChange enables it only when INDIGENA is
		// selected and clears it otherwise.
		etniaCombo = new EtniaSelectDtoTypedCombo();
		etniaCombo.setEnable(false);
		etniaCombo.setLabel(labelEtnia, true);
		binder.bind(MIdentificacaoUsuarioCidadaoForm.meta.etnia(), etniaCombo);

		edtNisPisPasep = getTextInput("Nº NIS (PIS / PASEP)", true, MIdentificacaoUsuarioCidadaoForm.meta.numeroNisPisPasep, 11, false);

		// required is still false here, so this label is built without the marker.
		// slotOndDesconheceNomeMaeChanged later rewrites it from validateRequired.
		lbNomeMae = new PeLabel(labelNomeMae + (required ? "&nbsp;☼" : ""));
		lbNomeMae.setEnable(!readOnly);
		lbNomeMae.setFont(PeFonts.LABEL);

		// The required argument only affects a label, and the label here is null, so no marker is
		// added to this input.
		nomeCompletoMae = getTextInput(null, false, MIdentificacaoUsuarioCidadaoForm.meta.nomeMaeCidadao, 70, true);
		nomeCompletoMae.setAttributes(getTextImputAttrsValidateName());

		lbNomePai = new PeLabel(labelNomePai + (required ? "&nbsp;☼" : ""));
		lbNomePai.setEnable(!readOnly);
		lbNomePai.setFont(PeFonts.LABEL);

		nomeCompletoPai = getTextInput(null, false, MIdentificacaoUsuarioCidadaoForm.meta.nomePaiCidadao, 70, true);
		nomeCompletoPai.setAttributes(getTextImputAttrsValidateName());

		PeCheckInput.Attributes attrsDesconheceMae = new PeCheckInput.Attributes();
		attrsDesconheceMae.setEnable(!readOnly);
		// For the checkboxes and the nationality group, the change listener is set on the
		// Attributes before the component is constructed or rendered.
		attrsDesconheceMae.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOndDesconheceNomeMaeChanged"));
		attrsDesconheceMae.setText("Desconhecido");
		attrsDesconheceMae.setTextFont(EsusFonte.LABEL);

		desconheceNomeMae = new PeCheckInput(attrsDesconheceMae);
		binder.bind(MIdentificacaoUsuarioCidadaoForm.meta.desconheceNomeMae, desconheceNomeMae);

		PeCheckInput.Attributes attrsDesconhecePai = new PeCheckInput.Attributes();
		attrsDesconhecePai.setEnable(!readOnly);
		attrsDesconhecePai.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOndDesconheceNomePaiChanged"));
		attrsDesconhecePai.setText("Desconhecido");
		attrsDesconhecePai.setTextFont(EsusFonte.LABEL);

		desconheceNomePai = new PeCheckInput(attrsDesconhecePai);
		binder.bind(MIdentificacaoUsuarioCidadaoForm.meta.desconheceNomePai, desconheceNomePai);

		GroupFieldSetPanelBooleanInput.Attributes<NacionalidadeDbEnum> groupAttrsNacionalidade = new GroupFieldSetPanelBooleanInput.Attributes<NacionalidadeDbEnum>(NacionalidadeDbEnum.values().length);
		groupAttrsNacionalidade.setCaption(labelNacionalidade);
		groupAttrsNacionalidade.setGroupRadioName("NACIONALIDADE");
		groupAttrsNacionalidade.setEnable(!readOnly);
		groupAttrsNacionalidade.setValues(Arrays.asList(NacionalidadeDbEnum.values()));
		groupAttrsNacionalidade.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnNacionalidadeChanged"));

		radioGroupNacionalidade = new RespostaFormularioRadioGroupFieldSetPanel<NacionalidadeDbEnum>();
		radioGroupNacionalidade.render(groupAttrsNacionalidade);
		binder.bind(MIdentificacaoUsuarioCidadaoForm.meta.nacionalidadeCidadao, radioGroupNacionalidade, new NacionalidadeDbEnumListFieldConverter());

		TypedComboInput.Attributes attrsPais = new TypedComboInput.Attributes();
		attrsPais.setLabel("País de nascimento", true);
		cbxPaisNascimento = new PaisSelectDtoTypedCombo(attrsPais);
		// Country of birth starts disabled. setEnableDisablePais and setPaisNascimentoRequired
		// control it, and setPaisNascimento selects a row directly.
		cbxPaisNascimento.setEnable(false);
		binder.bind(MIdentificacaoUsuarioCidadaoForm.meta.paisSelectDto(), cbxPaisNascimento);
		paisNascimentoRequired = new StashField<Boolean>(Boolean.class);
		binder.bind(MIdentificacaoUsuarioCidadaoForm.meta.paisNascimentoRequired, paisNascimentoRequired);

		edtTelefoneCelular = binder.novoMaskTelefone(null, MIdentificacaoUsuarioCidadaoForm.meta.numeroCelularCidadao);
		labelTelefoneCelular = "Telefone celular";
		edtTelefoneCelular.setLabel(labelTelefoneCelular, true);
		edtTelefoneCelular.setEnable(!readOnly);

		cbxMunicipioNascimento = new LocalidadeSelectDtoTypedCombo();
		cbxMunicipioNascimento.setLabel(labelMunicipioUfNascimento, true);
		cbxMunicipioNascimento.setEnable(false);
		binder.bind(MIdentificacaoUsuarioCidadaoForm.meta.localidadeSelectDto(), cbxMunicipioNascimento);

		edtDataEntradaBrasilDateInput = binder.novoDateInputComLimite(null, null, new Date(), MIdentificacaoUsuarioCidadaoForm.meta.dtEntradaBrasil, readOnly);
		edtDataEntradaBrasilDateInput.setLabel(labelEntradaBrasil, true);
		edtDataEntradaBrasilDateInput.setEnable(false);

		edtEmail = getTextInput("E-mail", true, MIdentificacaoUsuarioCidadaoForm.meta.emailCidadao, 100, false);
		// Replaces the uppercase inline style set by getTextInput, so the e-mail is shown in
		// lowercase.
		edtEmail.setInlineStyle("text-transform:lowercase");

		SimNaoGroupInput.Attributes attributes = new SimNaoGroupInput.Attributes("Cidadão é o responsável familiar?", false);
		attributes.setValueChangeEvent(new PeDelegate(this, "slotOnResponsavelChange"));
		radioGroupEhResponsavel = new SimNaoGroupInput(attributes);
		radioGroupEhResponsavel.setWidth(300);
		radioGroupEhResponsavel.setEnable(!readOnly);
		binder.bind(MIdentificacaoUsuarioCidadaoForm.meta.statusEhResponsavel, radioGroupEhResponsavel);

	}

	/**
	 * Only acts when editable and a choice exists. "Yes" disables the responsible's CPF/CNS and
	 * clears it, "no" enables it, and either way the listener rechecks the family relationship. A
	 * null value does nothing.
	 */
	public void slotOnResponsavelChange(PeEventObject event) {
		Boolean ehResponsavel = radioGroupEhResponsavel.getFieldValue();
		if (!readOnly && ehResponsavel != null) {
			if (ehResponsavel) {
				edtCnsResponsavelFamiliar.setEnable(false);
				edtCnsResponsavelFamiliar.clearFieldValue();
			} else {
				edtCnsResponsavelFamiliar.setEnable(true);
			}

			listener.checkRelacaoParentescoResponsavelFamiliar();
		}
	}

	/**
	 * A non-blank responsible CPF/CNS means the citizen is not the responsible, so the yes/no
	 * group is set to "no". Blank input leaves the group unchanged.
	 */
	public void slotOnCnsResponsavelChanged(PeEventObject event) {
		String cnsResponsavel = edtCnsResponsavelFamiliar.getFieldValue();
		if (StringUtils.isNotBlank(cnsResponsavel)) {
			radioGroupEhResponsavel.setFieldValue(false);
		}
	}
	
	/**
	 * Clears any invalid mark on the responsible's CPF/CNS before asking the listener to load the
	 * citizen for the CPF/CNS just typed.
	 */
	public void slotOnCnsChanged(PeEventObject event) {
		edtCnsResponsavelFamiliar.clearInvalid();
		listener.loadCidadao();
	}
	
	public void slotOnCamposVerificacaoGestante(PeEventObject event) {
		verificaCamposGestante();
	}
	
	/**
	 * The two date slots each clear the invalid mark of the other date, so a mark set on one of
	 * the pair goes away when the other changes. A birth date change also fires both check events.
	 */
	public void slotOnDataNascimentoChanged(PeEventObject event) {
		edtDataNaturalizacaoDateInput.clearInvalid();
		verificaCamposGestante();
		verificaGrupoCriancas();
	}
	
	public void slotOnDataNaturalizacaoChanged(PeEventObject event) {
		edtDataNascimentoDateInput.clearInvalid();
	}
	
	/**
	 * Fires nothing when read-only or when not required, so listeners never receive the child
	 * check for optional or view-only forms.
	 */
	private void verificaGrupoCriancas() {
		if (!readOnly && required)
			fireEvent(CAMPOS_VERIFICACAO_CRIANCA_CHANGED);
	}
	
	private void verificaCamposGestante() {
		if (!readOnly && required)
			fireEvent(CAMPOS_VERIFICACAO_GESTANTE_CHANGED);
	}

	/**
	 * Reads the hidden validateRequired value to decide the marker. Checked hides and clears the
	 * mother's name and drops the marker. Unchecked re-enables it unless read-only and shows the
	 * marker only when required. A null checkbox value changes nothing. setRequired calls this
	 * with a null event to refresh the label.
	 */
	public void slotOndDesconheceNomeMaeChanged(PeEventObject event) {
		boolean nomeMaeRequired = binder.get(MIdentificacaoUsuarioCidadaoForm.meta.validateRequired).getFieldValue();

		if (desconheceNomeMae.getValue() != null) {
			if (desconheceNomeMae.getValue()) {
				nomeCompletoMae.clearFieldValue();
				nomeCompletoMae.setEnable(false);
				lbNomeMae.setEnable(false);
				lbNomeMae.setHtml(labelNomeMae);
				nomeCompletoMae.clearInvalid();
			} else {
				lbNomeMae.setEnable(!readOnly);
				lbNomeMae.setHtml(labelNomeMae + (nomeMaeRequired ? "&nbsp;☼" : ""));
				nomeCompletoMae.setEnable(!readOnly);
			}
		}
	}

	/**
	 * Same rules as the mother's-name slot, applied to the father's name input and label.
	 */
	public void slotOndDesconheceNomePaiChanged(PeEventObject event) {
		boolean nomePaiRequired = binder.get(MIdentificacaoUsuarioCidadaoForm.meta.validateRequired).getFieldValue();

		if (desconheceNomePai.getValue() != null) {
			if (desconheceNomePai.getValue()) {
				nomeCompletoPai.clearFieldValue();
				nomeCompletoPai.setEnable(false);
				lbNomePai.setEnable(false);
				lbNomePai.setHtml(labelNomePai);
				nomeCompletoPai.clearInvalid();
			} else {
				lbNomePai.setEnable(!readOnly);
				lbNomePai.setHtml(labelNomePai + (nomePaiRequired ? "&nbsp;☼" : ""));
				nomeCompletoPai.setEnable(!readOnly);
			}
		}
	}

	/**
	 * Converts the radio list to one nationality and reports it together with the previous one. A
	 * null validateRequired counts as not required. The current value is then stored as previous,
	 * so switching from BRASILEIRA to ESTRANGEIRO reports (ESTRANGEIRO, BRASILEIRA).
	 */
	public void slotOnNacionalidadeChanged(PeEventObject event) {
		NacionalidadeDbEnum nacionalidade = new NacionalidadeDbEnumListFieldConverter().convertToAttributeType(radioGroupNacionalidade.getFieldValue());
		Boolean nacionalidadeRequired = binder.get(MIdentificacaoUsuarioCidadaoForm.meta.validateRequired).getFieldValue();
		listener.nacionalidadeClicked(nacionalidade, nacionalidadeAnterior, nacionalidadeRequired != null ? nacionalidadeRequired : false);

		this.nacionalidadeAnterior = nacionalidade;
		radioGroupNacionalidade.clearInvalid();
	}

	/**
	 * The municipality and country combos get their presenter from outside, so their options come
	 * from the caller.
	 */
	public void setPresenterLocalidade(TypedComboPresenter<LocalidadeSelectDto> presenterLocalidade) {
		this.cbxMunicipioNascimento.setPresenter(presenterLocalidade);
	}

	public void setPresenterPais(TypedComboPresenter<PaisSelectDto> presenterPais) {
		this.cbxPaisNascimento.setPresenter(presenterPais);
	}

	@Override
	public Class<IdentificacaoUsuarioCidadaoForm> getTypeClass() {
		return IdentificacaoUsuarioCidadaoForm.class;
	}

	/**
	 * Stores the flag in the field and in the validateRequired stash, then relabels the main
	 * inputs. It re-runs the race, parent-name and nationality logic so etnia, parent labels and
	 * nationality-dependent fields follow the new flag. Nationality is reported with the same
	 * value as current and previous. Turning required off clears invalid marks, and turning it on
	 * fires the pregnancy check.
	 */
	public void setRequired(boolean required) {
		this.required = required;
		binder.get(MIdentificacaoUsuarioCidadaoForm.meta.validateRequired).setFieldValue(required);

		edtCnsCidadao.setLabel(labelCpfCnsCidadao + (required ? "&nbsp;☼" : ""));
		edtNomeCompleto.setLabel(labelNomeCompleto + (required ? "&nbsp;☼" : ""));
		sexoCombo.setLabel(required ? labelSexo + "&nbsp;☼" : labelSexo);
		radioGroupRacaCor.setLabeFieldSetPanel(labelRacacor, required ? labelRacacor + "&nbsp;☼" : labelRacacor);
		edtDataNascimentoDateInput.setLabel(labelDtNascimento + (required ? "&nbsp;☼" : ""));
		radioGroupNacionalidade.setLabeFieldSetPanel(labelNacionalidade, required ? labelNacionalidade + "&nbsp;☼" : labelNacionalidade);

		slotOnRacaCorChange(null);
		slotOndDesconheceNomeMaeChanged(null);
		slotOndDesconheceNomePaiChanged(null);
		// Passing nacionalidadeAnterior as both arguments lets the listener reapply the rules for
		// the current nationality without treating it as a change.
		listener.nacionalidadeClicked(nacionalidadeAnterior, nacionalidadeAnterior, required);
		if (!required) {
			edtNomeCompleto.clearInvalid();
			microArea.clearInvalid();
			sexoCombo.clearInvalid();
			radioGroupRacaCor.clearInvalid();
			nomeCompletoMae.clearInvalid();
			nomeCompletoPai.clearInvalid();
			radioGroupNacionalidade.clearInvalid();
			edtDataNascimentoDateInput.clearInvalid();

			edtTelefoneCelular.clearInvalid();
		} else {
			verificaCamposGestante();
		}
	}

	public void clearCnsInvalid() {
		edtCnsCidadao.clearInvalid();
	}

	/**
	 * Clears the invalid marks on the identity, name, e-mail, date, combo and radio inputs. This
	 * list is not the same set of inputs that setRequired(false) clears.
	 */
	public void clearInvalid() {
		edtCnsCidadao.clearInvalid();
		edtNomeCompleto.clearInvalid();
		edtApelidoNomeSocial.clearInvalid();
		nomeCompletoMae.clearInvalid();
		edtEmail.clearInvalid();
		edtCnsResponsavelFamiliar.clearInvalid();
		edtDataNascimentoDateInput.clearInvalid();

		sexoCombo.clearInvalid();
		radioGroupRacaCor.clearInvalid();
		radioGroupNacionalidade.clearInvalid();

		cbxPaisNascimento.clearInvalid();
		cbxMunicipioNascimento.clearInvalid();

		cbxMunicipioNascimento.clearInvalid();
	}

	/**
	 * Only the municipality label changes here, and no stash flag is kept for it. Turning it off
	 * also drops any invalid mark.
	 */
	public void setMunicipioRequired(boolean required) {
		cbxMunicipioNascimento.setLabel(labelMunicipioUfNascimento + (required ? "&nbsp;☼" : ""));
		if (!required)
			cbxMunicipioNascimento.clearInvalid();
	}

	public void setTelefoneRequired(boolean required) {
		edtTelefoneCelular.setLabel(labelTelefoneCelular + (required ? "&nbsp;☼" : ""));
		if (!required)
			edtTelefoneCelular.clearInvalid();
	}

	/**
	 * Unlike the municipality setter, this also updates the paisNascimentoRequired stash, so the
	 * form itself records whether a country is needed.
	 */
	public void setPaisNascimentoRequired(boolean required) {
		cbxPaisNascimento.setLabel("País de nascimento" + (required ? "&nbsp;☼" : ""));
		this.paisNascimentoRequired.setFieldValue(required);
		if (!required) {
			cbxPaisNascimento.clearInvalid();
		}
	}

	public void disableNumeroCnscidadao() {
		this.edtCnsCidadao.disable();
	}

	/**
	 * Returns false both for "no" and when nothing is selected.
	 */
	public boolean getStatusEhResponsavel() {
		return Boolean.TRUE.equals(radioGroupEhResponsavel.getFieldValue());
	}

	/**
	 * Etnia is required only for INDIGENA while required is true. For example, INDIGENA with
	 * required false enables the combo but adds no marker. Any other race disables the combo and
	 * clears it. It is skipped when read-only or when no race is selected, leaving the combo as it
	 * was.
	 */
	public void slotOnRacaCorChange(PeEventObject event) {
		RacaCorDbEnum racaCor = new RacaCorDbEnumListFieldConverter().convertToAttributeType(radioGroupRacaCor.getFieldValue());
		if (!readOnly && racaCor != null) {
			this.etniaRequired.setFieldValue(RacaCorDbEnum.INDIGENA.getId().equals(racaCor.getId()) && required);
			etniaCombo.setLabel(labelEtnia + (etniaRequired.getFieldValue() ? "&nbsp;☼" : ""));
			enableDisableEtniaCombo(RacaCorDbEnum.INDIGENA.getId().equals(racaCor.getId()));
		}
	}

	/**
	 * Disabling also clears the value and the invalid mark, so a hidden etnia never stays in the
	 * form.
	 */
	public void enableDisableEtniaCombo(boolean enable) {
		etniaCombo.setEnable(enable);
		if (!enable) {
			etniaCombo.clearFieldValue();
			etniaCombo.clearInvalid();
		}
	}

	/**
	 * Sets the marker on both the naturalization date and the ordinance, but only the date's
	 * requirement is stored in a stash flag.
	 */
	public void setNaturalizacaoRequired(boolean required) {
		edtDataNaturalizacaoDateInput.setLabel(labelDtNaturalizacao + (required ? "&nbsp;☼" : ""));
		edtPortariaNaturalizacao.setLabel(labelPortariaNaturalizacao + (required ? "&nbsp;☼" : ""));
		dtNaturalizacaoRequired.setFieldValue(required);
	}

	/**
	 * Clears the invalid mark before switching, and disabling also drops the selected country.
	 */
	public void setEnableDisablePais(boolean enable) {
		cbxPaisNascimento.clearInvalid();
		cbxPaisNascimento.setEnable(enable);
		if (!enable) {
			cbxPaisNascimento.clearFieldValue();
		}
	}

	public void setPaisNascimento(PaisSelectDto paisRowItem) {
		this.cbxPaisNascimento.setSelectedRow(paisRowItem);
	}

	/**
	 * Same pattern as setEnableDisablePais: disabling removes the selected municipality along with
	 * its invalid mark.
	 */
	public void setEnableDisableMunicipio(boolean enable) {
		cbxMunicipioNascimento.clearInvalid();
		cbxMunicipioNascimento.setEnable(enable);
		if (!enable) {
			cbxMunicipioNascimento.clearFieldValue();
		}
	}

	/**
	 * Enables or disables the naturalization date and ordinance together and clears both invalid
	 * marks. Disabling also empties both values.
	 */
	public void setEnableDisableDataNaturalizacao(boolean enable) {
		edtDataNaturalizacaoDateInput.setEnable(enable);
		edtDataNaturalizacaoDateInput.clearInvalid();

		edtPortariaNaturalizacao.setEnable(enable);
		edtPortariaNaturalizacao.clearInvalid();

		if (!enable) {
			edtDataNaturalizacaoDateInput.clearFieldValue();
			edtPortariaNaturalizacao.clearFieldValue();
		}
	}

	/**
	 * Disabling empties the entry date. Its required flag is set separately through
	 * setDataEntradaBrasilRequired.
	 */
	public void setEnableDisableDataEntradaBrasil(boolean enable) {
		edtDataEntradaBrasilDateInput.setEnable(enable);
		edtDataEntradaBrasilDateInput.clearInvalid();
		if (!enable) {
			edtDataEntradaBrasilDateInput.clearFieldValue();
		}
	}

	public void setDataEntradaBrasilRequired(boolean required) {
		edtDataEntradaBrasilDateInput.setLabel(labelEntradaBrasil + (required ? "&nbsp;☼" : ""));
		dtEntradaBrasilRequired.setFieldValue(required);
	}

	/**
	 * Checking "Fora da área" disables the micro-area and writes "FA". Unchecking re-enables it
	 * unless read-only and empties it. The label is reset to plain "Microárea" in both cases.
	 */
	public void slotOnForaAreaClicked(PeEventObject event) {
		microArea.setEnable(!readOnly && !foraArea.getFieldValue());
		microArea.setLabel("Microárea", true);
		// "FA" marca o cidadão como fora de área
		microArea.setFieldValue(foraArea.getFieldValue() ? "FA" : null);
	}

	/**
	 * Converts the selected combo item back to the Sexo enum through the same converter used for
	 * binding.
	 */
	public Sexo getSexo() {
		return new SexoEnumSexoSelectDtoFieldConverter().convertToAttributeType(sexoCombo.getFieldValue());

	}

	public Date getDataNascimento() {
		return edtDataNascimentoDateInput.getFieldValue();
	}

	/**
	 * Writes the raw CPF/CNS text into the citizen input, so cpfCns must not be null.
	 */
	public void setCpfCns(CpfCnsValue cpfCns) {
		edtCnsCidadao.setValue(cpfCns.getCpfCns());
	}
}
