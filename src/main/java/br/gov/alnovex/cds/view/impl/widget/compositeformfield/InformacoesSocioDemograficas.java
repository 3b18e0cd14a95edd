/*
 * Builds a sociodemographic section as one composite field whose value is an
 * InformacoesSocioDemograficasForm. The constructor first creates every input, binds each one to a
 * form property through the inherited binder and wires its change listeners. It then lays the
 * inputs out in rows inside a captioned fieldset. Yes/no questions gate their follow-ups: the
 * tratar methods enable or disable the dependent input and clear it on a "no" answer. A shared
 * CdsBooleanGroupEventHandler receives the value changes of each follow-up paired with its
 * question, and a readOnly flag fixed at construction disables the inputs and makes the tratar
 * methods do nothing.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield;

import br.gov.braretro.presentation.api.listing.dtoconverter.DtoPresenterConverter;
import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.braretro.view.impl.databinding.FieldBinder;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.frame.FormComponentRow;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.SimNaoGroupInput;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.PerguntaDetalheDbEnumListFieldConverter;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.CdsBooleanGroupEventHandler;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.SimNaoFieldSetPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.InformacoesSocioDemograficasForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MInformacoesSocioDemograficasForm;
import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.gov.bradebex.esus.povocomunidadetradicional.PovoComunidadeTradicionalSelectDto;
import br.gov.bradebex.esus.user.CboSelectDto;
import br.gov.bradebex.esus.util.converter.fieldconverter.PovoComunidadeTradicionalConverter;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractHorizontalCompositeFormField;
import br.gov.bradebex.esus.widgets.typedcombo.CboSelectDtoTypedCombo;
import br.gov.bradebex.esus.widgets.typedcombo.PovoComunidadeTradicionalSelectDtoTypedCombo;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.layouts.PeGridData;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeGridPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.lantanor.util.StringUtils;

import java.util.List;

/**
 * Composite field typed to InformacoesSocioDemograficasForm; getTypeClass returns that class and
 * the FieldBinder created in createComponents is built for that same class.
 */
public class InformacoesSocioDemograficas extends AbstractHorizontalCompositeFormField<InformacoesSocioDemograficasForm> {

	/**
	 * Single-choice answer groups built by getRespostaFormularioRadioGroupFieldSetPanel; every one
	 * is bound through a PerguntaDetalheDbEnumListFieldConverter.
	 */
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupRelacaoParentesco;
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupSituacaoMercadoTrabalho;

	/**
	 * Yes/no panels; the first three come from getSimNaoFieldSetPanel, while the povo panel is
	 * built in createComunidadePovoTradicional with the combo embedded in its grid.
	 */
	private SimNaoFieldSetPanel radioGroupCurandeiroBenzedeiro;
	private SimNaoFieldSetPanel radioGroupGrupoComunitario;
	private SimNaoFieldSetPanel radioGroupPlanoSaudePrivado;
	private SimNaoFieldSetPanel radioGroupPovoComunidadeTradicional;
	
	/**
	 * Yes/no inputs that each gate one follow-up group and are registered with the shared handler
	 * as that group's partner.
	 */
	private SimNaoGroupInput radioGroupDesejaInformarOrientacaoSexual;
	private SimNaoGroupInput radioGroupDesejaInformarIdentidadeGenero;
	private SimNaoGroupInput radioGroupTemAlgumaDeficiencia;
	
	/**
	 * The orientation and identity groups share the caption "Se sim, qual?", so they are told
	 * apart only by the ordinal passed to the factory (1 and 2).
	 */
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupOrientacaoSexual;
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupIdentidadeGenero;
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupCurso;
	
	private SimNaoGroupInput radioGroupFrequentaEscola;
	
	/**
	 * Multiple-answer groups; unlike the radio groups they are bound without a field converter.
	 */
	private RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> checkGroupCriancas0a9;
	private RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> checkGroupDeficiencia;

	/**
	 * Enabled only while the povo question is answered yes; it starts disabled even when the form
	 * is editable.
	 */
	private PovoComunidadeTradicionalSelectDtoTypedCombo qualPovoComunidadeTradicional;
	
	private CboSelectDtoTypedCombo ocupacao;
	
	/**
	 * Fixed in the constructor and read by every factory method and every tratar method; there is
	 * no setter.
	 */
	private boolean readOnly;

	// Variaveis relacionadas aos labels
	private String labelFrequentaEscola = "Frequenta escola ou creche?";
	/**
	 * Plain label texts; markers are appended only in the strings passed to setLabel or
	 * setLabeFieldSetPanel, so these fields never change.
	 */
	private String labelTemDeficiencia = "Tem alguma deficiência?";
	private String labelDesejaInformarOrientacaoSexual = "Deseja informar orientação sexual?";
	private String labelDesejaInformarIdentidadeGenero = "Deseja informar identidade de gênero?";
	/**
	 * Shared by the orientation group, the identity group and the povo combo.
	 */
	private String labelSeSimQual = "Se sim, qual?";

