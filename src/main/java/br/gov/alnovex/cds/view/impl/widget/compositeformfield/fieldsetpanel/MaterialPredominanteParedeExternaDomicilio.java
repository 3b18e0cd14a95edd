/*
 * Shows a field set asking for the predominant material of the home's external walls, with a row
 * of three captions above a single radio group whose options come from PerguntaDetalheDbEnum. The
 * value is the list the radio group reports, and reading, writing and clearing all go to that
 * group. readOnly only decides whether the radios are enabled when they are built.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.frame.FormComponentRow;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractVerticalCompositeFormField;

import com.lantanor.faces.PeLabel;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.List;

public class MaterialPredominanteParedeExternaDomicilio
		extends AbstractVerticalCompositeFormField<List<PerguntaDetalheDbEnum>> {

	/**
	 * The only input in this class; the field value lives here and is not registered with a
	 * binder.
	 */
	private RespostaFormularioRadioGroupFieldSetPanel<PerguntaDetalheDbEnum> radioGroupMaterialPredominanteParedesExtDomicilio;

	public MaterialPredominanteParedeExternaDomicilio(final boolean readOnly) {
		// Panel principal
		PeVerticalPanel panel = new PeVerticalPanel();

		FieldSetPanel fieldsetPanel = new FieldSetPanel(
				"Material predominante na construção das paredes externas de seu domicílio");
		fieldsetPanel.setContent(panel);

		// Labels
		FormComponentRow.Attributes attrsRow = new FormComponentRow.Attributes();
		// A margin of 0 keeps the caption row flush with the radio group beneath it.
		attrsRow.setMargin(0);
		FormComponentRow row = new FormComponentRow(attrsRow);
		// The first two captions are fixed at 135 wide and the third fills the rest of the row.
		row.addComponent(new PeLabel("Alvenaria / Tijolo", EsusFonte.LABEL),
				PeHorizontalAlignment.FILL, 135);
		row.addComponent(new PeLabel("Taipa", EsusFonte.LABEL), PeHorizontalAlignment.FILL, 135);
		row.addComponent(new PeLabel("Outros", EsusFonte.LABEL), PeHorizontalAlignment.FILL);
		panel.add(row, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));

		// Radios
		final GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> groupAttrs = new GroupFieldSetPanelBooleanInput.Attributes<>(4);
		// Options that share this radio name belong to one group.
		groupAttrs.setGroupRadioName("MATERIAL_PREDOMINANTE");
		groupAttrs.setEnable(!readOnly);
		// The options come from the enum's own list for this question, so their order is set by
		// that method.
		groupAttrs.setValues(PerguntaDetalheDbEnum.getMaterialPredominanteNaConstrucaoDasParedesExternasDomicilio());
		radioGroupMaterialPredominanteParedesExtDomicilio = new RespostaFormularioRadioGroupFieldSetPanel<>();
		radioGroupMaterialPredominanteParedesExtDomicilio.render(groupAttrs);
		panel.add(radioGroupMaterialPredominanteParedesExtDomicilio,
				new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));

		// Only the outer field set is added to this composite; the caption row and the radios sit
		// inside it.
		add(fieldsetPanel, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));
	}

	@Override
	public List<PerguntaDetalheDbEnum> getFieldValue() {
		return radioGroupMaterialPredominanteParedesExtDomicilio.getFieldValue();
	}

	@Override
	public void setFieldValue(final List<PerguntaDetalheDbEnum> value) {
		radioGroupMaterialPredominanteParedesExtDomicilio.setFieldValue(value);
	}

	public Class<List<PerguntaDetalheDbEnum>> getTypeClass() {
		// A class literal cannot carry a type argument, so the raw List.class is cast through
		// Class<?>.
		return (Class<List<PerguntaDetalheDbEnum>>) (Class<?>) List.class;
	}

	@Override
	public void clearFieldValue() {
		// The inherited clearing runs first, then the radio group is emptied directly, because
		// this class holds the group in its own field.
		super.clearFieldValue();
		radioGroupMaterialPredominanteParedesExtDomicilio.clearFieldValue();
	}
}
