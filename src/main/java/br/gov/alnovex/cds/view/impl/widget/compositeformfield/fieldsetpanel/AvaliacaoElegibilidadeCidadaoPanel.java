/*
 * Builds the citizen-identification panel of an eligibility-assessment admission form. It creates
 * input widgets, binds each to a field of the form model through the inherited binder, and lays
 * them out in labelled rows followed by address, contact-phone and caregiver fieldsets. UI events
 * reach the public slot methods by name through PeDelegate, and those slots enable, clear or mark
 * the dependent fields. Whether a field is required is computed as its enable condition ANDed with
 * the master flag set by setObrigatorio. The result is written both to the label marker and to a
 * StashField bound to the model. The constructor must create widgets before rendering them, and
 * setPresenter must be called before an editable panel's nationality can change.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.braretro.view.impl.databinding.StashField;
import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.utils.EsusPeUtils;
import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.frame.FormComponentRow;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.alnovex.cds.view.impl.util.InputUtil;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.CuidadorDbEnumListFieldConverter;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.RacaCorDbEnumListFieldConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeCidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.MFichaAvaliacaoElegibilidadeCidadaoForm;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.detail.FichaAvaliacaoElegibilidadeDetailPresenter;
import br.gov.bradebex.esus.endereco.EnderecoPanel;
import br.gov.bradebex.esus.endereco.EnderecoPresenter;
import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;
import br.gov.bradebex.esus.pais.PaisSelectDto;
import br.gov.bradebex.esus.typedcombopresenter.PaisSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.util.converter.fieldconverter.NacionalidadeDbEnumListFieldConverter;
import br.gov.bradebex.esus.widgets.compositeformfield.endereco.EnderecoPanelImpl;
import br.gov.bradebex.esus.widgets.typedcombo.EtniaSelectDtoTypedCombo;
import br.gov.bradebex.esus.widgets.typedcombo.LocalidadeSelectDtoTypedCombo;
import br.gov.bradebex.esus.widgets.typedcombo.PaisSelectDtoTypedCombo;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.pec.model.enums.CuidadorDbEnum;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;
import br.ufsc.bridge.pec.model.enums.RacaCorDbEnum;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeDateInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;

/**
 * The type parameter ties the inherited binder and getTypeClass to
 * FichaAvaliacaoElegibilidadeCidadaoForm.
 */
public class AvaliacaoElegibilidadeCidadaoPanel extends AbstractFieldSetPanel<FichaAvaliacaoElegibilidadeCidadaoForm>{
	
	/**
	 * Caption of the phones fieldset; setTelefoneContatoRequired rebuilds the caption from it so
	 * markers never accumulate.
	 */
	private static final String TELEFONES_PARA_CONTATO = "Telefones para contato";  
	
	/**
	 * Base label texts kept apart from their widgets because the required marker is appended to a
	 * fresh copy each time a label is redrawn.
	 */
	private String labelNomeMae = "Nome completo da mãe";
	private String labelNome = "Nome completo";
	private String labelPai = "Nome completo do pai";
	private String labelNacionalidade = "Nacionalidade";
	private String labelRacaCor = "Raça / Cor";
	/**
	 * Only used when the labels are first built; setEnableDataPortariaNaturalizacao redraws these
	 * two labels from literal strings, so editing these fields alone will not change the text
	 * shown after that call.
	 */
	private String labelPortariaNaturalizacao = "Portaria de naturalização"; 
	private String labelDtNaturalizacao = "Data de naturalização"; 
	private PeLabel labelMunicipioUfNascimento;
	private PeLabel peLabelNomeMae;
	private PeLabel peLabelNomePai;
	private PeLabel peLabelNomeCompleto;
	private PeLabel labelPaisNascimento;
	private PeLabel labelDtEntradaBrasil;
	private PeLabel peLabelPortariaNaturalizacao;
	private PeLabel peLabelDtNaturalizacao;
	private PeLabel peLabelCnsCuidador;
	
