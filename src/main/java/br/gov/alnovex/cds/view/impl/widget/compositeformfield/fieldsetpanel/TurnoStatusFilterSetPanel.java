/*
 * Offers every CdsTurnoDbEnum value as a check group under a 320-pixel "Turno" field set. It
 * reports the selection as a TurnoStatusFilterItem with one flag each for MANHA, TARDE and NOITE.
 * The value is computed fresh from the group each time it is read.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.TurnoStatusFilterItem;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractVerticalCompositeFormField;

import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.Arrays;
import java.util.List;

public class TurnoStatusFilterSetPanel extends AbstractVerticalCompositeFormField<TurnoStatusFilterItem> {

	private RespostaFormularioCheckGroupFieldSetPanel<CdsTurnoDbEnum> panel;

	public TurnoStatusFilterSetPanel() {
		final PeVerticalPanel.Attributes verticalAttrs = new PeVerticalPanel.Attributes();
		panel = new RespostaFormularioCheckGroupFieldSetPanel<CdsTurnoDbEnum>(verticalAttrs);
		
		final GroupFieldSetPanelBooleanInput.Attributes<CdsTurnoDbEnum> groupAttrs
			= new GroupFieldSetPanelBooleanInput.Attributes<CdsTurnoDbEnum>(3);
		
		// Every enum constant is shown, but getFieldValue reads only MANHA, TARDE and NOITE from
		// the selection.
		groupAttrs.setValues(Arrays.asList(CdsTurnoDbEnum.values()));
		groupAttrs.setGroupRadioName("TurnoRadio");
		groupAttrs.setMargin(new int[] { 2 });
		groupAttrs.setHorizontalSpacing(25);
		
		
		
		panel.render(groupAttrs);
		
		final FieldSetPanel titlePanel = new FieldSetPanel("Turno");
		titlePanel.setWidth(320);
		titlePanel.setContent(panel);
		final PeVerticalData data = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
		// FILL in both directions lets the titled panel take all the space this composite is
		// given.
		add(titlePanel, data);
	}

	@Override
	public TurnoStatusFilterItem getFieldValue() {
		// A new item is built on every call, so changes made to a returned item never reach the
		// widget.
		final TurnoStatusFilterItem turnoFilterItem = new TurnoStatusFilterItem();
		final List<CdsTurnoDbEnum> turnosDbEnum = panel.getFieldValue();
		
		// Each flag is true when its shift is checked. With nothing checked, all three are false.
		turnoFilterItem.setIsManha(turnosDbEnum.contains(CdsTurnoDbEnum.MANHA));
		turnoFilterItem.setIsTarde(turnosDbEnum.contains(CdsTurnoDbEnum.TARDE));
		turnoFilterItem.setIsNoite(turnosDbEnum.contains(CdsTurnoDbEnum.NOITE));
		return turnoFilterItem;
	}

	@Override
	public Class<TurnoStatusFilterItem> getTypeClass() {
		return TurnoStatusFilterItem.class;
	}

}