	// Campos relacionados
	private CdsBooleanGroupEventHandler booleanGroupEventHandler;

	// Paineis relacionados a orientação sexual e identidade de gênero
	private PeVerticalPanel orientacaoGeneroPanel;

	//Paineis relacionados a defeciencia
	private PeVerticalPanel deficienciaPanel;

	/**
	 * The presenters and converter are handed on to createComponents; the constructor keeps no
	 * reference to them.
	 */
	public InformacoesSocioDemograficas(final boolean readOnly,
			final TypedComboPresenter<CboSelectDto> cboTypedComboPresenter, 
			final TypedComboPresenter<PovoComunidadeTradicionalSelectDto> povoTypedComboPresenter, 
			final DtoPresenterConverter<PovoComunidadeTradicionalSelectDto, String> dtoConverter) {
		// Must be assigned before createComponents, because each factory reads it to set the
		// enabled state.
		this.readOnly = readOnly;
		// Must exist before createComponents, which registers four group relations on it.
		this.booleanGroupEventHandler = new CdsBooleanGroupEventHandler();

		// Components must be created first: renderComponents only places the fields, and it would
		// add null references if the order were swapped.
		this.createComponents(cboTypedComboPresenter, povoTypedComboPresenter, dtoConverter);
		this.renderComponents();
	}

	/**
	 * Places the already created inputs in a vertical panel wrapped by a captioned fieldset, one
	 * FormComponentRow per line of the form.
	 */
	private void renderComponents() {
		final PeVerticalPanel panel = new PeVerticalPanel();

		final FieldSetPanel fieldsetPanel = new FieldSetPanel("Informações sociodemográficas");
		fieldsetPanel.setContent(panel);
		final PeHorizontalData layoutData = new PeHorizontalData();
		layoutData.horizontalAlignment = PeHorizontalAlignment.FILL;
		// Together with FILL, this lets the fieldset take the full width of the horizontal
		// composite.
		layoutData.grabWidth = 100;
		add(fieldsetPanel, layoutData);

		final PeVerticalData verticalData = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
		// One Attributes object (spacing 10, margin 0) is reused by every row below, so each row
		// gets the same spacing.
		final FormComponentRow.Attributes attrs = new FormComponentRow.Attributes();
		attrs.setSpacing(10);
		attrs.setMargin(new int[]{0});
		
		final FormComponentRow row = new FormComponentRow(attrs);

		row.addComponent(this.radioGroupRelacaoParentesco, PeHorizontalAlignment.FILL);
		row.addComponent(this.ocupacao, PeHorizontalAlignment.FILL, 250);
		// First row: relation to the responsible person, next to the occupation combo, which is
		// given width 250.
		panel.add(row, verticalData);
		
		final FormComponentRow row1 = new FormComponentRow(attrs);
		row1.addComponent(this.radioGroupCurso, PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL, 600);
		row1.addComponent(this.radioGroupSituacaoMercadoTrabalho, PeHorizontalAlignment.FILL, 0);
		
		// Stacks the "frequenta escola" question above the row holding the course and
		// work-situation groups.
		final PeVerticalPanel panelFrequentaEscola = new PeVerticalPanel();
		panelFrequentaEscola.add(this.radioGroupFrequentaEscola);
		panelFrequentaEscola.add(row1, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));
		panel.add(panelFrequentaEscola, verticalData);
		
		final FormComponentRow row2 = new FormComponentRow(attrs);
		row2.addComponent(this.checkGroupCriancas0a9, PeHorizontalAlignment.FILL, 0);
		panel.add(row2, verticalData);
		
		// Three yes/no panels side by side, given widths 300, 290 and the default.
		final FormComponentRow row3 = new FormComponentRow(attrs);
		row3.addComponent(this.radioGroupCurandeiroBenzedeiro, PeHorizontalAlignment.FILL, 300);
		row3.addComponent(this.radioGroupGrupoComunitario, PeHorizontalAlignment.FILL, 290);
		row3.addComponent(this.radioGroupPlanoSaudePrivado, PeHorizontalAlignment.FILL);
		panel.add(row3, verticalData);
		
		final FormComponentRow row4 = new FormComponentRow(attrs);
		row4.addComponent(this.radioGroupPovoComunidadeTradicional, PeHorizontalAlignment.FILL, 0);
		panel.add(row4, verticalData);

