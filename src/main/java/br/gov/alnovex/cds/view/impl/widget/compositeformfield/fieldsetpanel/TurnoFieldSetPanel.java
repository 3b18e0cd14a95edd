/*
 * Presents every CdsTurnoDbEnum value as a radio group inside a titled "Turno" field set and
 * exposes the choice as a single value instead of a list. A selection change clears the invalid
 * mark. The constructor's required flag is passed on to the base field set.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.panels.PeVerticalPanel;

import java.util.Arrays;
import java.util.List;

public class TurnoFieldSetPanel extends AbstractFieldSetPanel<CdsTurnoDbEnum>{

	private RespostaFormularioRadioGroupFieldSetPanel<CdsTurnoDbEnum> panel;

	public TurnoFieldSetPanel(boolean required) {
		super("Turno", required);
		this.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);
		
		final PeVerticalPanel.Attributes verticalAttrs = new PeVerticalPanel.Attributes();
		verticalAttrs.setMargin(new int [] {2});
		this.panel = new RespostaFormularioRadioGroupFieldSetPanel<CdsTurnoDbEnum>(verticalAttrs);
		
		final GroupFieldSetPanelBooleanInput.Attributes<CdsTurnoDbEnum> groupAttrs
			= new GroupFieldSetPanelBooleanInput.Attributes<CdsTurnoDbEnum>(3);
		
		// Options come from the enum's values(), so each constant declared there becomes an
		// option.
		groupAttrs.setValues(Arrays.asList(CdsTurnoDbEnum.values()));
		groupAttrs.setGroupRadioName("TurnoRadio");
		groupAttrs.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnTurnoChange"));
		panel.render(groupAttrs);
		this.setContent(panel);
	}
	
	protected void slotOnTurnoChange(final PeEventObject event){
		// Only a non-empty selection clears the error. Emptying the group keeps it.
		if(panel.getFieldValue().size()> 0){
			clearInvalid();
		}
	}

	@Override
	public CdsTurnoDbEnum getFieldValue() {
		final List<CdsTurnoDbEnum> fieldValue = panel.getFieldValue();
		// Returns the first selected entry, or null when nothing is selected.
		return (fieldValue.size() > 0) ? fieldValue.get(0) : null;
	}

	@Override
	public void setFieldValue(final CdsTurnoDbEnum value) {
		// The single value is wrapped in a one-element list for the group.
		panel.setFieldValue(Arrays.asList(value));
	}

	@Override
	public Class<CdsTurnoDbEnum> getTypeClass() {
		return CdsTurnoDbEnum.class;
	}

}
