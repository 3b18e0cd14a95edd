/*
 * Builds the editing panel for a person's general health conditions and binds each widget to a
 * property of CondicoesDeSaudeForm through the inherited binder. The constructor stores the
 * read-only flag, then createComponents builds and binds every widget, then renderComponents
 * places them in two columns plus a row of three free-text fields. Several yes/no groups control a
 * follow-up input. A click on the yes/no group runs a slot that enables or disables that input and
 * clears it when the answer is no. Each follow-up input is also registered with one shared
 * BooleanGroupEventHandler, paired with its yes/no group, and reports its value changes to that
 * handler.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield;

import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.SimNaoGroupInput;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.PerguntaDetalheDbEnumListFieldConverter;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.CdsBooleanGroupEventHandler;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.CondicoesDeSaudeForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MCondicoesDeSaudeForm;
import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.gov.bradebex.esus.handler.BooleanGroupEventHandler;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractHorizontalCompositeFormField;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.util.StringUtils;

import java.util.List;

/**
 * The composite's value type is CondicoesDeSaudeForm; getTypeClass returns the matching Class
 * object.
 */
public class CondicoesDeSaudeGerais extends AbstractHorizontalCompositeFormField<CondicoesDeSaudeForm> {

	/**
	 * Yes/no question whose slot enables or clears qualMaternidadeDeReferencia.
	 */
	private SimNaoGroupInput radioGroupEstaGestante;

	private SimNaoGroupInput radioGroupEstaFumante;
	private SimNaoGroupInput radioGroupEstaDependenteAlcool;
	private SimNaoGroupInput radioGroupEstaDependenteDrogas;

	private SimNaoGroupInput radioGroupTemHipertensao;
	private SimNaoGroupInput radioGroupTemDiabetes;
	private SimNaoGroupInput radioGroupTeveAvcDerrame;
	private SimNaoGroupInput radioGroupTeveInfarto;
	
	private SimNaoGroupInput radioGroupTemDoencaCardiaca;
	private SimNaoGroupInput radioGroupTemProblemaNosRins;
	private SimNaoGroupInput radioGroupTemDoencaRespiratoria;
	
	private SimNaoGroupInput radioGroupTemHanseniase;
	private SimNaoGroupInput radioGroupTemTuberculose;
	private SimNaoGroupInput radioGroupTemOuTeveCancer;

	/**
	 * Only the hospitalisation group here has a follow-up input, causaInternacao12meses; the other
	 * three have no click slot.
	 */
	private SimNaoGroupInput radioGroupTeveInternacao12meses;
	private SimNaoGroupInput radioGroupEstaDomiciliado;
	private SimNaoGroupInput radioGroupEstaAcamado;
	private SimNaoGroupInput radioGroupDiagnosticoSaudeMental;
	
	/**
	 * Only the medicinal plants group has a follow-up input, quaisPlantasMedicinais.
	 */
	private SimNaoGroupInput radioGroupUsaPlantasMedicinais;
	private SimNaoGroupInput radioGroupUsaOutrasPraticasIntegrativas;
	
	/**
	 * Follow-up text inputs, each enabled and cleared by its yes/no group and paired with that
	 * group in booleanGroupEventHandler.
	 */
	private PeTextInput qualMaternidadeDeReferencia;
	private PeTextInput causaInternacao12meses;
	private PeTextInput quaisPlantasMedicinais;
	
	/**
	 * Free-text inputs with no yes/no group, bound to descricaoOutraCondicao1 to 3 and shown in
	 * the "Outras condições de saúde" box.
	 */
	private PeTextInput condicoesSaude1;
	private PeTextInput condicoesSaude2;
	private PeTextInput condicoesSaude3;
	
	/**
	 * The weight panel offers the options from getConsideracaoPeso; the three check groups list
	 * the options from the matching PerguntaDetalheDbEnum getter and follow their yes/no group.
	 */
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupConsideracaoPeso;
	private RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> checkGroupQuaisDoencasCardiacas;
	private RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> checkGroupQuaisProblemasRins;
	private RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> checkGroupQuaisDoencasRespiratorias;
	