		// Pairs the two gated panels filled in createComponents; both must already hold their
		// inputs when added here.
		final FormComponentRow row5 = new FormComponentRow(attrs);
		row5.addComponent(this.orientacaoGeneroPanel, PeHorizontalAlignment.FILL, 500);
		row5.addComponent(this.deficienciaPanel, PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE, 0);
		panel.add(row5, verticalData);
	}

	/**
	 * Creates each input, binds it to its meta property and wires its listeners. The binder
	 * assignment must come first, because every later step calls bind on it.
	 */
	private void createComponents(final TypedComboPresenter<CboSelectDto> cboPresenter, final TypedComboPresenter<PovoComunidadeTradicionalSelectDto> povoTypedComboPresenter,
			final DtoPresenterConverter<PovoComunidadeTradicionalSelectDto, String> dtoConverter) {

		// Assigns the inherited binder field; the composite's binding to
		// InformacoesSocioDemograficasForm goes through this instance.
		this.binder = new FieldBinder(InformacoesSocioDemograficasForm.class);

		// Relação de parentesco
		this.radioGroupRelacaoParentesco =
				this.getRespostaFormularioRadioGroupFieldSetPanel(PerguntaDetalheDbEnum.getRelacaoParentesco(), 5, "Relação de parentesco com o responsável familiar", 1);

		// Registered by method name, so renaming radioGroupRelacaoParentescoChange also needs this
		// string changed; the slot only clears the invalid mark.
		this.radioGroupRelacaoParentesco.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "radioGroupRelacaoParentescoChange"));

		// The list converter sits between the single-choice group and the form property.
		this.binder.bind(MInformacoesSocioDemograficasForm.meta.relacaoParentescoCidadao, this.radioGroupRelacaoParentesco, new PerguntaDetalheDbEnumListFieldConverter());

		// Ocupação
		this.ocupacao = new CboSelectDtoTypedCombo();
		this.ocupacao.setLabel("Ocupação", true);
		this.ocupacao.setEnable(!this.readOnly);
		this.ocupacao.setPresenter(cboPresenter);
		// The occupation combo is bound directly, with no converter.
		this.binder.bind(MInformacoesSocioDemograficasForm.meta.ocupacao(), this.ocupacao);
		
		// A pessoa frequenta escola?
		final SimNaoGroupInput.Attributes attrsRadioGroupFrequentaEscola = new SimNaoGroupInput.Attributes(this.labelFrequentaEscola, false, new PeDelegate(this, "radioGroupFrequentaEscolaChange"));
		// The attributes carry the change delegate radioGroupFrequentaEscolaChange, which clears
		// this input's invalid mark on every change.
		this.radioGroupFrequentaEscola = new SimNaoGroupInput(attrsRadioGroupFrequentaEscola);
		this.radioGroupFrequentaEscola.setWidth(320);
		this.radioGroupFrequentaEscola.setEnable(!this.readOnly);
		this.binder.bind(MInformacoesSocioDemograficasForm.meta.statusFrequentaEscola, this.radioGroupFrequentaEscola);

		// Curso mais elevado
		final String label = "Qual é o curso mais elevado que frequenta ou frequentou?";
		// The size argument 2 is passed straight to the group Attributes constructor, as are 5, 1,
		// 6, 4 and 3 elsewhere.
		this.radioGroupCurso =
				this.getRespostaFormularioRadioGroupFieldSetPanel(PerguntaDetalheDbEnum.getCursoElevado(), 2, label, 1);
		this.binder.bind(MInformacoesSocioDemograficasForm.meta.grauInstrucaoCidadao, this.radioGroupCurso, new PerguntaDetalheDbEnumListFieldConverter());

		// Situação no Mercado de Trabalho
		this.radioGroupSituacaoMercadoTrabalho = this.getRespostaFormularioRadioGroupFieldSetPanel(
				PerguntaDetalheDbEnum.getSituacaoMercadoTrabalho(), 1, "Situação no mercado de trabalho", 1);
		this.binder.bind(MInformacoesSocioDemograficasForm.meta.situacaoMercadoTrabalhoCidadao,
				this.radioGroupSituacaoMercadoTrabalho, new PerguntaDetalheDbEnumListFieldConverter());

		// Crianças 0 a 9 anos, com quem fica?
		this.checkGroupCriancas0a9 = this.getRespostaFormularioCheckGroupFieldSetPanel(PerguntaDetalheDbEnum.getCriancas0A9AnosComQuemFica(), 6, "Crianças de 0 a 9 anos, com quem fica? ");
		// Bound with no converter, unlike the radio groups above.
		this.binder.bind(MInformacoesSocioDemograficasForm.meta.responsavelPorCrianca, this.checkGroupCriancas0a9);

		// Frequenta cuidador tradicional?
		this.radioGroupCurandeiroBenzedeiro = this.getSimNaoFieldSetPanel("Frequenta cuidador tradicional?", false);
		// These three yes/no panels are not required (false) and have no change handler, since no
		// follow-up depends on them.
		this.binder.bind(MInformacoesSocioDemograficasForm.meta.statusFrenquentaBezendeira, this.radioGroupCurandeiroBenzedeiro);

		// Participa de algum grupo comunitário?
		this.radioGroupGrupoComunitario = this.getSimNaoFieldSetPanel("Participa de algum grupo comunitário?", false);
		this.binder.bind(MInformacoesSocioDemograficasForm.meta.statusParticipaGrupoComunitario, this.radioGroupGrupoComunitario);

		// Possui plano de saúde privado?
		this.radioGroupPlanoSaudePrivado = this.getSimNaoFieldSetPanel("Possui plano de saúde privado?", false);
		this.binder.bind(MInformacoesSocioDemograficasForm.meta.statusPossuiPlanoSaudePrivado, this.radioGroupPlanoSaudePrivado);

		// Runs after the binder and the shared handler exist, because it binds two fields and
		// registers one relation.
		this.createComunidadePovoTradicional(povoTypedComboPresenter, dtoConverter);

		// Paineis de orientação sexual, identidade de gênero e deficiência
		this.orientacaoGeneroPanel = new PeVerticalPanel();
		// Filled here but only placed into the layout by renderComponents.
		this.deficienciaPanel = new PeVerticalPanel();

		// One layout object shared by every input added to the two gated panels, so each fills the
		// panel's width.
		final PeVerticalData data = new PeVerticalData();
		data.horizontalAlignment = PeHorizontalAlignment.FILL;

		// Deseja informar orientação sexual?
		final SimNaoGroupInput.Attributes attrsRadioGroupDesejaInformarOrientacaoSexual = new SimNaoGroupInput.Attributes(
				this.labelDesejaInformarOrientacaoSexual, false,
				new PeDelegate(this, "slotOnDesejaInformarOrientacaoSexualClicked"));
		// Marked required through its attributes; the deficiency question below is built without
		// this call.
		attrsRadioGroupDesejaInformarOrientacaoSexual.setRequired(true);
		this.radioGroupDesejaInformarOrientacaoSexual = new SimNaoGroupInput(attrsRadioGroupDesejaInformarOrientacaoSexual);
		this.radioGroupDesejaInformarOrientacaoSexual.setEnable(!this.readOnly);
		this.binder.bind(MInformacoesSocioDemograficasForm.meta.statusDesejaInformarOrientacaoSexual, this.radioGroupDesejaInformarOrientacaoSexual);
		// Each question is added to the panel directly above its follow-up group, which sets the
		// vertical order inside the panel.
		this.orientacaoGeneroPanel.add(this.radioGroupDesejaInformarOrientacaoSexual, data);

		// Ordinal 1 builds the radio name from "Se sim, qual?" plus 1; the identity group below
		// uses 2.
		this.radioGroupOrientacaoSexual = this.getRespostaFormularioRadioGroupFieldSetPanel(PerguntaDetalheDbEnum.getOrientacaoSexual(), 4, this.labelSeSimQual, 1);
		this.binder.bind(MInformacoesSocioDemograficasForm.meta.orientacaoSexualCidadao, this.radioGroupOrientacaoSexual, new PerguntaDetalheDbEnumListFieldConverter());
		this.orientacaoGeneroPanel.add(this.radioGroupOrientacaoSexual, data);

		// The shared handler hears every value change of the follow-up group and holds the pairing
		// made on the next line.
		this.radioGroupOrientacaoSexual.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this.booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		this.booleanGroupEventHandler.addGroupRelation(this.radioGroupOrientacaoSexual, this.radioGroupDesejaInformarOrientacaoSexual);

		// Deseja informar identidade de gênero
		final SimNaoGroupInput.Attributes attrsRadioGroupIdentidadeGenero = new SimNaoGroupInput.Attributes(
				this.labelDesejaInformarIdentidadeGenero, false, new PeDelegate(this,
						"slotOnDesejaInformarIdentidadeGeneroClicked"));
		attrsRadioGroupIdentidadeGenero.setRequired(true);
		this.radioGroupDesejaInformarIdentidadeGenero = new SimNaoGroupInput(attrsRadioGroupIdentidadeGenero);
		this.radioGroupDesejaInformarIdentidadeGenero.setEnable(!this.readOnly);
		this.binder.bind(MInformacoesSocioDemograficasForm.meta.statusDesejaInformarIdentidadeGenero, this.radioGroupDesejaInformarIdentidadeGenero);
		this.orientacaoGeneroPanel.add(this.radioGroupDesejaInformarIdentidadeGenero, data);

		// With the same caption and ordinal 1, both groups would get the radio name
		// "Se_sim,_qual?1"; ordinal 2 gives "Se_sim,_qual?2" instead.
		this.radioGroupIdentidadeGenero = this.getRespostaFormularioRadioGroupFieldSetPanel(PerguntaDetalheDbEnum.getIdentidadeGenero(), 4, this.labelSeSimQual, 2);
		this.binder.bind(MInformacoesSocioDemograficasForm.meta.identidadeGenero, this.radioGroupIdentidadeGenero, new PerguntaDetalheDbEnumListFieldConverter());
		this.orientacaoGeneroPanel.add(this.radioGroupIdentidadeGenero, data);

		this.radioGroupIdentidadeGenero.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this.booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		this.booleanGroupEventHandler.addGroupRelation(this.radioGroupIdentidadeGenero, this.radioGroupDesejaInformarIdentidadeGenero);

		// Tem alguma deficiencia?
		final SimNaoGroupInput.Attributes attrsRadioGroupTemAlgumaDeficiencia = new SimNaoGroupInput.Attributes(this.labelTemDeficiencia, false, new PeDelegate(this, "slotOnTemAlgumaDeficienciaClicked"));
		// Not marked required, unlike the two orientation/identity questions.
		this.radioGroupTemAlgumaDeficiencia = new SimNaoGroupInput(attrsRadioGroupTemAlgumaDeficiencia);
		this.radioGroupTemAlgumaDeficiencia.setEnable(!this.readOnly);
		this.binder.bind(MInformacoesSocioDemograficasForm.meta.statusTemAlgumaDeficiencia, this.radioGroupTemAlgumaDeficiencia);
		this.deficienciaPanel.add(this.radioGroupTemAlgumaDeficiencia, data);

		// Deficiência, se sim, qual?
		this.checkGroupDeficiencia =
				this.getRespostaFormularioCheckGroupFieldSetPanel(PerguntaDetalheDbEnum.getDeficiencia(), 3, "Se sim, qual(is)?");
		// Bound with no converter, like the children check group.
		this.binder.bind(MInformacoesSocioDemograficasForm.meta.deficienciasCidadao, this.checkGroupDeficiencia);
		this.deficienciaPanel.add(this.checkGroupDeficiencia, data);

		this.checkGroupDeficiencia.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this.booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		// This is the third pairing on the shared handler; the povo combo adds a fourth.
		this.booleanGroupEventHandler.addGroupRelation(this.checkGroupDeficiencia, this.radioGroupTemAlgumaDeficiencia);

	}
	

	/**
	 * Builds the povo yes/no panel with its combo placed inside the panel's own grid, so the
	 * question and the choice share one fieldset.
	 */
	private void createComunidadePovoTradicional(final TypedComboPresenter<PovoComunidadeTradicionalSelectDto> povoTypedComboPresenter, final DtoPresenterConverter<PovoComunidadeTradicionalSelectDto, String> dtoConverter) {
		// Combo de povo ou comunidade tradicional
		final TypedComboInput.Attributes attrsCombo = new TypedComboInput.Attributes();
		// The enabled flag in the attributes is overridden two lines below by setEnable(false);
		// the combo only becomes usable through tratarPovoComunidadeTradicional.
		attrsCombo.setEnable(!this.readOnly);
		attrsCombo.setLabel(this.labelSeSimQual);
		attrsCombo.setWidth(500);
		// The inline style only changes how the text is displayed; the bound value is not altered.
		attrsCombo.setInlineStyle("text-transform:uppercase");
		this.qualPovoComunidadeTradicional = new PovoComunidadeTradicionalSelectDtoTypedCombo(attrsCombo);
		
		this.qualPovoComunidadeTradicional.setEnable(false);
		this.qualPovoComunidadeTradicional.setPresenter(povoTypedComboPresenter);
		// The converter wraps the DTO converter passed into the constructor.
		this.binder.bind(MInformacoesSocioDemograficasForm.meta.povoComunidadeTradicional, this.qualPovoComunidadeTradicional, new PovoComunidadeTradicionalConverter(dtoConverter));

		SimNaoFieldSetPanel.Attributes attributes = new SimNaoFieldSetPanel.Attributes();
		attributes.setCaption("É membro de Povo ou Comunidade Tradicional ou Campo, Floresta e Águas?");
		attributes.setRequired(false);
		// Uses three columns, where getSimNaoFieldSetPanel uses two.
		attributes.setColumns(3);
		// The yes/no change goes to slotPovoComunidadeTradicionalClicked, which enables or clears
		// the combo.
		attributes.setValueChange(new PeDelegate(this, "slotPovoComunidadeTradicionalClicked"));
		
		// Built from the caption alone; the full attributes are applied through getPanel on the
		// next steps.
		this.radioGroupPovoComunidadeTradicional = new SimNaoFieldSetPanel(attributes.getCaption());

		final PeGridPanel panel = this.radioGroupPovoComunidadeTradicional.getPanel(attributes);
		// The read-only state is applied to the grid panel, which holds both the yes/no inputs and
		// the combo.
		panel.setEnable(!this.readOnly);

		this.qualPovoComunidadeTradicional.addEventListener(
				PeInput.VALUE_CHANGED, new PeDelegate(this.booleanGroupEventHandler, "slotOnCheckBooleanGroup"));

		this.booleanGroupEventHandler.addGroupRelation(this.qualPovoComunidadeTradicional, this.radioGroupPovoComunidadeTradicional);

		final PeGridData layoutData = new PeGridData(PeHorizontalAlignment.RIGHT, PeVerticalAlignment.FILL);
		layoutData.grabWidth = 100;
		// The combo is right-aligned and grabs the remaining width of the grid, after the yes/no
		// inputs.
		panel.add(this.qualPovoComunidadeTradicional, layoutData);
		this.radioGroupPovoComunidadeTradicional.setContent(panel);
		// The status is bound last, after the panel content is set.
		this.binder.bind(MInformacoesSocioDemograficasForm.meta.statusMembroPovoComunidadeTradicional, this.radioGroupPovoComunidadeTradicional);
	}

	/**
	 * Sets the "&nbsp;☼" marker on the two "deseja informar" labels when required is true and
	 * removes it when false. The follow-up labels are reset to the plain text whatever the current
	 * answers are. All four invalid marks are cleared.
	 */
	public void setRequired(final boolean required) {
		this.radioGroupDesejaInformarOrientacaoSexual.setLabel(
				this.labelDesejaInformarOrientacaoSexual + (required ? "&nbsp;☼" : ""));
		this.radioGroupDesejaInformarIdentidadeGenero.setLabel(
				this.labelDesejaInformarIdentidadeGenero + (required ? "&nbsp;☼" : ""));
		this.radioGroupOrientacaoSexual.setLabeFieldSetPanel(this.labelSeSimQual, this.labelSeSimQual);
		this.radioGroupIdentidadeGenero.setLabeFieldSetPanel(this.labelSeSimQual, this.labelSeSimQual);

		this.radioGroupDesejaInformarOrientacaoSexual.clearInvalid();
		this.radioGroupDesejaInformarIdentidadeGenero.clearInvalid();
		this.radioGroupOrientacaoSexual.clearInvalid();
		this.radioGroupIdentidadeGenero.clearInvalid();
	}

	/**
	 * Builds a two-column yes/no panel, disabled when readOnly; it does not bind it or add
	 * listeners.
	 */
	public SimNaoFieldSetPanel getSimNaoFieldSetPanel(final String caption, final boolean required) {
		final SimNaoFieldSetPanel.Attributes attributes = new SimNaoFieldSetPanel.Attributes();
		attributes.setCaption(caption);
		attributes.setRequired(required);
		attributes.setColumns(2);

		final SimNaoFieldSetPanel simNao = new SimNaoFieldSetPanel(attributes);
		simNao.setEnable(!this.readOnly);

		return simNao;
	}

	/**
	 * Renders a radio group from the shared attributes and then sets its enabled state from
	 * readOnly on the widget as well.
	 */
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> getRespostaFormularioRadioGroupFieldSetPanel(final List<PerguntaDetalheDbEnum> values, final int size, final String caption, final int ordinal) {
		final br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> groupAttrs = 
				this.getGroupFieldSetPanelBooleanInputAttrs(values, size, caption,ordinal);

		final RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroup = 
				new RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum>();

		radioGroup.render(groupAttrs);
		radioGroup.setEnable(!this.readOnly);
		return radioGroup;
	}

	/**
	 * Always uses ordinal 1, so check-group captions must differ from each other to get distinct
	 * names; the enabled state comes only from the attributes.
	 */
	private RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> getRespostaFormularioCheckGroupFieldSetPanel(final List<PerguntaDetalheDbEnum> values, final int size, final String caption) {
		final br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> groupAttrs = 
				this.getGroupFieldSetPanelBooleanInputAttrs(values, size, caption,1);

		final RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroup = 
				new RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum>();

		radioGroup.render(groupAttrs);
		return radioGroup;
	}

	/**
	 * Builds the shared attributes: the caption, a group name, the enabled state from readOnly,
	 * parent event delegation and the answer list.
	 */
	private br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> getGroupFieldSetPanelBooleanInputAttrs(
			final List<PerguntaDetalheDbEnum> values, final int size, final String caption,final int ordinal) {
		final br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> 
		groupAttrs = 
		new br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum>(size);
		groupAttrs.setCaption(caption);
		// With no caption, the class name plus Math.random() makes a name unique to this call.
		// Otherwise the caption plus ordinal, with diacritics removed and spaces replaced by
		// underscores, is used: "Se sim, qual?" with ordinal 1 becomes "Se_sim,_qual?1".
		groupAttrs
		.setGroupRadioName(caption == null ? GroupFieldSetPanelBooleanInput.class
				.getSimpleName() + Math.random() : StringUtils.RemoveDiacritics(caption + ordinal)
				.replaceAll(" ", "_"));
		groupAttrs.setEnable(!this.readOnly);
		groupAttrs.setDelegateEventToParent(true);
		groupAttrs.setValues(values);

		return groupAttrs;
	}
	
	/**
	 * Reads the current answer from the panel rather than from the event object.
	 */
	protected void slotPovoComunidadeTradicionalClicked(final PeEventObject event) {
		this.tratarPovoComunidadeTradicional(this.radioGroupPovoComunidadeTradicional.getFieldValue());
	}

	/**
	 * Yes enables the combo; no disables it and clears its value. Null, or a read-only form,
	 * leaves the combo as it is.
	 */
	public void tratarPovoComunidadeTradicional(final Boolean value) {
		if ((!this.readOnly) && (value != null)) {
			this.qualPovoComunidadeTradicional.setEnable(value);
			if(!value){
				this.qualPovoComunidadeTradicional.clearFieldValue();
			}
		}
	}

	/**
	 * Registered by name in createComponents and reads the answer back from the widget.
	 */
	public void slotOnDesejaInformarOrientacaoSexualClicked(
			final PeEventObject event) {
		this.tratarDesejaInformarOrientacaoSexual(this.radioGroupDesejaInformarOrientacaoSexual
				.getFieldValue());
	}

	/**
	 * Enables the orientation group only on yes, clears the invalid marks on both inputs and
	 * clears the group's value on no; null or read-only does nothing.
	 */
	public void tratarDesejaInformarOrientacaoSexual(final Boolean value) {
		if ((!this.readOnly) && (value != null)) {
			this.radioGroupOrientacaoSexual.setEnable(value);
			this.radioGroupOrientacaoSexual.clearInvalid();
			this.radioGroupDesejaInformarOrientacaoSexual.clearInvalid();
			// The label is read from the widget again instead of from value, so the marker follows
			// the control's current state. The "&nbsp;☼" suffix marks the follow-up as required
			// when the answer is yes.
			if (this.radioGroupDesejaInformarOrientacaoSexual.getFieldValue()) {
				// Only this branch adds the marker, so a later setRequired call removes it even
				// while the answer is yes.
				this.radioGroupOrientacaoSexual.setLabeFieldSetPanel(this.labelSeSimQual, this.labelSeSimQual + "&nbsp;☼");
			} else {
				this.radioGroupOrientacaoSexual.setLabeFieldSetPanel(this.labelSeSimQual, this.labelSeSimQual);
			}
			// Clearing runs after the group is disabled, so a "no" answer never keeps a stale
			// orientation value.
			if(!value){
				this.radioGroupOrientacaoSexual.clearFieldValue();
			}
		}
	}

	/**
	 * Mirrors the orientation slot for the identity question; its handler method is private while
	 * the orientation one is public.
	 */
	public void slotOnDesejaInformarIdentidadeGeneroClicked(
			final PeEventObject event) {
		this.tratarDesejaInformarIdentidadeGenero(this.radioGroupDesejaInformarIdentidadeGenero
				.getFieldValue());
	}

	/**
	 * Same steps as tratarDesejaInformarOrientacaoSexual, applied to the identity question and its
	 * group.
	 */
	private void tratarDesejaInformarIdentidadeGenero(final Boolean value) {
		if ((!this.readOnly) && (value != null)) {
			this.radioGroupIdentidadeGenero.setEnable(value);
			this.radioGroupIdentidadeGenero.clearInvalid();
			this.radioGroupDesejaInformarIdentidadeGenero.clearInvalid();
			if (this.radioGroupDesejaInformarIdentidadeGenero.getFieldValue()) {
				this.radioGroupIdentidadeGenero.setLabeFieldSetPanel(this.labelSeSimQual, this.labelSeSimQual + "&nbsp;☼");
			} else {
				this.radioGroupIdentidadeGenero.setLabeFieldSetPanel(this.labelSeSimQual, this.labelSeSimQual);
			}
			if(!value){
				this.radioGroupIdentidadeGenero.clearFieldValue();
			}
		}
	}

	/**
	 * Unlike the other slots, the invalid mark is cleared here after the tratar call, so it is
	 * removed even when the form is read-only.
	 */
	public void slotOnTemAlgumaDeficienciaClicked(final PeEventObject event) {
		this.tratarTemAlgumaDeficiencia(this.radioGroupTemAlgumaDeficiencia
				.getFieldValue());
		this.radioGroupTemAlgumaDeficiencia.clearInvalid();
	}

	/**
	 * Enables the check group on yes and clears all its checked answers on no; no label marker is
	 * involved here.
	 */
	public void tratarTemAlgumaDeficiencia(final Boolean value) {
		if ((!this.readOnly) && (value != null)) {
			this.checkGroupDeficiencia.setEnable(value);
			if(!value){
				this.checkGroupDeficiencia.clearFieldValue();
			}
		}
	}

	/**
	 * Runs on every change of the school question; it only removes the invalid mark.
	 */
	protected void radioGroupFrequentaEscolaChange(final PeEventObject event) {
		this.radioGroupFrequentaEscola.clearInvalid();
	}

	/**
	 * Runs on every change of the relation group; it only removes the invalid mark.
	 */
	protected void radioGroupRelacaoParentescoChange(final PeEventObject event) {
		this.radioGroupRelacaoParentesco.clearInvalid();
	}

	/**
	 * Must match the class the FieldBinder was created with in createComponents.
	 */
	@Override
	public Class<InformacoesSocioDemograficasForm> getTypeClass() {
		return InformacoesSocioDemograficasForm.class;
	}

	/**
	 * Callers can enable or disable the relation group from outside the composite. This call
	 * ignores readOnly, so it can enable the group on a read-only form.
	 */
	public void setEnableRelacaoParentesco(final boolean enable) {
		this.radioGroupRelacaoParentesco.setEnable(enable);
		
		// The value is cleared only on an editable form, so a read-only form keeps the loaded
		// relation while the group is disabled.
		if (!this.isReadOnly() && !enable) {
			this.radioGroupRelacaoParentesco.clearFieldValue();
		}
		
		// The invalid mark is cleared whenever the group is disabled, read-only or not.
		if (!enable) {
			this.radioGroupRelacaoParentesco.clearInvalid();
		}
	}

	@Override
	public void clearFieldValue() {
		super.clearFieldValue();
		super.clearFieldValue();
	}

	/**
	 * Getters return the live widgets, so changes made by callers act on the rendered form
	 * directly.
	 */
	public RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> getRadioGroupRelacaoParentesco() {
		return this.radioGroupRelacaoParentesco;
	}

	public RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> getRadioGroupSituacaoMercadoTrabalho() {
		return this.radioGroupSituacaoMercadoTrabalho;
	}

	public SimNaoFieldSetPanel getRadioGroupCurandeiroBenzedeiro() {
		return this.radioGroupCurandeiroBenzedeiro;
	}

	public SimNaoFieldSetPanel getRadioGroupGrupoComunitario() {
		return this.radioGroupGrupoComunitario;
	}

	public SimNaoFieldSetPanel getRadioGroupPlanoSaudePrivado() {
		return this.radioGroupPlanoSaudePrivado;
	}
	
	public SimNaoFieldSetPanel getRadioGroupPovoComunidadeTradicional() {
		return this.radioGroupPovoComunidadeTradicional;
	}

	public SimNaoGroupInput getRadioGroupDesejaInformarOrientacaoSexual() {
		return this.radioGroupDesejaInformarOrientacaoSexual;
	}

	public SimNaoGroupInput getRadioGroupDesejaInformarIdentidadeGenero() {
		return this.radioGroupDesejaInformarIdentidadeGenero;
	}

	public SimNaoGroupInput getRadioGroupTemAlgumaDeficiencia() {
		return this.radioGroupTemAlgumaDeficiencia;
	}

	public RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> getRadioGroupOrientacaoSexual() {
		return this.radioGroupOrientacaoSexual;
	}

	public RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> getRadioGroupIdentidadeGenero() {
		return this.radioGroupIdentidadeGenero;
	}

	public RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> getRadioGroupCurso() {
		return this.radioGroupCurso;
	}

	public SimNaoGroupInput getRadioGroupFrequentaEscola() {
		return this.radioGroupFrequentaEscola;
	}

	public RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> getCheckGroupCriancas0a9() {
		return this.checkGroupCriancas0a9;
	}

	public RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> getCheckGroupDeficiencia() {
		return this.checkGroupDeficiencia;
	}
	
	public PovoComunidadeTradicionalSelectDtoTypedCombo getQualPovoComunidadeTradicional() {
		return qualPovoComunidadeTradicional;
	}

	public CboSelectDtoTypedCombo getOcupacao() {
		return this.ocupacao;
	}

	/**
	 * The value set in the constructor; it never changes afterwards.
	 */
	public boolean isReadOnly() {
		return this.readOnly;
	}

	/**
	 * The label getters return the plain texts, without any marker added at runtime.
	 */
	public String getLabelFrequentaEscola() {
		return this.labelFrequentaEscola;
	}

	public String getLabelTemDeficiencia() {
		return this.labelTemDeficiencia;
	}

	public String getLabelDesejaInformarOrientacaoSexual() {
		return this.labelDesejaInformarOrientacaoSexual;
	}

	public String getLabelDesejaInformarIdentidadeGenero() {
		return this.labelDesejaInformarIdentidadeGenero;
	}

	public String getLabelSeSimQual() {
		return this.labelSeSimQual;
	}

	/**
	 * The one handler instance shared by all four pairings.
	 */
	public CdsBooleanGroupEventHandler getBooleanGroupEventHandler() {
		return this.booleanGroupEventHandler;
	}

	/**
	 * Both panels are already placed in the layout; anything added to them shows up in the last
	 * row.
	 */
	public PeVerticalPanel getOrientacaoGeneroPanel() {
		return this.orientacaoGeneroPanel;
	}

	public PeVerticalPanel getDeficienciaPanel() {
		return this.deficienciaPanel;
	}
}
