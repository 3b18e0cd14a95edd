/*
 * Builds the "Condições de moradia" section of a household form as one composite field over
 * CondicaoMoradiaForm. createComponents makes each input and binds it through binder to a meta
 * field of MCondicaoMoradiaForm, then renderComponents places those same instances in five rows
 * inside a titled fieldset, so creation must come first. Two listeners tie the location group to
 * the rural production area group, reading the shared readOnly and isCadastroInstituicao flags.
 * setRequired, disable and updateCondicaoMoradiaPanel switch the stashed validateRequired value
 * and the "☼" marker on the location and situation labels.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.frame.FormComponentRow;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.SimNaoGroupInput;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.PerguntaDetalheDbEnumListFieldConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.CondicaoMoradiaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MCondicaoMoradiaForm;
import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractVerticalCompositeFormField;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.lantanor.util.StringUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Typed on CondicaoMoradiaForm, the same class that getTypeClass returns.
 */
public class CondicaoMoradiaFieldSetPanel extends AbstractVerticalCompositeFormField<CondicaoMoradiaForm> {

	// Fields
	private Boolean readOnly;
	/**
	 * Each radio group holds its answer as a List of PerguntaDetalheDbEnum; the listeners below
	 * read only element 0 as the chosen option.
	 */
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupSituacaoMoradiaPosseTerra;
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupLocalizacao;
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupTipodomicilio;
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupAreaProducaoRural;
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupTipoAcessoDomicilio;
	private MaterialPredominanteParedeExternaDomicilio revestimentoExterno;
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupAbastecimentoAgua;
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupTratamentoAguaDomicilio;
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupFormaEscoamentoBanheiro;
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupDestinoLixo;

	/**
	 * Only the rooms count is switched and cleared by updateCondicaoMoradiaPanel; the residents
	 * count is not.
	 */
	private PeTextInput nuComodos;
	private PeTextInput nuMoradores;
	private SimNaoGroupInput stDisponibilidadeEnergiaEletrica;
	/**
	 * Base label texts are kept as fields because the three label-updating methods pass them both
	 * as the first argument and as the prefix of the shown text.
	 */
	private String labelLocalizacao = "Localização";
	private String labelSituacaoMoradiaPosseTerra = "Situação de moradia / Posse da terra";
	/**
	 * Defaults to false. When true, the location listener skips enabling or clearing the rural
	 * group.
	 */
	private boolean isCadastroInstituicao;
	
	/**
	 * readOnly must be set before createComponents, since every input's enable state and the group
	 * attributes read it.
	 */
	public CondicaoMoradiaFieldSetPanel(boolean readOnly) {
		this.readOnly = readOnly;
		createComponents();
		renderComponents(); 
	}
	
