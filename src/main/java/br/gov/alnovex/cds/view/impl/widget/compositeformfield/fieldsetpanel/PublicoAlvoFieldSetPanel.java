/*
 * Shows every target-audience option as one column of checkboxes inside a fieldset captioned
 * LABEL. The selected list is read, written and cleared through the check group. Ticking or
 * unticking any box clears the fieldset's invalid mark, so a validation error disappears as soon
 * as the user edits the choice.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPublicoAlvoDbEnum;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.Arrays;
import java.util.List;

public class PublicoAlvoFieldSetPanel extends AbstractFieldSetPanel<List<CdsPublicoAlvoDbEnum>> {

	public static String LABEL = "Público alvo";
	private RespostaFormularioCheckGroupFieldSetPanel<CdsPublicoAlvoDbEnum> chkCdsPublicoAlvoDbEnum;

	public PublicoAlvoFieldSetPanel() {
		super(LABEL);

		PeHorizontalData horizontalData = new PeHorizontalData(
				PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE);
		horizontalData.marginBottom = 10;
		horizontalData.marginLeft = 10;
		horizontalData.marginTop = 10;

		chkCdsPublicoAlvoDbEnum = new RespostaFormularioCheckGroupFieldSetPanel<CdsPublicoAlvoDbEnum>();

		GroupFieldSetPanelBooleanInput.Attributes<CdsPublicoAlvoDbEnum> attrs = new GroupFieldSetPanelBooleanInput.Attributes<CdsPublicoAlvoDbEnum>(1);
		// Offers every CdsPublicoAlvoDbEnum constant, in declaration order.
		attrs.setValues(Arrays.asList(CdsPublicoAlvoDbEnum.values()));
		attrs.setMargin(new int[]{3});
		// The handler is named by string, so publicoAlvoChange must keep this exact name and stay
		// public.
		attrs.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this,
				"publicoAlvoChange"));
		chkCdsPublicoAlvoDbEnum.render(attrs);
		setContent(chkCdsPublicoAlvoDbEnum);
	}

	public void publicoAlvoChange(PeEventObject event) {
		// Only removes the error mark; the new selection itself is not checked here.
		clearInvalid();
	}

	@Override
	public void clearFieldValue() {
		this.chkCdsPublicoAlvoDbEnum.clearFieldValue();
	}

	@Override
	public List<CdsPublicoAlvoDbEnum> getFieldValue() {
		return this.chkCdsPublicoAlvoDbEnum.getFieldValue();
	}

	@Override
	public void setFieldValue(List<CdsPublicoAlvoDbEnum> value) {
		this.chkCdsPublicoAlvoDbEnum.setFieldValue(value);
	}

	public Class<List<CdsPublicoAlvoDbEnum>> getTypeClass() {
		// List<CdsPublicoAlvoDbEnum>.class cannot be written in Java, so the raw List class is
		// cast through Class<?>.
		return (Class<List<CdsPublicoAlvoDbEnum>>) (Class<?>) List.class;
	}
}