	/**
	 * Read before any widget is built and negated with !, so it must be non-null. When true, every
	 * input is created disabled and the tratar methods skip all enabling and clearing.
	 */
	private Boolean readOnly;
	
	/**
	 * Base caption shared by the three check groups; tratarCampoRequerido shows it with or without
	 * an appended marker.
	 */
	private String label = "Se sim, indique qual(is).";

	/**
	 * One handler shared by all five follow-up inputs; addGroupRelation records which yes/no group
	 * each input belongs to.
	 */
	private BooleanGroupEventHandler booleanGroupEventHandler;
	
	/**
	 * readOnly must be set before createComponents runs, because every widget factory reads it.
	 */
	public CondicoesDeSaudeGerais(Boolean readOnly) 
	{
		super();
		this.readOnly = readOnly;
		booleanGroupEventHandler = new CdsBooleanGroupEventHandler();
		
		// createComponents must run before renderComponents, which adds the fields it assigns; in
		// the other order the panels would receive null fields.
		createComponents();
		renderComponents();
	}
	
	/**
	 * Lays out a top row of two equal columns, then the three free-text fields inside their own
	 * box, all wrapped in an outer box that is added to this composite.
	 */
	private void renderComponents() {
		
		PeVerticalPanel.Attributes attrsPanels = new PeVerticalPanel.Attributes();
		attrsPanels.setSpacing(5);
		
		PeVerticalPanel left = new PeVerticalPanel(attrsPanels);
		PeVerticalPanel right = new PeVerticalPanel(attrsPanels);
		
		PeHorizontalPanel.Attributes attrsTopPanel = new PeHorizontalPanel.Attributes();
		attrsTopPanel.setSpacing(10);
		
		PeHorizontalPanel topPanel = new PeHorizontalPanel(attrsTopPanel);

		// The same layout data is reused for both columns, the bottom text fields and the outer
		// box, so each one fills and claims width equally (grabWidth 100).
		PeHorizontalData layoutData = new PeHorizontalData();
		layoutData.horizontalAlignment = PeHorizontalAlignment.FILL;
		layoutData.grabWidth = 100;
		
		topPanel.add(left, layoutData);
		topPanel.add(right, layoutData);

		PeVerticalData verticalData = new PeVerticalData();
		verticalData.horizontalAlignment = PeHorizontalAlignment.FILL;
		verticalData.grabWidth = 100;
		
		// In the left column each check group follows right after its yes/no question, so the
		// follow-up appears directly below it.
		left.add(radioGroupEstaGestante, verticalData);
		left.add(radioGroupConsideracaoPeso, verticalData);
		left.add(radioGroupEstaFumante, verticalData);
		left.add(radioGroupEstaDependenteAlcool, verticalData);
		left.add(radioGroupEstaDependenteDrogas, verticalData);
		left.add(radioGroupTemHipertensao, verticalData);
		left.add(radioGroupTemDiabetes, verticalData);
		left.add(radioGroupTeveAvcDerrame, verticalData);
		left.add(radioGroupTeveInfarto, verticalData);
		left.add(radioGroupTemDoencaCardiaca, verticalData);
		left.add(checkGroupQuaisDoencasCardiacas, verticalData);
		left.add(radioGroupTemProblemaNosRins, verticalData);
		left.add(checkGroupQuaisProblemasRins, verticalData);
		
		// The maternity input sits at the top of the right column, level with the pregnancy
		// question that heads the left column, not under it.
		right.add(qualMaternidadeDeReferencia, verticalData);
		right.add(radioGroupTemDoencaRespiratoria, verticalData);
		right.add(checkGroupQuaisDoencasRespiratorias, verticalData);
		right.add(radioGroupTemHanseniase, verticalData);
		right.add(radioGroupTemTuberculose, verticalData);
		right.add(radioGroupTemOuTeveCancer, verticalData);
		right.add(radioGroupTeveInternacao12meses, verticalData);
		right.add(causaInternacao12meses, verticalData);
		right.add(radioGroupDiagnosticoSaudeMental, verticalData);
		right.add(radioGroupEstaAcamado, verticalData);
		right.add(radioGroupEstaDomiciliado, verticalData);
		right.add(radioGroupUsaPlantasMedicinais, verticalData);
		right.add(quaisPlantasMedicinais, verticalData);
		right.add(radioGroupUsaOutrasPraticasIntegrativas, verticalData);
		
		// Reuses the top row's attributes, so the bottom row has the same spacing of 10.
		PeHorizontalPanel bottomPanel = new PeHorizontalPanel(attrsTopPanel);
		
		bottomPanel.add(condicoesSaude1, layoutData);
		bottomPanel.add(condicoesSaude2, layoutData);
		bottomPanel.add(condicoesSaude3, layoutData);
		
		// Built without attributes, so only the two boxed rows stacked in order decide its
		// content.
		PeVerticalPanel generalPanel = new PeVerticalPanel();
		
		generalPanel.add(topPanel, verticalData);
		
		FieldSetPanel fieldsetPanelOutrasCondSaude = new FieldSetPanel("Outras condi\u00e7\u00f5es de sa\u00fade");
		fieldsetPanelOutrasCondSaude.setContent(bottomPanel);
		generalPanel.add(fieldsetPanelOutrasCondSaude, verticalData);
		
		// The outer box holds generalPanel and is the only child this composite adds to itself.
		FieldSetPanel fieldsetPanel = new FieldSetPanel("Condi\u00e7\u00f5es / Situa\u00e7\u00f5es de sa\u00fade gerais");
		fieldsetPanel.setContent(generalPanel);
		
		add(fieldsetPanel, layoutData);
	}

