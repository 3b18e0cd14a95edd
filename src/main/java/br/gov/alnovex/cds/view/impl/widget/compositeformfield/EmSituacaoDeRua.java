/*
 * Builds the form block for a citizen living on the street and binds each widget to a property of
 * EmSituacaoDeRuaForm through the inherited FieldBinder. The constructor first creates every input
 * in createComponents. It then lays them out in six two-column rows inside one fieldset. A yes/no
 * question at the top gates the rest: its slot enables or disables every other input and clears
 * them all on "no". Three nested yes/no questions each gate one follow-up input through their own
 * slots. Every other input also reports value changes to a shared CdsBooleanGroupEventHandler,
 * which is told the parent group of each input. The readOnly flag is fixed at construction; it
 * starts every input disabled and makes the four slots leave enable state and values untouched.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield;

import br.gov.braretro.view.impl.databinding.FieldBinder;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.frame.FormComponentRow;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.SimNaoGroupInput;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.PerguntaDetalheDbEnumListFieldConverter;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.CdsBooleanGroupEventHandler;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.EmSituacaoDeRuaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MEmSituacaoDeRuaForm;
import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractHorizontalCompositeFormField;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.lantanor.util.StringUtils;

import java.util.List;

public class EmSituacaoDeRua extends AbstractHorizontalCompositeFormField<EmSituacaoDeRuaForm> {

	/**
	 * Free-text follow-ups, each gated by one yes/no group: qualOutraInstituicao by
	 * radioGroupAcompanhadoPorOutraInstituicao and qualGrauParentescoFamiliarVisita by
	 * radioGroupVisitaFamiliarComFrequencia.
	 */
	private PeTextInput qualOutraInstituicao;
	private PeTextInput qualGrauParentescoFamiliarVisita;

	/**
	 * radioGroupEstaEmSituacaoDeRua is the top gate. Every other group here is registered as its
	 * child, except where a nested group is the parent.
	 */
	private SimNaoGroupInput radioGroupRecebeAlgumBeneficio, 
	radioGroupPossuiReferenciaFamiliar,
	radioGroupVisitaFamiliarComFrequencia,
	radioGroupAcompanhadoPorOutraInstituicao,
	radioGroupEstaEmSituacaoDeRua,
	radioGroupTemAcessoHigienePessoal;

	/**
	 * Option panels filled from PerguntaDetalheDbEnum lists. The radio panels are bound through
	 * PerguntaDetalheDbEnumListFieldConverter; the check panels are bound without a converter.
	 */
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupTempoSituacaoDeRua;
	private RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> origemAlimentacao;
	private RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> quaisHigienesPessoais;
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupQuantasVezesAlimentacao;
	
	/**
	 * Set once in the constructor. Every setEnable(!readOnly) and every slot guard reads it, so
	 * changing it later would not re-enable inputs that already exist.
	 */
	private boolean readOnly;

	/**
	 * Base label. setRequired always rebuilds the label from this value rather than from the
	 * current label.
	 */
	private String labelEstaEmsituacaoDeRua = "Está em situação de rua?";

	/**
	 * Used both as the caption of quaisHigienesPessoais and as the key and base text when
	 * slotOnTemAcessoHigienePessoalClicked rebuilds that panel's label.
	 */
	private String seSimQuais = "Se sim, indique qual(is).";
	
	/**
	 * Shared by all dependent inputs. Each one sends VALUE_CHANGED to its slotOnCheckBooleanGroup
	 * and is linked to one parent through addGroupRelation.
	 */
	private CdsBooleanGroupEventHandler booleanGroupEventHandler;
	
	/**
	 * createComponents must run before renderComponents, because rendering adds the widget fields
	 * to rows. Run the other way, it would pass still-null fields to addComponent.
	 */
	public EmSituacaoDeRua(boolean readOnly) {
		this.readOnly = readOnly;
		booleanGroupEventHandler = new CdsBooleanGroupEventHandler();
		
		createComponents();
		renderComponents();
		
	}

	/**
	 * Wraps a vertical panel in a titled FieldSetPanel and fills it with six FormComponentRows of
	 * two inputs each. Row order sets the on-screen order; the binder and event wiring do not
	 * depend on it.
	 */
	private void renderComponents() {
		PeVerticalPanel panel = new PeVerticalPanel();

		FieldSetPanel fieldsetPanel = new FieldSetPanel("Cidadão em situação de rua");
		fieldsetPanel.setContent(panel);

		PeHorizontalData layoutData = new PeHorizontalData();
		layoutData.horizontalAlignment = PeHorizontalAlignment.FILL;
		layoutData.grabWidth = 100;

		// The fieldset is the only direct child of this composite. FILL with grabWidth 100 lets it
		// take the full horizontal space.
		add(fieldsetPanel, layoutData);

		PeVerticalData verticalData = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);

		// One Attributes instance (spacing 10, margin 0) is reused for all six rows, so any change
		// here affects every row.
		FormComponentRow.Attributes attrs = new FormComponentRow.Attributes();
		attrs.setSpacing(10);
		attrs.setMargin(new int[] {0});

		// ROW 1
		FormComponentRow row = new FormComponentRow(attrs);
		row.addComponent(radioGroupEstaEmSituacaoDeRua, PeHorizontalAlignment.FILL);
		row.addComponent(radioGroupAcompanhadoPorOutraInstituicao, PeHorizontalAlignment.FILL);
		panel.add(row, verticalData);

		// ROW 2
		FormComponentRow row1 = new FormComponentRow(attrs);
		row1.addComponent(radioGroupTempoSituacaoDeRua, PeHorizontalAlignment.FILL);
		row1.addComponent(qualOutraInstituicao, PeHorizontalAlignment.FILL);
		panel.add(row1, verticalData);

		// ROW 3
		FormComponentRow row2 = new FormComponentRow(attrs);
		row2.addComponent(radioGroupRecebeAlgumBeneficio, PeHorizontalAlignment.FILL);
		row2.addComponent(radioGroupVisitaFamiliarComFrequencia, PeHorizontalAlignment.FILL);
		panel.add(row2, verticalData);

		// ROW 4
		FormComponentRow row3 = new FormComponentRow(attrs);
		row3.addComponent(radioGroupPossuiReferenciaFamiliar, PeHorizontalAlignment.FILL);
		row3.addComponent(qualGrauParentescoFamiliarVisita, PeHorizontalAlignment.FILL);
		panel.add(row3, verticalData);

		// ROW 5
		FormComponentRow row4 = new FormComponentRow(attrs);
		row4.addComponent(radioGroupQuantasVezesAlimentacao, PeHorizontalAlignment.FILL);
		row4.addComponent(radioGroupTemAcessoHigienePessoal, PeHorizontalAlignment.FILL);
		panel.add(row4, verticalData);

		// ROW 6
		FormComponentRow row5 = new FormComponentRow(attrs);
		row5.addComponent(origemAlimentacao, PeHorizontalAlignment.FILL);
		row5.addComponent(quaisHigienesPessoais, PeHorizontalAlignment.FILL);
		panel.add(row5, verticalData);

	}

	private void createComponents() {
		// Assigns the inherited binder. Every bind call below attaches a widget to one meta
		// property of EmSituacaoDeRuaForm, so this must come first.
		binder = new FieldBinder(EmSituacaoDeRuaForm.class);

		// The slot is named by string in PeDelegate, so renaming slotEstaEmSituacaoDeRuaClicked
		// without updating this string breaks the wiring silently. The same applies to the three
		// other slot delegates below.
		SimNaoGroupInput.Attributes attrsRadioGroupEstaEmSituacaoDeRua = new SimNaoGroupInput.Attributes(labelEstaEmsituacaoDeRua, true, new PeDelegate(this, "slotEstaEmSituacaoDeRuaClicked"));
		attrsRadioGroupEstaEmSituacaoDeRua.setDelegateEventToParent(true);		
		this.radioGroupEstaEmSituacaoDeRua = new SimNaoGroupInput(attrsRadioGroupEstaEmSituacaoDeRua);
		this.radioGroupEstaEmSituacaoDeRua.setEnable(!this.readOnly);
		// Marks the top group as a parent in the handler. Most addGroupRelation calls below name
		// it as their parent; three name a nested yes/no group instead.
		booleanGroupEventHandler.addParentComponent(radioGroupEstaEmSituacaoDeRua);
		// RESPOSTA - TEMPO EM SITUAÇÃO DE RUA 

		this.radioGroupTempoSituacaoDeRua = getRespostaFormularioRadioGroupFieldSetPanel(PerguntaDetalheDbEnum.getTempoSitucaoRua(), "Tempo em situação de rua?");
		this.radioGroupTempoSituacaoDeRua.setEnable(!this.readOnly);
		binder.bind(MEmSituacaoDeRuaForm.meta.tempoSituacaoRua, radioGroupTempoSituacaoDeRua, new PerguntaDetalheDbEnumListFieldConverter());
		this.radioGroupTempoSituacaoDeRua.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		// addGroupRelation takes (child, parent). Here the time-on-street panel is a child of the
		// top question.
		booleanGroupEventHandler.addGroupRelation(radioGroupTempoSituacaoDeRua, radioGroupEstaEmSituacaoDeRua);

		//STATUS - RECEBE ALGUM BENEFÍCIO
		this.radioGroupRecebeAlgumBeneficio = new SimNaoGroupInput("Recebe algum benefício?", false, true);
		this.radioGroupRecebeAlgumBeneficio.setEnable(!this.readOnly);
		binder.bind(MEmSituacaoDeRuaForm.meta.statusRecebeBeneficio, radioGroupRecebeAlgumBeneficio);
		this.radioGroupRecebeAlgumBeneficio.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		booleanGroupEventHandler.addGroupRelation(radioGroupRecebeAlgumBeneficio, radioGroupEstaEmSituacaoDeRua);
		
		// STATUS - POSSUI REFERÊNCIA FAMILIAR
		SimNaoGroupInput.Attributes attrsRadioGroupPossuiReferenciaFamiliar = new SimNaoGroupInput.Attributes("Possui referência familiar?", false);
		attrsRadioGroupPossuiReferenciaFamiliar.setDelegateEventToParent(true);
		this.radioGroupPossuiReferenciaFamiliar = new SimNaoGroupInput(attrsRadioGroupPossuiReferenciaFamiliar);
		this.radioGroupPossuiReferenciaFamiliar.setEnable(!this.readOnly);
		binder.bind(MEmSituacaoDeRuaForm.meta.statusPossuiReferenciaFamiliar, radioGroupPossuiReferenciaFamiliar);
		this.radioGroupPossuiReferenciaFamiliar.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		booleanGroupEventHandler.addGroupRelation(radioGroupPossuiReferenciaFamiliar, radioGroupEstaEmSituacaoDeRua);

		// Its slot enables or disables qualOutraInstituicao and clears it on "no". The top slot
		// then reuses this group's answer when it re-enables everything.
		SimNaoGroupInput.Attributes attrsRadioGroupAcompanhadoPorOutraInstituicao = new SimNaoGroupInput.Attributes("É acompanhado por outra instituição?", false,
				new PeDelegate(this, "slotOnAcompanhadoOutraInstituicaoClicked"));
		attrsRadioGroupAcompanhadoPorOutraInstituicao.setDelegateEventToParent(true);
		this.radioGroupAcompanhadoPorOutraInstituicao = new SimNaoGroupInput(attrsRadioGroupAcompanhadoPorOutraInstituicao);
		this.radioGroupAcompanhadoPorOutraInstituicao.setEnable(!this.readOnly);
		binder.bind(MEmSituacaoDeRuaForm.meta.statusAcompanhadoPorOutraInstituicao, radioGroupAcompanhadoPorOutraInstituicao);
		this.radioGroupAcompanhadoPorOutraInstituicao.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		booleanGroupEventHandler.addGroupRelation(radioGroupAcompanhadoPorOutraInstituicao, radioGroupEstaEmSituacaoDeRua);
		
		// QUAL OUTRA INSTITUICAO			
		PeTextInput.Attributes pattrsQualOutraInstituicao = new PeTextInput.Attributes();
		// Caps input at 100 characters. The uppercase inline style is CSS text-transform, so it
		// changes only how the text is shown, not the bound string.
		pattrsQualOutraInstituicao.setMaxLength(100);
		pattrsQualOutraInstituicao.setLabel("Se sim, indique qual(is)?", true);
		pattrsQualOutraInstituicao.setEnable(!this.readOnly);
		pattrsQualOutraInstituicao.setInlineStyle("text-transform:uppercase");
		this.qualOutraInstituicao = new PeTextInput(pattrsQualOutraInstituicao);
		binder.bind(MEmSituacaoDeRuaForm.meta.outraInstituicaoQueAcompanha, qualOutraInstituicao);
		this.qualOutraInstituicao.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		// This text input is a child of the "acompanhado" group, not of the top question. This
		// builds a two-level parent tree in the handler.
		booleanGroupEventHandler.addGroupRelation(qualOutraInstituicao, radioGroupAcompanhadoPorOutraInstituicao);


		SimNaoGroupInput.Attributes attrsRadioGroupVisitaFamiliarComFrequencia = new SimNaoGroupInput.Attributes("Visita algum familiar com frequência?", false,
				new PeDelegate(this, "slotOnVisitaFamiliarComFrequenciaClicked"));
		attrsRadioGroupVisitaFamiliarComFrequencia.setDelegateEventToParent(true);
		this.radioGroupVisitaFamiliarComFrequencia = new SimNaoGroupInput(attrsRadioGroupVisitaFamiliarComFrequencia);
		this.radioGroupVisitaFamiliarComFrequencia.setEnable(!this.readOnly);
		binder.bind(MEmSituacaoDeRuaForm.meta.statusVisitaFamiliarFrequentemente, radioGroupVisitaFamiliarComFrequencia);
		this.radioGroupVisitaFamiliarComFrequencia.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		booleanGroupEventHandler.addGroupRelation(radioGroupVisitaFamiliarComFrequencia, radioGroupEstaEmSituacaoDeRua);

		PeTextInput.Attributes pattrsParentesco = new PeTextInput.Attributes();
		pattrsParentesco.setLabel("Se sim, qual é o grau de parentesco?", true);
		pattrsParentesco.setMaxLength(100);
		pattrsParentesco.setEnable(!this.readOnly);
		pattrsParentesco.setInlineStyle("text-transform:uppercase");
		this.qualGrauParentescoFamiliarVisita = new PeTextInput(pattrsParentesco);
		binder.bind(MEmSituacaoDeRuaForm.meta.grauParentescoFamiliarFrequentado, qualGrauParentescoFamiliarVisita);
		this.qualGrauParentescoFamiliarVisita.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		// Parent is radioGroupVisitaFamiliarComFrequencia, matching the slot that gates this
		// field.
		booleanGroupEventHandler.addGroupRelation(qualGrauParentescoFamiliarVisita, radioGroupVisitaFamiliarComFrequencia);

		// RESPOSTA - QUANTAS VEZES ALIMENTAÇÃO		
		this.radioGroupQuantasVezesAlimentacao = getRespostaFormularioRadioGroupFieldSetPanel(PerguntaDetalheDbEnum.getQuantasVezesAlimentacao(), "Quantas vezes se alimenta ao dia?");
		binder.bind(MEmSituacaoDeRuaForm.meta.quantidadeAlimentacoesAoDiaSituacaoRua, radioGroupQuantasVezesAlimentacao, new PerguntaDetalheDbEnumListFieldConverter());
		this.radioGroupQuantasVezesAlimentacao.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		booleanGroupEventHandler.addGroupRelation(radioGroupQuantasVezesAlimentacao, radioGroupEstaEmSituacaoDeRua);

		// ORIGEM DA ALIMENTACAO
		this.origemAlimentacao = getRespostaFormularioCheckGroupFieldSetPanel(PerguntaDetalheDbEnum.getOrigemAlimentacao(), 3, "Qual a origem da alimentação?");
		binder.bind(MEmSituacaoDeRuaForm.meta.origemAlimentoSituacaoRua, origemAlimentacao);
		this.origemAlimentacao.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		booleanGroupEventHandler.addGroupRelation(origemAlimentacao, radioGroupEstaEmSituacaoDeRua);
		

		// STATUS - TEM ACESSO A HIGIENE PESSOAL ? 
		SimNaoGroupInput.Attributes attrsRadioGroupTemAcessoHigienePessoal = new SimNaoGroupInput.Attributes("Tem acesso a higiene pessoal?", false,
				new PeDelegate(this, "slotOnTemAcessoHigienePessoalClicked"));
		attrsRadioGroupTemAcessoHigienePessoal.setDelegateEventToParent(true);
		this.radioGroupTemAcessoHigienePessoal = new SimNaoGroupInput(attrsRadioGroupTemAcessoHigienePessoal);
		this.radioGroupTemAcessoHigienePessoal.setEnable(!this.readOnly);
		binder.bind(MEmSituacaoDeRuaForm.meta.statusTemAcessoHigienePessoalSituacaoRua, radioGroupTemAcessoHigienePessoal);
		this.radioGroupTemAcessoHigienePessoal.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		booleanGroupEventHandler.addGroupRelation(radioGroupTemAcessoHigienePessoal, radioGroupEstaEmSituacaoDeRua);

		// QUAIS HIGIENES PESSOAIS
		this.quaisHigienesPessoais = getRespostaFormularioCheckGroupFieldSetPanel(PerguntaDetalheDbEnum.getAcessoHigiene(), 3, seSimQuais);
		binder.bind(MEmSituacaoDeRuaForm.meta.higienePessoalSituacaoRua, quaisHigienesPessoais);
		this.quaisHigienesPessoais.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		booleanGroupEventHandler.addGroupRelation(quaisHigienesPessoais, radioGroupTemAcessoHigienePessoal);

		// The top question is bound only after this stash call, so it is the last field registered
		// with the binder. setFieldValue also writes it directly.
		binder.stash(MEmSituacaoDeRuaForm.meta.validateRequired);
		binder.bind(MEmSituacaoDeRuaForm.meta.statusSituacaoRua, radioGroupEstaEmSituacaoDeRua);

	}

	/**
	 * Reads all answers first, then acts only when editable and the top answer is set. On null or
	 * readOnly, only the invalid mark of the top group is cleared.
	 */
	public void slotEstaEmSituacaoDeRuaClicked(PeEventObject event) {
		Boolean value = radioGroupEstaEmSituacaoDeRua.getFieldValue();
		
		Boolean visitaFamiliarComFrequencia = radioGroupVisitaFamiliarComFrequencia.getFieldValue();
		Boolean acompanhadoPorOutraInstituicao = radioGroupAcompanhadoPorOutraInstituicao.getFieldValue();
		Boolean temAcessoHigienePessoal = radioGroupTemAcessoHigienePessoal.getFieldValue();
		
		if (!readOnly && value != null) {
			radioGroupRecebeAlgumBeneficio.setEnable(value);
			qualOutraInstituicao.setEnable(value && !Boolean.FALSE.equals(acompanhadoPorOutraInstituicao));
			radioGroupAcompanhadoPorOutraInstituicao.setEnable(value);
			radioGroupPossuiReferenciaFamiliar.setEnable(value);
			qualGrauParentescoFamiliarVisita.setEnable(value && !Boolean.FALSE.equals(visitaFamiliarComFrequencia));
			radioGroupTempoSituacaoDeRua.setEnable(value);
			radioGroupVisitaFamiliarComFrequencia.setEnable(value);
			radioGroupQuantasVezesAlimentacao.setEnable(value);
			origemAlimentacao.setEnable(value);
			radioGroupTemAcessoHigienePessoal.setEnable(value);
			quaisHigienesPessoais.setEnable(value && !Boolean.FALSE.equals(temAcessoHigienePessoal));
			
			// On "no", every dependent input is cleared, both gating groups and follow-ups. A
			// later "yes" re-enables them empty.
			if (!value) {
				radioGroupRecebeAlgumBeneficio.clearFieldValue();
				qualOutraInstituicao.clearFieldValue();
				radioGroupAcompanhadoPorOutraInstituicao.clearFieldValue();
				radioGroupPossuiReferenciaFamiliar.clearFieldValue();
				qualGrauParentescoFamiliarVisita.clearFieldValue();
				
				radioGroupTempoSituacaoDeRua.clearFieldValue();
				radioGroupVisitaFamiliarComFrequencia.clearFieldValue();
				radioGroupQuantasVezesAlimentacao.clearFieldValue();
				origemAlimentacao.clearFieldValue();
				radioGroupTemAcessoHigienePessoal.clearFieldValue();

				quaisHigienesPessoais.clearFieldValue();
				// Only this check panel has its invalid state cleared here, besides the top group
				// at the end of the method.
				quaisHigienesPessoais.clearInvalid();
			}
		}
		radioGroupEstaEmSituacaoDeRua.clearInvalid();
	}

	/**
	 * Reads the group value again for each use. A null answer skips everything, so the Boolean is
	 * only unboxed when it is non-null.
	 */
	public void slotOnAcompanhadoOutraInstituicaoClicked(PeEventObject event) {
		if (!readOnly && radioGroupAcompanhadoPorOutraInstituicao.getFieldValue() != null) {
			qualOutraInstituicao.setEnable(radioGroupAcompanhadoPorOutraInstituicao.getFieldValue());
			if (!radioGroupAcompanhadoPorOutraInstituicao.getFieldValue()) {
				// Clears with setValue(null), while the top slot uses clearFieldValue on the same
				// input.
				qualOutraInstituicao.setValue(null);
			}
		}
	}

	/**
	 * Same pattern as the "acompanhado" slot: "yes" enables the kinship field, "no" disables it
	 * and empties it, and null changes nothing.
	 */
	public void slotOnVisitaFamiliarComFrequenciaClicked(PeEventObject event) {
		Boolean value = radioGroupVisitaFamiliarComFrequencia.getFieldValue();
		if (!readOnly && value != null) {
			qualGrauParentescoFamiliarVisita.setEnable(value);
			if (!value) {
				qualGrauParentescoFamiliarVisita.setValue(null);
			}
		}
	}

	/**
	 * A null answer still reaches clearInvalid and the label rebuild below. The panel's enable
	 * state and values stay as they were.
	 */
	public void slotOnTemAcessoHigienePessoalClicked(PeEventObject event) {
		Boolean value = radioGroupTemAcessoHigienePessoal.getFieldValue();
		if (!readOnly) {
			if (value != null) {
				quaisHigienesPessoais.setEnable(value);
				if (!value) {
					quaisHigienesPessoais.clearFieldValue();
				}
			}
			quaisHigienesPessoais.clearInvalid();
			// The "&nbsp;☼" suffix is shown only when the answer is yes; it is the same marker
			// setRequired uses for the top question. It is always rebuilt from seSimQuais, so it
			// never doubles.
			quaisHigienesPessoais.setLabeFieldSetPanel(seSimQuais, Boolean.TRUE.equals(value) ? seSimQuais+"&nbsp;☼" : seSimQuais );
		}
	}

	/**
	 * Radio panels get a size equal to the number of options, e.g. a four-item list gives size 4.
	 * setEnable is applied again after render.
	 */
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> getRespostaFormularioRadioGroupFieldSetPanel(List<PerguntaDetalheDbEnum> values, String caption) {
		GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> groupAttrs = getGroupFieldSetPanelBooleanInputAttrs(values, values.size(), caption);
		RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroup = new RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum>();
		radioGroup.render(groupAttrs);
		radioGroup.setEnable(!readOnly);
		return radioGroup;
	}

	/**
	 * Disabled state for check panels comes only from groupAttrs.setEnable, since no setEnable
	 * follows render here.
	 */
	private RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> getRespostaFormularioCheckGroupFieldSetPanel(List<PerguntaDetalheDbEnum> values, int size, String caption) {
		GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> groupAttrs = getGroupFieldSetPanelBooleanInputAttrs(values, size, caption);
		RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroup = new RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum>();
		radioGroup.render(groupAttrs);
		return radioGroup;
	}

	/**
	 * Builds the shared attributes for both panel kinds: caption, group name, enable state, event
	 * delegation to the parent, and the option list.
	 */
	private GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> getGroupFieldSetPanelBooleanInputAttrs(List<PerguntaDetalheDbEnum> values, int size,
			String caption) {
		GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> groupAttrs = new GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum>(size);

		groupAttrs.setCaption(caption);
		// A null caption falls back to the class's simple name. Otherwise diacritics are removed
		// and each space becomes an underscore, e.g. "Tem acesso" gives "Tem_acesso", so each
		// distinct caption gets its own group name.
		groupAttrs.setGroupRadioName(caption == null ? GroupFieldSetPanelBooleanInput.class.getSimpleName() : StringUtils.RemoveDiacritics(caption).replaceAll(" ", "_"));
		groupAttrs.setEnable(!this.readOnly);
		groupAttrs.setDelegateEventToParent(true);
		groupAttrs.setValues(values);
		return groupAttrs;
	}

	/**
	 * Returns the same class the binder was built with in createComponents.
	 */
	@Override
	public Class<EmSituacaoDeRuaForm> getTypeClass() {
		return EmSituacaoDeRuaForm.class;
	}
	
	
	/**
	 * Public helper that sets enable state directly. It does not check readOnly, so callers can
	 * enable the field even in read-only mode.
	 */
	public void enableQualOutraInstituicao(boolean value){
		this.qualOutraInstituicao.setEnable(value);
	}
	
	public void clearQualOutraInstituicao(){
		this.qualOutraInstituicao.setValue(null);
	}

	/**
	 * Expects a non-null form, since value.getStatusSituacaoRua() is called on it. The top group
	 * is written directly after the super call.
	 */
	@Override
	public void setFieldValue(EmSituacaoDeRuaForm value) {
		super.setFieldValue(value);
		radioGroupEstaEmSituacaoDeRua.setFieldValue(value.getStatusSituacaoRua());
		
	}
	
	/**
	 * Always rebuilds the label from the base text. Repeated calls never stack markers; for
	 * example, required=true gives "Está em situação de rua?&nbsp;☼".
	 */
	public void setRequired(boolean required){
		this.radioGroupEstaEmSituacaoDeRua.setLabel(this.labelEstaEmsituacaoDeRua+(required ? "&nbsp;☼" : ""));
		this.radioGroupEstaEmSituacaoDeRua.clearInvalid();
	}
	
	@Override
	public void clearFieldValue() {
		super.clearFieldValue();
		super.clearFieldValue();
	}

	/**
	 * These getters return the live widget instances. Changes made through them skip the slots and
	 * the readOnly guard.
	 */
	public PeTextInput getQualOutraInstituicao() {
		return qualOutraInstituicao;
	}

	public PeTextInput getQualGrauParentescoFamiliarVisita() {
		return qualGrauParentescoFamiliarVisita;
	}

	public SimNaoGroupInput getRadioGroupRecebeAlgumBeneficio() {
		return radioGroupRecebeAlgumBeneficio;
	}

	public SimNaoGroupInput getRadioGroupPossuiReferenciaFamiliar() {
		return radioGroupPossuiReferenciaFamiliar;
	}

	public SimNaoGroupInput getRadioGroupVisitaFamiliarComFrequencia() {
		return radioGroupVisitaFamiliarComFrequencia;
	}

	public SimNaoGroupInput getRadioGroupAcompanhadoPorOutraInstituicao() {
		return radioGroupAcompanhadoPorOutraInstituicao;
	}

	public SimNaoGroupInput getRadioGroupEstaEmSituacaoDeRua() {
		return radioGroupEstaEmSituacaoDeRua;
	}

	public SimNaoGroupInput getRadioGroupTemAcessoHigienePessoal() {
		return radioGroupTemAcessoHigienePessoal;
	}

	public RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> getRadioGroupTempoSituacaoDeRua() {
		return radioGroupTempoSituacaoDeRua;
	}

	public RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> getOrigemAlimentacao() {
		return origemAlimentacao;
	}

	public RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> getQuaisHigienesPessoais() {
		return quaisHigienesPessoais;
	}

	public RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> getRadioGroupQuantasVezesAlimentacao() {
		return radioGroupQuantasVezesAlimentacao;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public String getLabelEstaEmsituacaoDeRua() {
		return labelEstaEmsituacaoDeRua;
	}

	public String getSeSimQuais() {
		return seSimQuais;
	}

	/**
	 * Exposes the shared handler so outside code can reach the same parent and child relations set
	 * up in createComponents.
	 */
	public CdsBooleanGroupEventHandler getBooleanGroupEventHandler() {
		return booleanGroupEventHandler;
	}
	

}