	private void createComponents() {
		// Digits only, and at most 4 characters, so the largest count accepted is 9999.
		this.nuMoradores = binder.novoTextInputOnlyNumber("Nº de moradores", MCondicaoMoradiaForm.meta.nuMoradores, this.readOnly);
		this.nuMoradores.setWidth(170);
		this.nuMoradores.setMaxLength(4);
		
		this.nuComodos = binder.novoTextInputOnlyNumber("Nº de cômodos", MCondicaoMoradiaForm.meta.nuComodos, this.readOnly);
		this.nuComodos.setWidth(170);
		// At most 2 characters, so up to 99 rooms.
		this.nuComodos.setMaxLength(2);
		
		// The second argument is whether the answer is required; like the other inputs, the group
		// is disabled when readOnly.
		this.stDisponibilidadeEnergiaEletrica = new SimNaoGroupInput("Disponibilidade de energia elétrica?", false);
		this.stDisponibilidadeEnergiaEletrica.setEnable(!this.readOnly);
		// The cast lets the yes/no group be bound to the Boolean meta field.
		binder.bind(MCondicaoMoradiaForm.meta.stDiponibilidadeEnergiaEletrica, (FormField<Boolean>)this.stDisponibilidadeEnergiaEletrica);
		
		// row 1
		radioGroupSituacaoMoradiaPosseTerra = this.getRespostaFormularioRadioGroupFieldSetPanel(PerguntaDetalheDbEnum.getSituacaoMoradia(), this.labelSituacaoMoradiaPosseTerra);
		// The converter adapts the group's list value to the bound form field; every radio group
		// below is bound the same way.
		binder.bind(MCondicaoMoradiaForm.meta.situacaoMoradiaPosseTerra, radioGroupSituacaoMoradiaPosseTerra, new PerguntaDetalheDbEnumListFieldConverter());
		
		// Em caso de área de produção rural: condição de posse e uso da terra
		radioGroupAreaProducaoRural = this.getRespostaFormularioRadioGroupFieldSetPanel(
			PerguntaDetalheDbEnum.getCondicaoDePosseEUsoDaTerraRural(), 3,
			"Em caso de área de produção rural: condição de posse e uso da terra");
				
		// The slot is named by a string literal, so renaming slotOnAreaProducaoRuralChanged needs
		// this literal changed too.
		PeDelegate delegateSlotOnAreaProducaoRuralChanged = new PeDelegate(this, "slotOnAreaProducaoRuralChanged");
		// This listener is added after the group is built. The location group instead receives its
		// delegate through the group attributes at creation.
		radioGroupAreaProducaoRural.addEventListener(PeInput.VALUE_CHANGED,	delegateSlotOnAreaProducaoRuralChanged);
		binder.bind(MCondicaoMoradiaForm.meta.areaProducaoRural, radioGroupAreaProducaoRural, new PerguntaDetalheDbEnumListFieldConverter());		
		
		PeDelegate delegateSlotOnValueChangeLocalizacao = new PeDelegate(this, "slotOnValueChangeLocalizacao");
		// With no explicit size, the overload chain uses the number of location values as the
		// group size.
		radioGroupLocalizacao = this.getRespostaFormularioRadioGroupFieldSetPanel(PerguntaDetalheDbEnum.getLocalizacao(), this.labelLocalizacao,
			delegateSlotOnValueChangeLocalizacao);
		binder.bind(MCondicaoMoradiaForm.meta.localizacao, radioGroupLocalizacao, new PerguntaDetalheDbEnumListFieldConverter());		
		
		// row 2 	
		radioGroupTipodomicilio = this.getRespostaFormularioRadioGroupFieldSetPanel(PerguntaDetalheDbEnum.getTipoDomicilio(), "Tipo de domicílio");
		binder.bind(MCondicaoMoradiaForm.meta.tipoDomicilio, radioGroupTipodomicilio, new PerguntaDetalheDbEnumListFieldConverter());						

		// row 3
		radioGroupTipoAcessoDomicilio = this.getRespostaFormularioRadioGroupFieldSetPanel(PerguntaDetalheDbEnum.getTipoAcessoDomicilio(), "Tipo de acesso ao domicílio");
		binder.bind(MCondicaoMoradiaForm.meta.tipoAcessoDomicilio, radioGroupTipoAcessoDomicilio, new PerguntaDetalheDbEnumListFieldConverter());						
						
		// Built with readOnly directly instead of through
		// getRespostaFormularioRadioGroupFieldSetPanel.
		revestimentoExterno = new MaterialPredominanteParedeExternaDomicilio(readOnly);			
		binder.bind(MCondicaoMoradiaForm.meta.materialPredominanteParedesExtDomicilio,
			revestimentoExterno, new PerguntaDetalheDbEnumListFieldConverter());

		// row 4		
		radioGroupAbastecimentoAgua = this.getRespostaFormularioRadioGroupFieldSetPanel(
			PerguntaDetalheDbEnum.getAbastecimentoAgua(), 3, "Abastecimento de água");			
		binder.bind(MCondicaoMoradiaForm.meta.abastecimentoAgua, radioGroupAbastecimentoAgua, new PerguntaDetalheDbEnumListFieldConverter());
		
		radioGroupTratamentoAguaDomicilio = this.getRespostaFormularioRadioGroupFieldSetPanel(
			PerguntaDetalheDbEnum.getTratamentoAguaNoDomicilio(), "Água para consumo no domicílio");
		binder.bind(MCondicaoMoradiaForm.meta.tratamentoAguaDomicilio, radioGroupTratamentoAguaDomicilio, new PerguntaDetalheDbEnumListFieldConverter());
		
		// row 5	
		radioGroupFormaEscoamentoBanheiro = this.getRespostaFormularioRadioGroupFieldSetPanel(
				PerguntaDetalheDbEnum.getFormaEscoamentoBanheiroOuSanitario(), 3, "Forma de escoamento do banheiro ou sanitário");			
			binder.bind(MCondicaoMoradiaForm.meta.formaEscoamentoBanheiro, radioGroupFormaEscoamentoBanheiro, new PerguntaDetalheDbEnumListFieldConverter());

		radioGroupDestinoLixo = this.getRespostaFormularioRadioGroupFieldSetPanel(
				PerguntaDetalheDbEnum.getDestinoLixo(), "Destino do lixo");
			binder.bind(MCondicaoMoradiaForm.meta.destinoLixo, radioGroupDestinoLixo, new PerguntaDetalheDbEnumListFieldConverter());
		
		// validateRequired has no visible input. setRequired and updateCondicaoMoradiaPanel later
		// change its value through binder.get.
		binder.stash(MCondicaoMoradiaForm.meta.validateRequired);			
	}
	
	
	/**
	 * For location [RURAL], the rural area group is enabled. For any other first value, it is
	 * disabled and its answer cleared. A null or empty location, readOnly, or
	 * isCadastroInstituicao leaves the rural group as it is. The location's invalid mark is
	 * cleared in every case.
	 */
	protected void slotOnValueChangeLocalizacao(PeEventObject event) {
		if (!isCadastroInstituicao) {
			List<PerguntaDetalheDbEnum> fieldValue = this.radioGroupLocalizacao.getFieldValue();
			if (!readOnly && fieldValue != null && !fieldValue.isEmpty()) {
				if (fieldValue.get(0).equals(PerguntaDetalheDbEnum.RURAL)) {
					this.radioGroupAreaProducaoRural.setEnable(true);
				} else {
					this.radioGroupAreaProducaoRural.setEnable(false);
					this.radioGroupAreaProducaoRural.clearFieldValue();
				}
			}
		}
		radioGroupLocalizacao.clearInvalid();
	}