	/**
	 * Creates each widget, binds it to its form property and wires the yes/no dependencies. Groups
	 * built with a PeDelegate call the named slot on this object when clicked; groups built with
	 * null have no follow-up behaviour.
	 */
	public void createComponents() {
		
		// The delegate names the slot method by string, so renaming slotOnEstaGestanteClicked
		// requires changing this string as well; the same holds for every slot below.
		radioGroupEstaGestante = getSimNaoGroupInput("Est\u00e1 gestante?", new PeDelegate(this, "slotOnEstaGestanteClicked"));
		binder.bind(MCondicoesDeSaudeForm.meta.statusEhGestante, radioGroupEstaGestante);
		
		// Each text input gets the same setup: a label, a 100-character limit, enabled only when
		// not read-only, and display in upper case through CSS text-transform.
		PeTextInput.Attributes pattrsMaternidadeReferencia = new PeTextInput.Attributes();
		pattrsMaternidadeReferencia.setLabel("Se sim, qual é a maternidade de refer\u00eancia?" , true);
		pattrsMaternidadeReferencia.setMaxLength(100);
		pattrsMaternidadeReferencia.setEnable(!readOnly);
		pattrsMaternidadeReferencia.setInlineStyle("text-transform:uppercase");
		
		qualMaternidadeDeReferencia = new PeTextInput(pattrsMaternidadeReferencia);
		binder.bind(MCondicoesDeSaudeForm.meta.maternidadeDeReferencia, qualMaternidadeDeReferencia);
		// Value changes go to the shared handler, and the input is paired with the pregnancy
		// group. Together these link the follow-up to its question on the handler side, alongside
		// the enable and clear done by the slot.
		qualMaternidadeDeReferencia.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		booleanGroupEventHandler.addGroupRelation(qualMaternidadeDeReferencia, radioGroupEstaGestante);
		
		List<PerguntaDetalheDbEnum> consideracaoPeso = PerguntaDetalheDbEnum.getConsideracaoPeso();
		// Passes 3 as the size, while the check groups below pass their full option count.
		radioGroupConsideracaoPeso = getRespostaFormularioRadioGroupFieldSetPanel(consideracaoPeso, 3, "Sobre seu peso, voc\u00ea se considera?");
		// This is the only binding here that needs a converter; the check groups are bound to
		// their lists directly.
		binder.bind(MCondicoesDeSaudeForm.meta.situacaoPeso, radioGroupConsideracaoPeso, new PerguntaDetalheDbEnumListFieldConverter());
		
		// These yes/no groups take a null delegate, so clicking them triggers no follow-up
		// handling in this class.
		radioGroupEstaFumante = getSimNaoGroupInput("Est\u00e1 fumante?", null);
		binder.bind(MCondicoesDeSaudeForm.meta.statusEhFumante, radioGroupEstaFumante);
		radioGroupEstaDependenteAlcool = getSimNaoGroupInput("Faz uso de \u00e1lcool?", null);
		binder.bind(MCondicoesDeSaudeForm.meta.statusEhDependenteAlcool, radioGroupEstaDependenteAlcool);
		radioGroupEstaDependenteDrogas = getSimNaoGroupInput("Faz uso de outras drogas?", null);
		binder.bind(MCondicoesDeSaudeForm.meta.statusEhDependenteOutrasDrogas, radioGroupEstaDependenteDrogas);
		radioGroupTemHipertensao = getSimNaoGroupInput("Tem hipertens\u00e3o arterial?", null);
		binder.bind(MCondicoesDeSaudeForm.meta.statusTemHipertensaoArterial, radioGroupTemHipertensao);
		radioGroupTemDiabetes = getSimNaoGroupInput("Tem diabetes?", null);
		binder.bind(MCondicoesDeSaudeForm.meta.statusTemDiabetes, radioGroupTemDiabetes);
		radioGroupTeveAvcDerrame = getSimNaoGroupInput("Teve AVC / derrame?", null);
		binder.bind(MCondicoesDeSaudeForm.meta.statusTeveAvcDerrame, radioGroupTeveAvcDerrame);
		radioGroupTeveInfarto = getSimNaoGroupInput("Teve infarto?", null);
		binder.bind(MCondicoesDeSaudeForm.meta.statusTeveInfarto, radioGroupTeveInfarto);
		
		// The same pattern is used for cardiac, kidney and respiratory disease: a yes/no group
		// with a slot, a check group built from the matching enum options, and that check group
		// registered with the handler against its yes/no group.
		radioGroupTemDoencaCardiaca = getSimNaoGroupInput("Tem doen\u00e7a card\u00edaca / do cora\u00e7\u00e3o?", new PeDelegate(this, "slotOnTemDoencaCardiacaClicked"));
		binder.bind(MCondicoesDeSaudeForm.meta.statusTeveDoencaCardiaca, radioGroupTemDoencaCardiaca);
		List<PerguntaDetalheDbEnum> consideracaoDoencaCardiaca = PerguntaDetalheDbEnum.getDoencaCardiaca();
		// The size is the option count itself; for example, a list of four options gives 4.
		checkGroupQuaisDoencasCardiacas = getRespostaFormularioCheckGroupFieldSetPanel(consideracaoDoencaCardiaca, consideracaoDoencaCardiaca.size(), label);
		binder.bind(MCondicoesDeSaudeForm.meta.doencaCardiaca, checkGroupQuaisDoencasCardiacas);
		checkGroupQuaisDoencasCardiacas.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		booleanGroupEventHandler.addGroupRelation(checkGroupQuaisDoencasCardiacas, radioGroupTemDoencaCardiaca);
		
		radioGroupTemProblemaNosRins = getSimNaoGroupInput("Tem ou teve problemas nos rins?", new PeDelegate(this, "slotOnTemProblemaNosRinsClicked"));
		binder.bind(MCondicoesDeSaudeForm.meta.statusTemTeveDoencasRins, radioGroupTemProblemaNosRins);
		List<PerguntaDetalheDbEnum> consideracaoProblemaRins = PerguntaDetalheDbEnum.getProblemaRins();
		checkGroupQuaisProblemasRins = getRespostaFormularioCheckGroupFieldSetPanel(consideracaoProblemaRins, consideracaoProblemaRins.size(), label);
		binder.bind(MCondicoesDeSaudeForm.meta.doencaRins, checkGroupQuaisProblemasRins);
		checkGroupQuaisProblemasRins.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		booleanGroupEventHandler.addGroupRelation(checkGroupQuaisProblemasRins, radioGroupTemProblemaNosRins);
		
		radioGroupTemDoencaRespiratoria = getSimNaoGroupInput("Tem doen\u00e7a respirat\u00f3ria / no pulm\u00e3o?", new PeDelegate(this, "slotOnTemDoencaRespiratoriaClicked"));
		binder.bind(MCondicoesDeSaudeForm.meta.statusTemDoencaRespiratorio, radioGroupTemDoencaRespiratoria);
		List<PerguntaDetalheDbEnum> consideracaoDoencaRespiratoria = PerguntaDetalheDbEnum.getDoencaRespiratoria();
		checkGroupQuaisDoencasRespiratorias = getRespostaFormularioCheckGroupFieldSetPanel(consideracaoDoencaRespiratoria, consideracaoDoencaRespiratoria.size(), label);
		binder.bind(MCondicoesDeSaudeForm.meta.doencaRespiratoria, checkGroupQuaisDoencasRespiratorias);
		checkGroupQuaisDoencasRespiratorias.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		booleanGroupEventHandler.addGroupRelation(checkGroupQuaisDoencasRespiratorias, radioGroupTemDoencaRespiratoria);
		
		radioGroupTemHanseniase = getSimNaoGroupInput("Est\u00e1 com hansen\u00edase?", null);
		binder.bind(MCondicoesDeSaudeForm.meta.statusTemHanseniase, radioGroupTemHanseniase);
		radioGroupTemTuberculose = getSimNaoGroupInput("Est\u00e1 com tuberculose?", null);
		binder.bind(MCondicoesDeSaudeForm.meta.statusTemTuberculose, radioGroupTemTuberculose);
		radioGroupTemOuTeveCancer = getSimNaoGroupInput("Tem ou teve c\u00e2ncer?", null);
		binder.bind(MCondicoesDeSaudeForm.meta.statusTemTeveCancer, radioGroupTemOuTeveCancer);
		// The hospitalisation group follows the text-input pattern: its slot enables or clears
		// causaInternacao12meses.
		radioGroupTeveInternacao12meses = getSimNaoGroupInput("Teve alguma interna\u00e7\u00e3o nos \u00faltimos 12 meses?", new PeDelegate(this, "slotOnTeveInternacao12MesesClicked"));
		binder.bind(MCondicoesDeSaudeForm.meta.statusTeveInternadoEm12Meses, radioGroupTeveInternacao12meses);

		PeTextInput.Attributes pattrsCausaInternaca = new PeTextInput.Attributes();
		pattrsCausaInternaca.setLabel("Se sim, por qual causa?", true);
		pattrsCausaInternaca.setMaxLength(100);
		pattrsCausaInternaca.setEnable(!readOnly);
		pattrsCausaInternaca.setInlineStyle("text-transform:uppercase");
		
		causaInternacao12meses = new PeTextInput(pattrsCausaInternaca);
		binder.bind(MCondicoesDeSaudeForm.meta.descricaoCausaInternacaoEm12Meses, causaInternacao12meses);
		causaInternacao12meses.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		booleanGroupEventHandler.addGroupRelation(causaInternacao12meses, radioGroupTeveInternacao12meses);
		
		radioGroupDiagnosticoSaudeMental = getSimNaoGroupInput("Teve diagn\u00f3stico de algum problema de sa\u00fade mental por profissional de sa\u00fade?", null);
		binder.bind(MCondicoesDeSaudeForm.meta.statusDiagnosticoMental, radioGroupDiagnosticoSaudeMental);
		radioGroupEstaAcamado = getSimNaoGroupInput("Est\u00e1 acamado?", null);
		binder.bind(MCondicoesDeSaudeForm.meta.statusEstaAcamado, radioGroupEstaAcamado);
		radioGroupEstaDomiciliado = getSimNaoGroupInput("Est\u00e1 domiciliado?", null);
		binder.bind(MCondicoesDeSaudeForm.meta.statusEstaDomiciliado, radioGroupEstaDomiciliado);
		
		radioGroupUsaPlantasMedicinais = getSimNaoGroupInput("Usa plantas medicinais?", new PeDelegate(this, "slotOnUsaPlantasMedicinaisClicked"));
		binder.bind(MCondicoesDeSaudeForm.meta.statusUsaPlantaMedicinais, radioGroupUsaPlantasMedicinais);
		
		PeTextInput.Attributes pattrsPlantasMedicinais = new PeTextInput.Attributes();
		pattrsPlantasMedicinais.setLabel("Se sim, indique qual(is).", true);
		pattrsPlantasMedicinais.setMaxLength(100);
		// This is the only text input given an explicit width (500).
		pattrsPlantasMedicinais.setWidth(500);
		pattrsPlantasMedicinais.setEnable(!readOnly);
		pattrsPlantasMedicinais.setInlineStyle("text-transform:uppercase");
		
		quaisPlantasMedicinais = new PeTextInput(pattrsPlantasMedicinais);
		binder.bind(MCondicoesDeSaudeForm.meta.descricaoPlantasMedicinaisUsadas, quaisPlantasMedicinais);
		quaisPlantasMedicinais.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		booleanGroupEventHandler.addGroupRelation(quaisPlantasMedicinais, radioGroupUsaPlantasMedicinais);

		// There is no follow-up input for this question, so it gets a null delegate.
		radioGroupUsaOutrasPraticasIntegrativas = getSimNaoGroupInput("Usa outras pr\u00e1ticas integrativas e complementares?", null);
		binder.bind(MCondicoesDeSaudeForm.meta.statusUsaOutrasPraticasIntegrativasOuComplementares, radioGroupUsaOutrasPraticasIntegrativas);
		
		// These three inputs have no yes/no group and no handler registration; they depend only on
		// readOnly.
		PeTextInput.Attributes pattrsCondicaoSaude1 = new PeTextInput.Attributes();
		pattrsCondicaoSaude1.setLabel("1 - Qual?", true);
		pattrsCondicaoSaude1.setMaxLength(100);
		pattrsCondicaoSaude1.setEnable(!readOnly);
		pattrsCondicaoSaude1.setInlineStyle("text-transform:uppercase");
		
		condicoesSaude1 = new PeTextInput(pattrsCondicaoSaude1);
		binder.bind(MCondicoesDeSaudeForm.meta.descricaoOutraCondicao1, condicoesSaude1);
		
		PeTextInput.Attributes pattrsCondicaoSaude2 = new PeTextInput.Attributes();
		pattrsCondicaoSaude2.setLabel("2 - Qual?", true);
		pattrsCondicaoSaude2.setMaxLength(100);
		pattrsCondicaoSaude2.setEnable(!readOnly);
		pattrsCondicaoSaude2.setInlineStyle("text-transform:uppercase");
		
		condicoesSaude2 = new PeTextInput(pattrsCondicaoSaude2);
		binder.bind(MCondicoesDeSaudeForm.meta.descricaoOutraCondicao2, condicoesSaude2);
		
		PeTextInput.Attributes pattrsCondicaoSaude3 = new PeTextInput.Attributes();
		pattrsCondicaoSaude3.setLabel("3 - Qual?", true);
		pattrsCondicaoSaude3.setMaxLength(100);
		pattrsCondicaoSaude3.setEnable(!readOnly);
		pattrsCondicaoSaude3.setInlineStyle("text-transform:uppercase");
		
		condicoesSaude3 = new PeTextInput(pattrsCondicaoSaude3);
		binder.bind(MCondicoesDeSaudeForm.meta.descricaoOutraCondicao3, condicoesSaude3);
	}