	private PeTextInput edtNomeCompleto;
	private PeTextInput edtNomeMae;
	private PeTextInput edtNomePai;
	private PeTextInput edtNomeSocial;
	private LocalidadeSelectDtoTypedCombo comboLocalidadeNascimento;
	private EtniaSelectDtoTypedCombo comboEtnia;
	private PeCheckInput desconheceNomeMae;
	private PeCheckInput desconheceNomePai;
	private RespostaFormularioRadioGroupFieldSetPanel<RacaCorDbEnum> radioGroupRacaCor;
	private PeTextInput edtTelResidencial;
	private PeTextInput edtTelReferencia;
	private PeTextInput edtEmail;
	private PeTextInput edtNisPisPasep;
	private PeTextInput edtPortariaNaturalizacao;
	/**
	 * Last nationality handled by slotOnNacionalidadeChanged; clearFieldsNacionalidadeChanged
	 * compares against it. It starts null, so the first non-null choice always clears the
	 * dependent fields.
	 */
	private NacionalidadeDbEnum nacionalidadeAnterior;
	private RespostaFormularioRadioGroupFieldSetPanel<CuidadorDbEnum> radioGroupCuidador;
	private PeTextInput cnsCuidador;
	private RespostaFormularioRadioGroupFieldSetPanel<NacionalidadeDbEnum> radioGroupNacionalidade;
	private EnderecoPanelImpl<EnderecoPresenter<EnderecoPanel>> enderecoPanel;
	/**
	 * Fixed at construction from the attributes; nothing in this class changes it afterwards.
	 */
	private boolean readOnly;
	/**
	 * Copy of the master mandatory flag, read by the unknown-parent slots to decide whether to add
	 * the marker.
	 */
	private boolean isObrigatorio = false;
	/**
	 * Stays null until setPresenter is called; slotOnNacionalidadeChanged dereferences it on every
	 * editable change.
	 */
	private FichaAvaliacaoElegibilidadeDetailPresenter presenter;
	private EnderecoPresenter<EnderecoPanel> enderecoPresenter;
	/**
	 * Hidden boolean fields bound to the model so the form carries each computed required state to
	 * validation without a visible widget.
	 */
	private StashField<Boolean> municipioRequired; 
	private StashField<Boolean> identificacaoUsuarioEnderecoRequired; 
	private StashField<Boolean> etniaRequired;
	private StashField<Boolean> paisNascimentoRequired;
	private StashField<Boolean> dtNaturalizacaoRequired;
	private StashField<Boolean> dtEntradaBrasilRequired;
	private PeDateInput dtNaturalizacao;
	private PeDateInput dtEntradaBrasil;
	private PaisSelectDtoTypedCombo paisNascimento;
	/**
	 * Country value written into paisNascimento when the Brazilian nationality is chosen.
	 */
	private PaisSelectDto brasilDto;
	/**
	 * Kept as a field so the caption can be changed after rendering.
	 */
	private FieldSetPanel telefonesGroup;

	/**
	 * The attributes' readOnly field is read directly because Attributes is a nested class of this
	 * one.
	 */
	public AvaliacaoElegibilidadeCidadaoPanel(final AvaliacaoElegibilidadeCidadaoPanel.Attributes attrs){
		super("Identificação do usuário / cidadão para admissão");
		this.enderecoPresenter = attrs.getEnderecoPresenter();
		this.readOnly = attrs.readOnly;
		this.brasilDto  = attrs.getBrasilSelectDto();
		
		// Must run before renderComponents, which places the widgets created here into rows.
		createComponents();
		renderComponents();
	}

	private void createComponents() {
		municipioRequired = new StashField<Boolean>(Boolean.class);
		// Written only by setMunicipioRequired; the combo itself starts disabled.
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.municipioRequired, municipioRequired);
		
