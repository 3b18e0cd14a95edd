/*
 * Abstract radio group over any entry type that makes one PeRadioInput per entry, labelled from
 * the subclass's getEntryDescription and starting with the given value.
 */
package br.gov.bradebex.esus.widgets.radiogroupinput;

import br.gov.bradebex.esus.widgets.checkgroupinput.BooleanGroupInput;

import com.lantanor.faces.inputs.PeRadioInput;
import com.lantanor.util.StringUtils;

public abstract class PeRadioBooleanGroupInput<ENTRY> extends BooleanGroupInput<ENTRY, PeRadioInput> {

	public PeRadioBooleanGroupInput(final BooleanGroupInput.Attributes<ENTRY> attrs) {

		super(attrs);

	}

	@Override
	protected PeRadioInput createWidget(final ENTRY entry, final Boolean value) {

		PeRadioInput.Attributes attrsRadio = new PeRadioInput.Attributes();
		// The description goes through truncateWords with a limit of 20 and "..." as the marker
		// before it becomes the label.
		attrsRadio.setText(StringUtils.truncateWords(getEntryDescription(entry), 20, "..."));
		attrsRadio.setValue(value);

		return new PeRadioInput(attrsRadio);
	}

	protected abstract String getEntryDescription(final ENTRY entry);
}