	/**
	 * Returns the same class as the generic parameter of the superclass.
	 */
	public Class<CondicoesDeSaudeForm> getTypeClass() {
		return CondicoesDeSaudeForm.class;
	}
	
	/**
	 * A null value, meaning no answer is selected, is skipped here. The maternity input then keeps
	 * its current enabled state and value.
	 */
	public void slotOnEstaGestanteClicked(PeEventObject event) 
	{
		if (radioGroupEstaGestante.getFieldValue() != null) {
			tratarMaternidadeDeReferencia(radioGroupEstaGestante.getFieldValue());
		}
	}
	
	/**
	 * Passes null on unlike the pregnancy slot, so tratarCampoRequerido still runs and puts the
	 * base caption back without the marker. The kidney and respiratory slots behave the same way.
	 */
	public void slotOnTemDoencaCardiacaClicked(PeEventObject event) 
	{
		tratarTemDoencaCardiaca(radioGroupTemDoencaCardiaca.getFieldValue());
	}
	
	public void slotOnTemProblemaNosRinsClicked(PeEventObject event) 
	{
		tratarTemProblemaNosRins(radioGroupTemProblemaNosRins.getFieldValue());
	}
	
	public void slotOnTemDoencaRespiratoriaClicked(PeEventObject event) 
	{
		tratarTemDoencaRespiratoria(radioGroupTemDoencaRespiratoria.getFieldValue());
	}
	