		// Master "form is mandatory" flag. Every derived required flag in this class is ANDed with
		// it, so it must be set (setObrigatorio) before those methods run; a new form holds false.
		identificacaoUsuarioEnderecoRequired = new StashField<Boolean>(Boolean.class);		
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.usuarioEnderecoRequired, identificacaoUsuarioEnderecoRequired);
		
		// Uppercase display and a 70-character limit come from getTextInput, which also binds the
		// field.
		edtNomeCompleto = getTextInput(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.nomeCompleto, 70);
		edtNomeCompleto.setWidth(600);
		edtNomeSocial = getTextInput(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.nomeSocial, 70);
		
		edtNomeMae = getTextInput(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.nomeMae, 70);
		PeCheckInput.Attributes attrsDesconheceMae = new PeCheckInput.Attributes();
		// The delegate finds the slot by its method name, so renaming
		// slotOndDesconheceNomeMaeChanged silently breaks this listener.
		attrsDesconheceMae.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOndDesconheceNomeMaeChanged"));
		attrsDesconheceMae.setText("Desconhecido");
		attrsDesconheceMae.setTextFont(EsusFonte.LABEL);
		desconheceNomeMae = new PeCheckInput(attrsDesconheceMae);
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.desconheceNomeMae, desconheceNomeMae);
		
		edtNomePai = getTextInput(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.nomePaiCidadao, 70);
		PeCheckInput.Attributes attrsDesconhecePai = new PeCheckInput.Attributes();
		attrsDesconhecePai.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOndDesconheceNomePaiChanged"));
		attrsDesconhecePai.setText("Desconhecido");
		attrsDesconhecePai.setTextFont(EsusFonte.LABEL);
		desconheceNomePai = new PeCheckInput(attrsDesconhecePai);
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.desconheceNomePai, desconheceNomePai);
		
		// The option list set below decides which race values appear and in what order; the
		// capacity comes from the enum size.
		GroupFieldSetPanelBooleanInput.Attributes<RacaCorDbEnum> groupAttrsRaca = new GroupFieldSetPanelBooleanInput.Attributes<RacaCorDbEnum>(RacaCorDbEnum.values().length);
		groupAttrsRaca.setCaption(labelRacaCor);
		groupAttrsRaca.setGroupRadioName("RACACOR");
		
		groupAttrsRaca.setValues(Arrays.asList(RacaCorDbEnum.BRANCA, RacaCorDbEnum.PRETA, RacaCorDbEnum.PARDA, RacaCorDbEnum.AMARELA, RacaCorDbEnum.INDIGENA));
			
		radioGroupRacaCor = new RespostaFormularioRadioGroupFieldSetPanel<RacaCorDbEnum>();
		// Each race change recomputes whether the ethnicity combo is enabled and required.
		radioGroupRacaCor.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnRacaCorChange"));
		radioGroupRacaCor.render(groupAttrsRaca);
		// The converter maps the group's list value to a single RacaCorDbEnum and back.
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.racaCor, radioGroupRacaCor, new RacaCorDbEnumListFieldConverter());

        etniaRequired = new StashField<Boolean>(Boolean.class);
		comboEtnia = new EtniaSelectDtoTypedCombo();
		// Disabled until setEnableComboEtnia sees INDIGENA selected.
		comboEtnia.setEnable(false);
		comboEtnia.setLabel("Etnia");
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.etniaRequired, etniaRequired);
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.etnia(), comboEtnia);
		
		edtTelReferencia = binder.novoMaskTelefone("Tel. contato", MFichaAvaliacaoElegibilidadeCidadaoForm.meta.telefoneReferencia);
		edtTelResidencial = binder.novoMaskTelefone("Tel. residência", MFichaAvaliacaoElegibilidadeCidadaoForm.meta.telefoneResidencial);
		edtEmail = new PeTextInput();
		// CSS text-transform only changes how the text is displayed; the bound value keeps the
		// case that was typed.
		edtEmail.setInlineStyle("text-transform:lowercase");
		edtEmail.setMaxLength(100);
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.email, edtEmail);
		
		// Digit-only input capped at 11 characters.
		PeTextInput.Attributes txtAttrs = EsusPeUtils.getAttrsTextInputOnlyNumber();
		edtNisPisPasep = new PeTextInput(txtAttrs);
		edtNisPisPasep.setMaxLength(11);
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.nisPisPasep, edtNisPisPasep);
		
		GroupFieldSetPanelBooleanInput.Attributes<CuidadorDbEnum> groupAttrsCuidador = new GroupFieldSetPanelBooleanInput.Attributes<CuidadorDbEnum>(CuidadorDbEnum.values().length);
		groupAttrsCuidador.setGroupRadioName("CUIDADOR");
		
		groupAttrsCuidador.setValues(Arrays.asList(CuidadorDbEnum.values()));
			
		radioGroupCuidador = new RespostaFormularioRadioGroupFieldSetPanel<CuidadorDbEnum>();
		radioGroupCuidador.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnRadioCuidadorChanged"));
		radioGroupCuidador.render(groupAttrsCuidador);
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.cuidador, radioGroupCuidador, new CuidadorDbEnumListFieldConverter());
		
		peLabelCnsCuidador = new PeLabel("CPF / CNS do cuidador", EsusFonte.LABEL);
		PeTextInput.Attributes attrs = new PeTextInput.Attributes();
		attrs.setWidth(280);
		// Digits only, up to 15, and locked in read-only mode; the converter translates between
		// the text and the model's CPF/CNS value.
		InputUtil.setOnlyDigit(attrs);
		attrs.setMaxLength(15);
		attrs.setEnable(!readOnly);
		cnsCuidador = new PeTextInput(attrs);
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.cpfCnsCuidador(), cnsCuidador, new CpfCnsValueConverter());
		
		GroupFieldSetPanelBooleanInput.Attributes<NacionalidadeDbEnum> groupAttrsNacionalidade = new GroupFieldSetPanelBooleanInput.Attributes<NacionalidadeDbEnum>(NacionalidadeDbEnum.values().length);
		groupAttrsNacionalidade.setCaption(labelNacionalidade);
		groupAttrsNacionalidade.setGroupRadioName("NACIONALIDADE");
		groupAttrsNacionalidade.setValues(Arrays.asList(NacionalidadeDbEnum.values()));
		// Here the listener is registered on the attributes before render, unlike the race and
		// caregiver groups, which register on the group itself.
		groupAttrsNacionalidade.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnNacionalidadeChanged"));
			
		radioGroupNacionalidade = new RespostaFormularioRadioGroupFieldSetPanel<NacionalidadeDbEnum>();
		radioGroupNacionalidade.render(groupAttrsNacionalidade);
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.nacionalidadeCidadao, radioGroupNacionalidade, new NacionalidadeDbEnumListFieldConverter());
		
		labelMunicipioUfNascimento = new PeLabel("Município e UF de nascimento", EsusFonte.LABEL) ;
		comboLocalidadeNascimento = new LocalidadeSelectDtoTypedCombo();
		// Birthplace label and combo stay disabled until setMunicipioRequired(true).
		labelMunicipioUfNascimento.setEnable(false);
		comboLocalidadeNascimento.setEnable(false);
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.municipioNascimento(), comboLocalidadeNascimento);
		
		// The address panel keeps the presenter it receives here; enderecoPresenter is not read
		// again after construction.
		EnderecoPanelImpl.Attributes<EnderecoPresenter<EnderecoPanel>> attrsEndereco = new EnderecoPanelImpl.Attributes<EnderecoPresenter<EnderecoPanel>>(enderecoPresenter);
		attrsEndereco.setEnabled(!readOnly);
		attrsEndereco.setRenderMicroAreaForaArea(false);
		enderecoPanel = new EnderecoPanelImpl<EnderecoPresenter<EnderecoPanel>>(attrsEndereco);
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.enderecoForm(), enderecoPanel);
		
		peLabelPortariaNaturalizacao = new PeLabel(labelPortariaNaturalizacao, EsusFonte.LABEL);
		edtPortariaNaturalizacao = getTextInput(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.portariaNaturalizacao, 16);
		edtPortariaNaturalizacao.setEnable(false);
		peLabelPortariaNaturalizacao.setEnable(false);
		
		peLabelDtNaturalizacao = new PeLabel(labelDtNaturalizacao, EsusFonte.LABEL);
		peLabelDtNaturalizacao.setEnable(false);
		// The Date passed here is taken once, when the panel is built, and is not refreshed
		// afterwards.
		dtNaturalizacao = binder.novoDateInputComLimite(null, null, new Date(), MFichaAvaliacaoElegibilidadeCidadaoForm.meta.dtNaturalizacao,  readOnly);
		dtNaturalizacao.setEnable(false);
		
		dtNaturalizacaoRequired = new StashField<Boolean>(Boolean.class);
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.dtNaturalizacaoRequired, dtNaturalizacaoRequired);
		
		labelDtEntradaBrasil = new PeLabel("Data de entrada no Brasil", EsusFonte.LABEL);
		labelDtEntradaBrasil.setEnable(false);
		dtEntradaBrasil = binder.novoDateInputComLimite(null, null, new Date(), MFichaAvaliacaoElegibilidadeCidadaoForm.meta.dtEntradaBrasil, readOnly);
		dtEntradaBrasil.setEnable(false);
		
		dtEntradaBrasilRequired = new StashField<Boolean>(Boolean.class);
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.dtEntradaBrasilRequired, dtEntradaBrasilRequired);
		
		
		// Disabled until setEnablePaisNascimento(true).
		TypedComboInput.Attributes attrsPais = new TypedComboInput.Attributes();
		paisNascimento = new PaisSelectDtoTypedCombo(attrsPais);
		paisNascimento.setEnable(false);
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.paisSelectDto(), paisNascimento);
		paisNascimentoRequired = new StashField<Boolean>(Boolean.class);
		binder.bind(MFichaAvaliacaoElegibilidadeCidadaoForm.meta.paisNascimentoRequired, paisNascimentoRequired);
		
		final PaisSelectDtoTypedComboPresenter paisPresenter = new PaisSelectDtoTypedComboPresenter();
		// The combo gets a presenter flagged as estrangeiro before any user interaction.
		paisPresenter.setEstrangeiro(true);
		paisNascimento.setPresenter(paisPresenter);
	}
	
	private void renderComponents() {
		setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);
		
		PeVerticalPanel panel = new PeVerticalPanel();
		PeVerticalData verticalData = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
		
		// One attributes object is reused for every row; its margin is changed before the phone
		// row and reset before the caregiver rows.
		FormComponentRow.Attributes attrs = new FormComponentRow.Attributes();
		attrs.setSpacing(10);
		attrs.setMargin(new int[] {0});
		
		FormComponentRow row = new FormComponentRow(attrs);
		peLabelNomeCompleto = new PeLabel(labelNome, EsusFonte.LABEL);
		// Every row starts with a 230-wide right-aligned label column so the inputs line up.
		row.addComponent(peLabelNomeCompleto, PeHorizontalAlignment.RIGHT, 230);
		row.addComponent(edtNomeCompleto, PeHorizontalAlignment.FILL, 600);
		panel.add(row, verticalData);
		
		FormComponentRow row1 = new FormComponentRow(attrs);
		row1.addComponent(new PeLabel("Nome social", EsusFonte.LABEL), PeHorizontalAlignment.RIGHT, 230);
		row1.addComponent(edtNomeSocial, PeHorizontalAlignment.FILL, 600);
		panel.add(row1, verticalData);
		
		FormComponentRow row2 = new FormComponentRow(attrs);
		// Empty label keeps the column alignment; the radio group shows its own caption.
		row2.addComponent(new PeLabel("", EsusFonte.LABEL), PeHorizontalAlignment.RIGHT, 230);
		row2.addComponent(radioGroupRacaCor, PeHorizontalAlignment.FILL, 325);
		row2.addComponent(comboEtnia, PeHorizontalAlignment.FILL, 265);
		panel.add(row2, verticalData);
		
		FormComponentRow row3 = new FormComponentRow(attrs);
		row3.addComponent(new PeLabel("Nº NIS (PIS / Pasep)", EsusFonte.LABEL), PeHorizontalAlignment.RIGHT, 230);
		row3.addComponent(edtNisPisPasep, PeHorizontalAlignment.FILL, 600);
		panel.add(row3, verticalData);
		
		
		FormComponentRow row4 = new FormComponentRow(attrs);
		peLabelNomeMae = new PeLabel(labelNomeMae, EsusFonte.LABEL);
		row4.addComponent(peLabelNomeMae, PeHorizontalAlignment.RIGHT, 230);
		// Name input and its "Desconhecido" checkbox share the width other rows give to one input.
		row4.addComponent(edtNomeMae, PeHorizontalAlignment.FILL, 490);
		row4.addComponent(desconheceNomeMae, PeHorizontalAlignment.RIGHT, 100);
		panel.add(row4, verticalData);
		
		FormComponentRow row5 = new FormComponentRow(attrs);
		peLabelNomePai = new PeLabel(labelPai, EsusFonte.LABEL);
		row5.addComponent(peLabelNomePai, PeHorizontalAlignment.RIGHT, 230);
		row5.addComponent(edtNomePai, PeHorizontalAlignment.FILL, 490);
		row5.addComponent(desconheceNomePai, PeHorizontalAlignment.RIGHT, 100);
		panel.add(row5, verticalData);
		
		FormComponentRow row6 = new FormComponentRow(attrs);
		// Same empty-label padding as the race row, since the nationality group carries its own
		// caption.
		row6.addComponent(new PeLabel("", EsusFonte.LABEL), PeHorizontalAlignment.RIGHT, 230);
		row6.addComponent(radioGroupNacionalidade, PeHorizontalAlignment.FILL, 600);
		panel.add(row6, verticalData);
		
		FormComponentRow row7 = new FormComponentRow(attrs);
		row7.addComponent(peLabelPortariaNaturalizacao, PeHorizontalAlignment.RIGHT, 230);
		row7.addComponent(edtPortariaNaturalizacao, PeHorizontalAlignment.FILL, 280);
		row7.addComponent(peLabelDtNaturalizacao, PeHorizontalAlignment.RIGHT, 145);
		row7.addComponent(dtNaturalizacao, PeHorizontalAlignment.FILL, 155);
		panel.add(row7, verticalData);
		
		labelPaisNascimento = new PeLabel("País de nascimento", EsusFonte.LABEL);
		labelPaisNascimento.setEnable(false);

		FormComponentRow row8 = new FormComponentRow(attrs);
		row8.addComponent(labelPaisNascimento, PeHorizontalAlignment.RIGHT, 230);
		row8.addComponent(paisNascimento, PeHorizontalAlignment.FILL, 280);
		row8.addComponent(labelDtEntradaBrasil, PeHorizontalAlignment.RIGHT, 145);
		row8.addComponent(dtEntradaBrasil, PeHorizontalAlignment.FILL, 155);
		panel.add(row8, verticalData);
		
		FormComponentRow row9 = new FormComponentRow(attrs);
		row9.addComponent(labelMunicipioUfNascimento, PeHorizontalAlignment.RIGHT, 230);
		row9.addComponent(comboLocalidadeNascimento, PeHorizontalAlignment.FILL, 600);
		panel.add(row9, verticalData);
		
		final FormComponentRow row10 = new FormComponentRow(attrs);
		row10.addComponent(new PeLabel("E-mail", EsusFonte.LABEL), PeHorizontalAlignment.RIGHT, 230);
		row10.addComponent(edtEmail, PeHorizontalAlignment.FILL, 600);
		panel.add(row10, verticalData);
		
		// The main rows become the panel content; the fieldsets added afterwards are appended
		// below it.
		setContent(panel);
		
		final FormComponentRow row11 = new FormComponentRow(attrs);
		row11.addComponent(enderecoPanel, PeHorizontalAlignment.FILL);
		
		final PeVerticalPanel.Attributes panelInternoAttrs = new PeVerticalPanel.Attributes();
		panelInternoAttrs.setMargin(new int[] {5, 0, 0, 0});
		final PeVerticalPanel panelInterno = new PeVerticalPanel(panelInternoAttrs );
		
		FieldSetPanel endereco = new FieldSetPanel("Endereço / Local de permanência");
		endereco.setContent(row11);
		panelInterno.add(endereco, verticalData);
		
		
		add(panelInterno, verticalData);
		
		// Extra side margin used only for the phone row.
		attrs.setMargin(new int[] {0, 0, 0, 4});
		FormComponentRow row12 = new FormComponentRow(attrs);
		row12.addComponent(edtTelResidencial, PeHorizontalAlignment.FILL);
		row12.addComponent(edtTelReferencia, PeHorizontalAlignment.FILL);
		
		final PeVerticalPanel.Attributes panelInternoAttrs1 = new PeVerticalPanel.Attributes();
		panelInternoAttrs1.setMargin(new int[] {5, 0, 0, 0});
		final PeVerticalPanel panelInterno1 = new PeVerticalPanel(panelInternoAttrs1);
		
		telefonesGroup = new FieldSetPanel("Telefones para contato");
		telefonesGroup.setContent(row12);
		panelInterno1.add(telefonesGroup, verticalData);
		
		add(panelInterno1, verticalData);
		
		// Margin reset so the caregiver rows use the same spacing as the main rows.
		attrs.setMargin(new int[] {0});
		FormComponentRow row13 = new FormComponentRow(attrs);
		row13.addComponent(radioGroupCuidador, PeHorizontalAlignment.FILL, 830);
		
		FormComponentRow rowCnsCuidador = new FormComponentRow(attrs);
		rowCnsCuidador.addComponent(peLabelCnsCuidador, PeHorizontalAlignment.LEFT, 125);
		rowCnsCuidador.addComponent(cnsCuidador, PeHorizontalAlignment.FILL, 135);
		
		PeVerticalPanel.Attributes panelInternoAttrs2 = new PeVerticalPanel.Attributes();
		panelInternoAttrs2.setMargin(new int[] {0, 0, 0, 5});
		panelInternoAttrs2.setSpacing(10);
		PeVerticalPanel panelInterno2 = new PeVerticalPanel(panelInternoAttrs2);
		panelInterno2.add(row13);
		panelInterno2.add(rowCnsCuidador);
		
		FieldSetPanel cuidador = new FieldSetPanel("Cuidador");
		cuidador.setContent(panelInterno2);
		
		// Adds top spacing just before the caregiver fieldset is added.
		verticalData.marginTop = 5;
		add(cuidador, verticalData);
		
	}
	
	
	/**
	 * The label is reset first, so a null checkbox value leaves it without a marker. Checked: the
	 * name is cleared, its error removed and both label and input disabled. Unchecked: the marker
	 * is added when isObrigatorio, and the input is re-enabled unless readOnly.
	 */
	public void slotOndDesconheceNomeMaeChanged(final PeEventObject event){
		peLabelNomeMae.setHtml(labelNomeMae);
		if(desconheceNomeMae.getValue() != null){
			if(desconheceNomeMae.getValue()){
				edtNomeMae.clearFieldValue();
				edtNomeMae.clearInvalid();
				edtNomeMae.setEnable(false);
				peLabelNomeMae.setEnable(false);
			}else{
				if (isObrigatorio){
					peLabelNomeMae.setHtml(labelNomeMae + "&nbsp;☼");
				}
				edtNomeMae.setEnable(!readOnly);
				peLabelNomeMae.setEnable(!readOnly);
			}
		}
	}
	
	/**
	 * Same rules as the mother's slot, but the label is redrawn only for a non-null value. For
	 * example, with isObrigatorio true and the box unchecked, the label reads the base text plus
	 * the marker.
	 */
	public void slotOndDesconheceNomePaiChanged(final PeEventObject event){
		if(desconheceNomePai.getValue() != null){
			peLabelNomePai.setHtml(labelPai + (isObrigatorio && !desconheceNomePai.getValue() ? "&nbsp;☼" : ""));
			if(desconheceNomePai.getValue()){
				edtNomePai.clearFieldValue();
				edtNomePai.clearInvalid();
				edtNomePai.setEnable(false);
				peLabelNomePai.setEnable(false);
			}else{
				edtNomePai.setEnable(!readOnly);
				peLabelNomePai.setEnable(!readOnly);
			}
		}
	}

	/**
	 * Creates an uppercase-displayed text input with the given length limit and binds it to the
	 * model key, so callers only position it.
	 */
	private PeTextInput getTextInput(final MetaField<String> key, final int maxLength) {
		final PeTextInput field = new PeTextInput();
		field.setMaxLength(maxLength);
		field.setInlineStyle("text-transform:uppercase");
		binder.bind(key, field);
		return field;
	}

	/**
	 * Tells the framework which form class the panel binds.
	 */
	public Class<FichaAvaliacaoElegibilidadeCidadaoForm> getTypeClass() {
		return FichaAvaliacaoElegibilidadeCidadaoForm.class;
	}
	
	/**
	 * Ignored when readOnly. The new value is read, and dependent fields are cleared by comparing
	 * it against the old nacionalidadeAnterior. Only then is nacionalidadeAnterior updated;
	 * swapping these steps would make the comparison always match and nothing would be cleared.
	 * Example: switching from another value to BRASILEIRA clears the country, dates, ordinance and
	 * birthplace, then fills the country with brasilDto, which therefore survives the clear.
	 */
	public void slotOnNacionalidadeChanged(final PeEventObject event) {
		if(!readOnly) { 
			final NacionalidadeDbEnum nacionalidade = new NacionalidadeDbEnumListFieldConverter().convertToAttributeType(radioGroupNacionalidade.getFieldValue());
			clearFieldsNacionalidadeChanged();
			presenter.nacionalidadeClicked();
			nacionalidadeAnterior = nacionalidade;
			if (NacionalidadeDbEnum.BRASILEIRA.equals(nacionalidade)) {
				paisNascimento.setFieldValue(brasilDto);
			}
			radioGroupNacionalidade.clearInvalid();
		}
	}
	
	/**
	 * Errors keyed by model field name are routed by the binder to the matching widgets.
	 */
	@Override
	public void markInvalid(final Map<String, Exception> errors) {
		binder.markInvalid(errors);
	}
	
	/**
	 * Only the etnia required flag is recomputed here, through setRequired. Municipality, country
	 * and naturalization/entry flags keep their previous value until their own setters run again.
	 * In read-only mode, labels and enablement are left as they are.
	 */
	public void setObrigatorio(boolean isObrigatorio){
	    this.isObrigatorio = isObrigatorio;
	    identificacaoUsuarioEnderecoRequired.setFieldValue(isObrigatorio);
	    
	    if(!readOnly){
	    	setRequired(isObrigatorio);
		    enable();
	    }
	    
	    // Errors from the previous required state are dropped after every change of the master
	    // flag.
	    clearInvalid();
	}
	
	/**
	 * Supplies the search source of the birthplace combo.
	 */
	public void setPresenterLocalidadeNascimento(TypedComboPresenter<LocalidadeSelectDto> presenter){
		comboLocalidadeNascimento.setPresenter(presenter);
	}
	
	/**
	 * Each widget's error state is cleared one by one, so any new input needs its own line here.
	 */
	@Override
	public void clearInvalid() {
		super.clearInvalid();
		desconheceNomeMae.clearInvalid();
		edtEmail.clearInvalid();
		edtNomeCompleto.clearInvalid();
		edtNomeMae.clearInvalid();
		edtNomePai.clearInvalid();
		edtNomeSocial.clearInvalid();
		edtTelResidencial.clearInvalid();
		edtTelReferencia.clearInvalid();
		edtNisPisPasep.clearInvalid();
		comboLocalidadeNascimento.clearInvalid();
		radioGroupCuidador.clearInvalid();
		radioGroupRacaCor.clearInvalid();
		comboEtnia.clearInvalid();
		radioGroupNacionalidade.clearInvalid();
		paisNascimento.clearInvalid();
		dtNaturalizacao.clearInvalid();
		edtPortariaNaturalizacao.clearInvalid();
		dtEntradaBrasil.clearInvalid();
		
		enderecoPanel.clearInvalid();
	}
	
	/**
	 * Must be called before an editable panel's nationality changes, since that slot calls the
	 * presenter.
	 */
	public void setPresenter(FichaAvaliacaoElegibilidadeDetailPresenter presenter){
	    this.presenter = presenter;
	}

	/**
	 * Construction options read once by the panel's constructor.
	 */
	public static class Attributes extends PeVerticalPanel.Attributes {
		EnderecoPresenter<EnderecoPanel> enderecoPresenter;
		PaisSelectDto brasilSelectDto;
		boolean readOnly;
		
		public Attributes() {
			super();
		}
		
		public EnderecoPresenter<EnderecoPanel> getEnderecoPresenter() {
			return enderecoPresenter;
		}

		
		public PaisSelectDto getBrasilSelectDto() {
			return brasilSelectDto;
		}
		
		
		public boolean isReadOnly() {
			return readOnly;
		}

		
		
		public void setEnderecoPresenter(
				EnderecoPresenter<EnderecoPanel> enderecoPresenter) {
			this.enderecoPresenter = enderecoPresenter;
		}

		
		public void setBrasilSelectDto(PaisSelectDto brasilSelectDto) {
			this.brasilSelectDto = brasilSelectDto;
		}

		
		public void setReadOnly(boolean readOnly) {
			this.readOnly = readOnly;
		}		
			
	}

	/**
	 * Replaces only the stored reference; the address panel built in the constructor keeps its
	 * original presenter.
	 */
	public void setEnderecoPresenter(EnderecoPresenter<EnderecoPanel> cdsEnderecoPresenter) {
		this.enderecoPresenter = cdsEnderecoPresenter;
	}

	public LocalidadeSelectDtoTypedCombo getComboLocalidadeNascimento() {
		return comboLocalidadeNascimento;
	}	
	
	/**
	 * Required is enable AND the master flag. For example, enable true with the master false shows
	 * the label enabled without the marker and stores false. The combo is also kept disabled in
	 * read-only mode; the label is not.
	 */
	public void setMunicipioRequired(boolean enable) {
		final boolean required = enable && identificacaoUsuarioEnderecoRequired.getFieldValue();
		
		labelMunicipioUfNascimento.setHtml("Município e UF de nascimento" + (required ? "&nbsp;☼" : ""));
		labelMunicipioUfNascimento.setEnable(enable);
		comboLocalidadeNascimento.setEnable(enable && !readOnly);
		municipioRequired.setFieldValue(required);
	}
	
	// Appends the required-field marker to the labels when the form is mandatory
	private void setRequired(boolean required){
		// The checkbox values are unboxed here, so a checked "Desconhecido" drops the marker even
		// when required is true.
		peLabelNomeMae.setHtml(labelNomeMae + (required && !desconheceNomeMae.getFieldValue()? "&nbsp;☼" : ""));
    	peLabelNomePai.setHtml(labelPai + (required && !desconheceNomePai.getFieldValue()? "&nbsp;☼" : ""));
    	peLabelNomeCompleto.setHtml(labelNome + (required ? "&nbsp;☼" : ""));
    	// Nationality and race groups keep their plain caption as a key and get the marked caption
    	// as display text.
    	radioGroupNacionalidade.setLabeFieldSetPanel(labelNacionalidade,  required ? labelNacionalidade + "&nbsp;☼" : labelNacionalidade);
    	radioGroupRacaCor.setLabeFieldSetPanel(labelRacaCor, required ? labelRacaCor + "&nbsp;☼" : labelRacaCor);
    	enderecoPanel.setRequired(required);
    	
    	// Ethnicity's required flag depends on the master flag, so it is recomputed whenever the
    	// form's mandatory state changes.
    	slotOnRacaCorChange(null);
	}
	
	/**
	 * Also called with null from setRequired; the event is not used.
	 */
	public void slotOnRacaCorChange(final PeEventObject event) {
		setEnableComboEtnia();
	}
	
	public void slotOnRadioCuidadorChanged(final PeEventObject event) {
		setEnableCnsCuidador();
	}
	
	/**
	 * A null selection or the same value as nacionalidadeAnterior leaves everything untouched. Any
	 * other value clears and removes errors from the country, naturalization date and ordinance,
	 * entry date and birthplace.
	 */
	public void clearFieldsNacionalidadeChanged() {
		final NacionalidadeDbEnum nacionalidade = new NacionalidadeDbEnumListFieldConverter().convertToAttributeType(radioGroupNacionalidade.getFieldValue());
		if (nacionalidade != null){
			if (!nacionalidade.equals(nacionalidadeAnterior)) {
				paisNascimento.clearFieldValue();
				paisNascimento.clearInvalid();
				
				dtNaturalizacao.clearFieldValue();
				dtNaturalizacao.clearInvalid();
				
				edtPortariaNaturalizacao.clearFieldValue();
				edtPortariaNaturalizacao.clearInvalid();
				
				dtEntradaBrasil.clearFieldValue();
				dtEntradaBrasil.clearInvalid();
				
				comboLocalidadeNascimento.clearInvalid();
				comboLocalidadeNascimento.clearFieldValue();
			}
		}

		
	}
	
	/**
	 * Required is enable AND the master flag. Unlike setMunicipioRequired, the combo's enabled
	 * state follows enable alone.
	 */
	public void setEnablePaisNascimento(boolean enable) {
		final boolean required = enable && identificacaoUsuarioEnderecoRequired.getFieldValue();
		
		paisNascimento.setEnable(enable);  
		labelPaisNascimento.setHtml("País de nascimento" + (required ? "&nbsp;☼" : ""));
		labelPaisNascimento.setEnable(enable);;
		paisNascimentoRequired.setFieldValue(required);
	}
	
		/**
		 * Both naturalization inputs share one required value; the marker goes on both labels, but
		 * only the date has a stash flag bound to the model.
		 */
		public void setEnableDataPortariaNaturalizacao(boolean enable) {
		final boolean required = enable && identificacaoUsuarioEnderecoRequired.getFieldValue();
		
		dtNaturalizacao.setEnable(enable);
		peLabelDtNaturalizacao.setHtml("Data de naturalização" + (required ? "&nbsp;☼" : ""));
		peLabelDtNaturalizacao.setEnable(enable);
		dtNaturalizacaoRequired.setFieldValue(required);
		
		peLabelPortariaNaturalizacao.setHtml("Portaria de naturalização" +(required ? "&nbsp;☼" : ""));
		peLabelPortariaNaturalizacao.setEnable(enable);
		edtPortariaNaturalizacao.setEnable(enable);
	}
	
	/**
	 * Required is enable AND the master flag, stored for the model in dtEntradaBrasilRequired.
	 */
	public void setEnableDataEntradaBrasil(boolean enable) {
		final boolean required = enable && identificacaoUsuarioEnderecoRequired.getFieldValue();
		
		dtEntradaBrasil.setEnable(enable);
		labelDtEntradaBrasil.setHtml("Data de entrada no Brasil" + (required ? "&nbsp;☼" : ""));
		labelDtEntradaBrasil.setEnable(enable);;
		dtEntradaBrasilRequired.setFieldValue(required);
	}
	
	/**
	 * Only NAO_POSSUI disables the CPF/CNS input and clears its value and error. Any other choice,
	 * including no selection, enables it.
	 */
	public void setEnableCnsCuidador() {
		final CuidadorDbEnum cuidador = new CuidadorDbEnumListFieldConverter().convertToAttributeType(radioGroupCuidador.getFieldValue()); 
		if (CuidadorDbEnum.NAO_POSSUI.equals(cuidador)) {
			cnsCuidador.setEnable(false);
			peLabelCnsCuidador.setEnable(false);
			cnsCuidador.clearFieldValue();
			cnsCuidador.clearInvalid();
		} else {
			cnsCuidador.setEnable(true);
			peLabelCnsCuidador.setEnable(true);
		}
	}
	
	/**
	 * A null race leaves the combo as it was. INDIGENA enables it and, when the master flag is
	 * true, marks it required. Any other race clears it, disables it and stores false.
	 */
	public void setEnableComboEtnia() {
		final RacaCorDbEnum racaCor = new RacaCorDbEnumListFieldConverter().convertToAttributeType(radioGroupRacaCor.getFieldValue());
		if (racaCor != null){
			boolean enable = racaCor.equals(RacaCorDbEnum.INDIGENA);
			final boolean required = enable && identificacaoUsuarioEnderecoRequired.getFieldValue();
			
			if (!enable){
				comboEtnia.clearInvalid();
				comboEtnia.clearFieldValue();
			}
			
			etniaRequired.setFieldValue(required);
			comboEtnia.setLabel("Etnia" + (required ? "&nbsp;☼" : ""));
			comboEtnia.setEnable(enable);
		}
		
	}

	/**
	 * Lets callers drop only the caregiver CPF/CNS error without touching the other fields.
	 */
	public void clearInvalidCnsCuidador() {
		cnsCuidador.clearInvalid();
	}

	/**
	 * A plain space before the marker here, unlike the &nbsp; used in the HTML labels.
	 */
	public void setTelefoneContatoRequired(boolean required) {
		// The caption is rebuilt from the constant on each call, so toggling required never stacks
		// markers.
		telefonesGroup.changeLabel(TELEFONES_PARA_CONTATO + (required ? " ☼" : ""));
	}
}