	/**
	 * Any non-empty rural area answer forces location to the single value RURAL. A null or empty
	 * answer, or readOnly, changes nothing.
	 */
	protected void slotOnAreaProducaoRuralChanged(PeEventObject event) {
		List<PerguntaDetalheDbEnum> fieldValue = this.radioGroupAreaProducaoRural.getFieldValue();
		if (!readOnly && fieldValue != null && !fieldValue.isEmpty()) {
			this.radioGroupLocalizacao.setFieldValue(Arrays.asList(new PerguntaDetalheDbEnum[] {PerguntaDetalheDbEnum.RURAL}));
		}
	}

	/**
	 * Rows are added to an inner vertical panel, and that panel becomes the fieldset content.
	 * Nothing is visible until the final add attaches the fieldset to this composite.
	 */
	private void renderComponents() {
		
		final PeVerticalPanel panel = new PeVerticalPanel();
		final FieldSetPanel fieldsetPanel = new FieldSetPanel("Condições de moradia");
		fieldsetPanel.setContent(panel);
		PeVerticalData layoutData = new PeVerticalData();
		
		// Fills the full width for the fieldset itself; the rows use verticalData, which fills
		// both directions.
		layoutData.horizontalAlignment =  PeHorizontalAlignment.FILL;
		layoutData.grabWidth = 100.0;

		final PeVerticalData verticalData = new PeVerticalData(
			PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
		
		// One attributes object is shared by every FormComponentRow, so changing margin or spacing
		// here affects all five rows.
		FormComponentRow.Attributes attrs = new FormComponentRow.Attributes();
		attrs.setMargin(new int[]{0});
		attrs.setSpacing(10);
		
		// row 1
		FormComponentRow row = new FormComponentRow(attrs);
		row.addComponent(radioGroupSituacaoMoradiaPosseTerra, PeHorizontalAlignment.FILL, 700);
		row.addComponent(radioGroupLocalizacao, PeHorizontalAlignment.FILL);
		panel.add(row, verticalData);
		
		// row 2
		PeVerticalPanel.Attributes attrsPanelLeft = new PeVerticalPanel.Attributes();
		attrsPanelLeft.setSpacing(10);
		
		PeVerticalPanel panelLeft = new PeVerticalPanel(attrsPanelLeft);
		
		panelLeft.add(radioGroupTipodomicilio, new PeVerticalData(
			PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));
		
		PeHorizontalPanel.Attributes attrsPanelNuMoradorComodo = new PeHorizontalPanel.Attributes();
		attrsPanelNuMoradorComodo.setSpacing(10);
		
		PeHorizontalPanel panelNuMoradorComodo = new PeHorizontalPanel(attrsPanelNuMoradorComodo);
		panelLeft.add(panelNuMoradorComodo, new PeVerticalData(
			PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));
		panelNuMoradorComodo.add(nuMoradores);
		panelNuMoradorComodo.add(nuComodos);
		
		FormComponentRow row1 = new FormComponentRow(attrs);
		row1.addComponent(panelLeft, PeHorizontalAlignment.FILL, 350);
		row1.addComponent(radioGroupAreaProducaoRural, PeHorizontalAlignment.FILL);
		panel.add(row1, verticalData);

		// row 3
		PeVerticalPanel.Attributes attrsPanelLeft1 = new PeVerticalPanel.Attributes();
		attrsPanelLeft1.setSpacing(10);
		
		PeVerticalPanel panelLeft1 = new PeVerticalPanel(attrsPanelLeft1);
		
		panelLeft1.add(radioGroupTipoAcessoDomicilio, new PeVerticalData(
			PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));
		
		panelLeft1.add(stDisponibilidadeEnergiaEletrica, new PeVerticalData(
			PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));

		FormComponentRow row2 = new FormComponentRow(attrs);
		row2.addComponent(panelLeft1, PeHorizontalAlignment.FILL, 350);
		row2.addComponent(revestimentoExterno, PeHorizontalAlignment.FILL);
		panel.add(row2, verticalData);

		// row 4
		FormComponentRow row3 = new FormComponentRow(attrs);
		row3.addComponent(radioGroupAbastecimentoAgua, PeHorizontalAlignment.FILL, 460);
		row3.addComponent(radioGroupTratamentoAguaDomicilio, PeHorizontalAlignment.FILL,PeVerticalAlignment.TOP, 0);
	
		panel.add(row3, verticalData);

		// row 5
		FormComponentRow row4 = new FormComponentRow(attrs);
		row4.addComponent(radioGroupFormaEscoamentoBanheiro, PeHorizontalAlignment.FILL,460);
		row4.addComponent(radioGroupDestinoLixo, PeHorizontalAlignment.FILL,PeVerticalAlignment.TOP, 0);
		
		panel.add(row4, verticalData);
			
		add(fieldsetPanel,	layoutData);							
		
	}	

	/**
	 * Reports the value type the composite edits, matching the generic parameter.
	 */
	public Class<CondicaoMoradiaForm> getTypeClass() {
		return CondicaoMoradiaForm.class;
	}	
	
	/**
	 * The three shorter overloads all end in the four-argument one. A missing size becomes
	 * values.size(), and a missing listener becomes null. Example: getAbastecimentoAgua() with
	 * size 3 keeps 3, while a caption-only call on a 4-value list gets 4.
	 */
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> getRespostaFormularioRadioGroupFieldSetPanel(List<PerguntaDetalheDbEnum> values, String caption) {
		return getRespostaFormularioRadioGroupFieldSetPanel(values, caption, null);
	}

	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> getRespostaFormularioRadioGroupFieldSetPanel(List<PerguntaDetalheDbEnum> values, String caption, IPeEventListener valueChange) {
		return getRespostaFormularioRadioGroupFieldSetPanel(values, values.size(), caption, valueChange);
	}
	
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> getRespostaFormularioRadioGroupFieldSetPanel(List<PerguntaDetalheDbEnum> values, int size, String caption) {		
		return getRespostaFormularioRadioGroupFieldSetPanel(values, size, caption, null);
	}
	
	/**
	 * Each call renders a new group from freshly built attributes, so each field above holds its
	 * own instance.
	 */
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> getRespostaFormularioRadioGroupFieldSetPanel(List<PerguntaDetalheDbEnum> values, int size, String caption, IPeEventListener valueChange) {
		GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> groupAttrs = getGroupFieldSetPanelBooleanInputAttrs(values, size, caption, valueChange);
		RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroup = new RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum>();
		radioGroup.render(groupAttrs);
		return radioGroup;
	}
		
	/**
	 * Size goes into the attributes constructor. The listener is registered only when non-null, so
	 * caption-only groups have no VALUE_CHANGED handler here.
	 */
	private GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> getGroupFieldSetPanelBooleanInputAttrs(List<PerguntaDetalheDbEnum> values, int size, String caption, IPeEventListener valueChange) {
		GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> groupAttrs = new GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum>(size);
		groupAttrs.setCaption(caption);
		if (valueChange != null) {
			groupAttrs.setEventListener(PeInput.VALUE_CHANGED, valueChange);			
		}
		// nome do grupo de radio: caption sem acentos e com espaços trocados por "_";
		// sem caption, usa o nome simples da classe
		groupAttrs.setGroupRadioName(caption == null ? GroupFieldSetPanelBooleanInput.class.getSimpleName() : StringUtils.RemoveDiacritics(caption).replaceAll(" ", "_") );
		// Groups start disabled when readOnly, matching the text inputs.
		groupAttrs.setEnable(!this.readOnly);
		groupAttrs.setValues(values);
		return groupAttrs;
	}
	
	/**
	 * Sets the stashed flag and appends "&nbsp;☼" to both labels when required. When not required,
	 * both labels return to their plain text.
	 */
	@SuppressWarnings("unchecked")
	public void setRequired(boolean required) {
		binder.get(MCondicaoMoradiaForm.meta.validateRequired).setFieldValue(required);
		this.radioGroupLocalizacao.setLabeFieldSetPanel(labelLocalizacao, labelLocalizacao+(required?"&nbsp;☼":""));
		this.radioGroupSituacaoMoradiaPosseTerra.setLabeFieldSetPanel(labelSituacaoMoradiaPosseTerra, labelSituacaoMoradiaPosseTerra+(required?"&nbsp;☼":""));		
	}

	/**
	 * Removes the marker from both labels after the superclass disables the fields; the
	 * validateRequired value is left unchanged.
	 */
	@Override
	public void disable() {
		super.disable();
		this.radioGroupLocalizacao.setLabeFieldSetPanel(labelLocalizacao, labelLocalizacao);
		this.radioGroupSituacaoMoradiaPosseTerra.setLabeFieldSetPanel(labelSituacaoMoradiaPosseTerra, labelSituacaoMoradiaPosseTerra);
	}
	
	/**
	 * Clears invalid marks only on the situation and location groups; other inputs keep theirs.
	 */
	public void clearInvalid() {
		radioGroupSituacaoMoradiaPosseTerra.clearInvalid();
		radioGroupLocalizacao.clearInvalid();
	}

	public void setIsCadastroInstituicao(boolean isCadastroInstituicao) {
		this.isCadastroInstituicao = isCadastroInstituicao;
	}	
	
	/**
	 * Re-enables everything first, then switches situation, domicile type, rooms, rural area, wall
	 * material and access type by habilitacaoCompleta. Residents, electricity, water, drainage and
	 * waste stay enabled. When called with false, the situation label loses the marker while
	 * location still gets one. validateRequired becomes true. The six switched fields are cleared,
	 * and the rural group is disabled again even if the location slot had enabled it.
	 */
	public void updateCondicaoMoradiaPanel(boolean habilitacaoCompleta) {
		this.enable();
		this.radioGroupSituacaoMoradiaPosseTerra.setEnable(habilitacaoCompleta);
		this.radioGroupSituacaoMoradiaPosseTerra.setLabeFieldSetPanel(labelSituacaoMoradiaPosseTerra, labelSituacaoMoradiaPosseTerra+(habilitacaoCompleta ? "&nbsp;☼" : ""));
		this.radioGroupLocalizacao.setLabeFieldSetPanel(labelLocalizacao, labelLocalizacao+(habilitacaoCompleta?"&nbsp;☼":""));
		this.radioGroupTipodomicilio.setEnable(habilitacaoCompleta);
		this.nuComodos.setEnable(habilitacaoCompleta);
		// Set before the slot runs so that a non-RURAL location can turn it back off.
		this.radioGroupAreaProducaoRural.setEnable(habilitacaoCompleta);
		// reaplica a habilitação da área de produção rural conforme a localização selecionada
		slotOnValueChangeLocalizacao(new PeEventObject(this));
		this.revestimentoExterno.setEnable(habilitacaoCompleta);
		this.radioGroupTipoAcessoDomicilio.setEnable(habilitacaoCompleta);
		if (!habilitacaoCompleta) {
			binder.get(MCondicaoMoradiaForm.meta.validateRequired).setFieldValue(true);
			this.radioGroupLocalizacao.setLabeFieldSetPanel(labelLocalizacao, labelLocalizacao+"&nbsp;☼");
			this.radioGroupSituacaoMoradiaPosseTerra.clearFieldValue();
			this.radioGroupTipodomicilio.clearFieldValue();
			this.nuComodos.clearFieldValue();
			this.radioGroupAreaProducaoRural.setEnable(false);
			this.radioGroupAreaProducaoRural.clearFieldValue();
			this.revestimentoExterno.clearFieldValue();
			this.radioGroupTipoAcessoDomicilio.clearFieldValue();
		}
	}

	/**
	 * Clears the invalid mark on the residents count, which clearInvalid does not touch.
	 */
	public void clearInvalidNuMoradores() {
		this.nuMoradores.clearInvalid();
	}
}