	/**
	 * Skips null like the pregnancy slot; the cause input is left as it is until yes or no is
	 * chosen.
	 */
	public void slotOnTeveInternacao12MesesClicked(PeEventObject event) 
	{
		if (radioGroupTeveInternacao12meses.getFieldValue() != null) {
			tratarTeveInternacao12Meses(radioGroupTeveInternacao12meses.getFieldValue());
		}
	}
	
	public void slotOnUsaPlantasMedicinaisClicked(PeEventObject event) 
	{
		if (radioGroupUsaPlantasMedicinais.getFieldValue() != null) {
			tratarUsaPlantasMedicinais(radioGroupUsaPlantasMedicinais.getFieldValue());
		}
	}
	
	/**
	 * Yes enables the check group; no disables it, clears the ticked options and clears its
	 * invalid state, so no stale selection or error remains. The caption is updated in every case,
	 * including when readOnly is set or the value is null. The kidney and respiratory methods
	 * below follow the same steps.
	 */
	private void tratarTemDoencaCardiaca(Boolean value) 
	{
		if (!readOnly && value != null) {
			checkGroupQuaisDoencasCardiacas.setEnable(value);
			
			if (!value) {
				checkGroupQuaisDoencasCardiacas.clearFieldValue();
				checkGroupQuaisDoencasCardiacas.clearInvalid();
			}
		}
		// This runs outside the readOnly check, so a read-only form still shows the marker
		// whenever the answer is yes.
		tratarCampoRequerido(value, checkGroupQuaisDoencasCardiacas);
	}
	
