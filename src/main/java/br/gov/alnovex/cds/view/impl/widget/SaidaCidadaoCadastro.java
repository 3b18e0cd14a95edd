/*
 * Form field for how a citizen leaves the registry: a radio group of exit reasons next to a death
 * block with a date and a death-certificate number. The constructor first builds the inputs and
 * the death block, then puts them inside a titled fieldset, and that order matters because the
 * layout step adds the panel built in the first step. A value-changed listener on the radio group
 * keeps the death inputs disabled and empty unless the death reason is selected. It also sets a
 * hidden required flag in the bound form and adds a marker to the date label. setEnable reapplies
 * the same rule whenever the whole field is enabled or disabled.
 */
package br.gov.alnovex.cds.view.impl.widget;

import br.gov.braretro.view.impl.databinding.StashField;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.frame.FormComponentRow;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.PerguntaDetalheDbEnumListFieldConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MSaidaCidadaoCadastroForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.SaidaCidadaoCadastroForm;
import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractHorizontalCompositeFormField;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.inputs.PeDateInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeMaskedInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.Date;

public class SaidaCidadaoCadastro extends
		AbstractHorizontalCompositeFormField<SaidaCidadaoCadastroForm> {

	private static final String DATA_OBITO_LABEL = "Data do óbito";

	/**
	 * Fixed at construction; in read-only mode the radio listener does nothing and the fieldsets
	 * start disabled.
	 */
	private boolean readOnly;

	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupSaidaCadastro;
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> saidaCidCadastroGroupInput;
	private PeMaskedInput numeroDO;
	private PeDateInput dataObito;
	/**
	 * Hidden bound value with no widget of its own; it carries into the form whether a death date
	 * is currently required, starting as false.
	 */
	private StashField<Boolean> dataObitoRequired;
	private PeHorizontalPanel painelSaidaCidadaoCadastro;
	private FieldSetPanel obitoFieldSetPanel;
	private FieldSetPanel  saidaDoCidadaoCadastroFieldsetPanel;

	public SaidaCidadaoCadastro(boolean readOnly) {
		
		this.readOnly = readOnly;
		
		// Must run before renderComponents, which places painelSaidaCidadaoCadastro, a panel that
		// only this call creates.
		createSaidaCadastroCidadao();
		renderComponents();
	}
	
	private void renderComponents() {
		final PeVerticalPanel panel = new PeVerticalPanel();
		saidaDoCidadaoCadastroFieldsetPanel = new FieldSetPanel("Saída do cidadão do cadastro");
		saidaDoCidadaoCadastroFieldsetPanel.setEnable(!readOnly);
		saidaDoCidadaoCadastroFieldsetPanel.setContent((PeWidget)panel);
		
		PeHorizontalData layoutData = new PeHorizontalData();
		layoutData.horizontalAlignment = PeHorizontalAlignment.FILL;
		layoutData.grabWidth = 100d;
		
		// grabWidth 100 with FILL lets the fieldset take the full width of this horizontal
		// composite.
		add((PeWidget)saidaDoCidadaoCadastroFieldsetPanel, layoutData);
		
		PeVerticalData verticalData = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
		
		FormComponentRow.Attributes attrs = new FormComponentRow.Attributes();
		attrs.setSpacing(10);
		attrs.setMargin(new int[] { 0 });
		
		FormComponentRow row = new FormComponentRow(attrs);
		row.addComponent((PeWidget) painelSaidaCidadaoCadastro, PeHorizontalAlignment.FILL);

		panel.add((PeWidget)row, verticalData);
	}

	private void createSaidaCadastroCidadao() {

		GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> groupAttrs = new GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum>(2);
		groupAttrs.setEnable(!readOnly);
		groupAttrs.setValues(PerguntaDetalheDbEnum.getSaidaCidadao());
		groupAttrs.setHorizontalSpacing(25);

		radioGroupSaidaCadastro = new RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum>();
		// The delegate names its handler by string, so renaming slotOnSaidaCidadaoCadastro
		// requires changing this string too.
		radioGroupSaidaCadastro.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnSaidaCidadaoCadastro"));
		radioGroupSaidaCadastro.render(groupAttrs);
		
		
		dataObitoRequired = new StashField<>(Boolean.class);
		dataObitoRequired.setFieldValue(false);
		binder.bind(MSaidaCidadaoCadastroForm.meta.dataObitoRequired, dataObitoRequired);
		
		PeDateInput.Attributes dateObitoAttrs = new PeDateInput.Attributes();
		dateObitoAttrs.setWidth(250);
		// Starts disabled; only selecting the death reason enables it.
		dateObitoAttrs.setEnable(false);
		dateObitoAttrs.setLabel(DATA_OBITO_LABEL);
		// The latest date allowed is fixed at the moment this widget is built, not re-evaluated
		// later.
		dateObitoAttrs.setMaxValue(new Date());
		
		dataObito = new PeDateInput(dateObitoAttrs);
		binder.bind(MSaidaCidadaoCadastroForm.meta.dataObito, (FormField) dataObito);

		numeroDO = binder.newMaskNumeroDo("Número da D.O.", MSaidaCidadaoCadastroForm.meta.numeroDO);
		numeroDO.setMaxLength(9);
		numeroDO.setEnable(false);

		PeHorizontalPanel.Attributes attrs = new PeHorizontalPanel.Attributes();
		attrs.setMargin(new int[] { 0, 3, 3, 3 });

		PeHorizontalPanel.Attributes attrsObito = new PeHorizontalPanel.Attributes();
		attrsObito.setSpacing(10);

		obitoFieldSetPanel = new FieldSetPanel("Se óbito, indique:");
		obitoFieldSetPanel.setEnable(!readOnly);
		obitoFieldSetPanel.setWidth(650);
		
		PeHorizontalPanel obitoHorizontalPanel = new PeHorizontalPanel(attrsObito);

		PeHorizontalData seObitoData = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
		// One layout object serves both inputs: each gets grabWidth 50, and marginLeft is changed
		// to 30 between the two add calls.
		seObitoData.grabWidth = 50d;
		obitoHorizontalPanel.add((PeWidget) dataObito, seObitoData);
		seObitoData.marginLeft = 30;
		obitoHorizontalPanel.add((PeWidget) numeroDO, seObitoData);

		obitoFieldSetPanel.setContent(obitoHorizontalPanel);
		
		painelSaidaCidadaoCadastro = new PeHorizontalPanel(attrs);

		PeHorizontalData data = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE);
		data.marginTop = 6;
		painelSaidaCidadaoCadastro.add(radioGroupSaidaCadastro, data);
		
		PeHorizontalData horizontalDataObito = new PeHorizontalData(PeHorizontalAlignment.RIGHT,PeVerticalAlignment.MIDDLE);
		horizontalDataObito.marginLeft = 20;
		horizontalDataObito.grabWidth = 100d;
		
		painelSaidaCidadaoCadastro.add(obitoFieldSetPanel, horizontalDataObito);
		
		
		
		// Bound last; the converter maps the radio group's selection to the form's exit-reason
		// field.
		binder.bind(MSaidaCidadaoCadastroForm.meta.motivoSaidaCidadao, radioGroupSaidaCadastro, new PerguntaDetalheDbEnumListFieldConverter());
	}

	public void slotOnSaidaCidadaoCadastro(PeEventObject event) {
		if (!readOnly) {
			// The selection is a collection, so the death branch applies whenever
			// SAIDA_CIDADAO_OBITO is among the chosen values, and a null selection goes to the
			// else branch.
			if (radioGroupSaidaCadastro.getFieldValue() != null && radioGroupSaidaCadastro.getFieldValue().contains(PerguntaDetalheDbEnum.SAIDA_CIDADAO_OBITO)) {
				dataObitoRequired.setFieldValue(true);
				// Inside this branch readOnly is false, so these calls always enable the inputs.
				dataObito.setEnable(!readOnly);
				// The label is given as markup, with a non-breaking space and a marker added while
				// the date is required.
				dataObito.setLabel(DATA_OBITO_LABEL + "&nbsp;☼");
				numeroDO.setEnable(!readOnly);
				obitoFieldSetPanel.setEnable(!readOnly);
			} else {
				// Both value and error state are cleared, so an earlier death date or number is
				// not left in the form once another reason is chosen.
				dataObito.clearFieldValue();
				dataObito.clearInvalid();
				dataObito.setEnable(false);
				dataObito.setLabel(DATA_OBITO_LABEL);				
				dataObitoRequired.setFieldValue(false);
				numeroDO.clearFieldValue();
				numeroDO.clearInvalid();
				numeroDO.setEnable(false);
				obitoFieldSetPanel.setEnable(false);
			}
		}
	}

	@Override
	public void setEnable(boolean enabled) {
		saidaDoCidadaoCadastroFieldsetPanel.setEnable(enabled);
		// Recomputed from the current selection so that enabling the whole field does not wake
		// death inputs the selection does not call for.
		boolean isSaidaObito=radioGroupSaidaCadastro.getFieldValue() != null && radioGroupSaidaCadastro.getFieldValue().contains(PerguntaDetalheDbEnum.SAIDA_CIDADAO_OBITO);
		// Example: enabled true with a selection lacking the death reason leaves the death
		// fieldset, date and number disabled while the radio group becomes enabled.
		obitoFieldSetPanel.setEnable( enabled && isSaidaObito );
		numeroDO.setEnable( enabled && isSaidaObito );
		radioGroupSaidaCadastro.setEnable(enabled);
		dataObito.setEnable(enabled && isSaidaObito);
		// The label marker follows the selection alone, so a disabled field with death selected
		// still shows the marker.
		dataObito.setLabel(isSaidaObito ? DATA_OBITO_LABEL + "&nbsp;☼" : DATA_OBITO_LABEL);
	}

	@Override
	public void clearFieldValue() {
		super.clearFieldValue();
		// The radio group is cleared explicitly as well as through the superclass.
		radioGroupSaidaCadastro.clearFieldValue();
	}

	public Class<SaidaCidadaoCadastroForm> getTypeClass() {
		return SaidaCidadaoCadastroForm.class;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> getRadioGroupSaidaCadastro() {
		return radioGroupSaidaCadastro;
	}

	public RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> getSaidaCidCadastroGroupInput() {
		return saidaCidCadastroGroupInput;
	}

	public PeMaskedInput getNumeroDO() {
		return numeroDO;
	}

	public PeDateInput getDataObito() {
		return dataObito;
	}

	public StashField<Boolean> getDataObitoRequired() {
		return dataObitoRequired;
	}

	public PeHorizontalPanel getPainelSaidaCidadaoCadastro() {
		return painelSaidaCidadaoCadastro;
	}

	public FieldSetPanel getObitoFieldSetPanel() {
		return obitoFieldSetPanel;
	}

	public FieldSetPanel getSaidaDoCidadaoCadastroFieldsetPanel() {
		return saidaDoCidadaoCadastroFieldsetPanel;
	}

}