	private void tratarTemProblemaNosRins(Boolean value) 
	{
		if (!readOnly && value != null) {
			checkGroupQuaisProblemasRins.setEnable(value);
			
			if (!value) {
				checkGroupQuaisProblemasRins.clearFieldValue();
				checkGroupQuaisProblemasRins.clearInvalid();
			}
		}
		tratarCampoRequerido(value, checkGroupQuaisProblemasRins);
	}
	
	private void tratarTemDoencaRespiratoria(Boolean value) 
	{
		if (!readOnly && value != null) {
			checkGroupQuaisDoencasRespiratorias.setEnable(value);
			
			if (!value) {
				checkGroupQuaisDoencasRespiratorias.clearFieldValue();
				checkGroupQuaisDoencasRespiratorias.clearInvalid();
			}
		}
		tratarCampoRequerido(value, checkGroupQuaisDoencasRespiratorias);
	}
	
	/**
	 * Same enable and clear steps as the check groups, but with no clearInvalid and no caption
	 * change; the plants and maternity methods below work the same way.
	 */
	private void tratarTeveInternacao12Meses(Boolean value)
	{
		if (!readOnly && value != null) {
			causaInternacao12meses.setEnable(value);
			
			if (!value) {
				causaInternacao12meses.clearFieldValue();
			}
		}
	}
	
	private void tratarUsaPlantasMedicinais(Boolean value)
	{
		if (!readOnly && value != null) {
			quaisPlantasMedicinais.setEnable(value);
			
			if (!value) {
				quaisPlantasMedicinais.clearFieldValue();
			}
		}
	}

	/**
	 * Public, unlike the other tratar methods; the pregnancy slot calls it only with a non-null
	 * value.
	 */
	public void tratarMaternidadeDeReferencia(Boolean value) 
	{
		if (!readOnly && value != null) {
			qualMaternidadeDeReferencia.setEnable(value);
			
			if (!value) {
				qualMaternidadeDeReferencia.clearFieldValue();
			}
		}
	}
	
	/**
	 * Acts on the pregnancy question itself, not its follow-up. False disables the question and
	 * clears both the answer and the maternity text. True only enables the question; the maternity
	 * input stays in whatever state it was in.
	 */
	public void tratarEhGestante(Boolean value)
	{
		if (!readOnly && value != null) {
			radioGroupEstaGestante.setEnable(value);
			
			if (!value) {
				radioGroupEstaGestante.clearFieldValue();
				qualMaternidadeDeReferencia.clearFieldValue();
			}
		}
	}
	
	/**
	 * Example: true gives "Se sim, indique qual(is).&nbsp;☼", while false or null gives the plain
	 * label. Because the comparison is null-safe, a cleared group does not fail here.
	 */
	private void tratarCampoRequerido(Boolean value, RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> field) {
		field.setLabeFieldSetPanel(label, 
				value != null && value ? label + "&nbsp;☼" : label);
	}
	
	/**
	 * Every yes/no group is enabled only when the form is not read-only; a null delegate means no
	 * click slot is attached.
	 */
	private SimNaoGroupInput getSimNaoGroupInput(String caption, PeDelegate peDelegate)
	{
		SimNaoGroupInput.Attributes attrs = new SimNaoGroupInput.Attributes(caption, false, peDelegate);
		SimNaoGroupInput simNao = new SimNaoGroupInput(attrs);
		simNao.setEnable(!readOnly);
		return simNao;
	}
	
	/**
	 * Enabled state is set twice, once through the attributes and again on the rendered panel;
	 * render must run before setEnable.
	 */
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> getRespostaFormularioRadioGroupFieldSetPanel(List<PerguntaDetalheDbEnum> values, int size, String caption) 
	{
		GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> groupAttrs = getGroupFieldSetPanelBooleanInputAttrs(values, size, caption);
		
		RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroup = new RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum>();
		radioGroup.render(groupAttrs);
		// Called after render, so this value overrides the enabled state set through the
		// attributes.
		radioGroup.setEnable(!readOnly);
		
		return radioGroup;
	}
	
	/**
	 * Unlike the radio factory, this does not call setEnable on the panel, so its enabled state
	 * comes only from the attributes. Later, the tratar methods change it at runtime.
	 */
	private RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> getRespostaFormularioCheckGroupFieldSetPanel(List<PerguntaDetalheDbEnum> values, int size, String caption) 
	{
		GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> groupAttrs = getGroupFieldSetPanelBooleanInputAttrs(values, size, caption);
		
		RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroup = new RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum>();
		radioGroup.render(groupAttrs);
		
		return radioGroup;
	}
	
	/**
	 * Shared setup for both option-panel factories: caption, group name, enabled state, forwarding
	 * of events to the parent, and the option list.
	 */
	private GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> getGroupFieldSetPanelBooleanInputAttrs(List<PerguntaDetalheDbEnum> values,
			int size, String caption) {
		
		GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> groupAttrs = 
				new GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum>(size);
		
		groupAttrs.setCaption(caption);
		// The name is the caption passed through RemoveDiacritics with each space replaced by an
		// underscore, so "Sobre seu peso, você se considera?" becomes one word joined by
		// underscores. A null caption falls back to the simple class name.
		groupAttrs.setGroupRadioName(caption == null ? GroupFieldSetPanelBooleanInput.class.getSimpleName() : 
			StringUtils.RemoveDiacritics(caption).replaceAll(" ", "_"));
		
		groupAttrs.setEnable(!readOnly);
		// The option panels forward their events to the parent.
		groupAttrs.setDelegateEventToParent(true);
		
		groupAttrs.setValues(values);
		
		return groupAttrs;
	}

	/**
	 * After the inherited clear, resets the invalid state of the three check groups, so an error
	 * left on an emptied group does not stay visible.
	 */
	@Override
	public void clearFieldValue() {
		super.clearFieldValue();
		super.clearFieldValue();
		
		checkGroupQuaisDoencasCardiacas.clearInvalid();
		checkGroupQuaisProblemasRins.clearInvalid();
		checkGroupQuaisDoencasRespiratorias.clearInvalid();
	}

}
