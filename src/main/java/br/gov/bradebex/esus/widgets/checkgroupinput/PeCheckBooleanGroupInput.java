/*
 * Turns each entry into a PeCheckInput whose text is the subclass-supplied description, shortened,
 * and whose initial checked state comes from the entry's value.
 */
package br.gov.bradebex.esus.widgets.checkgroupinput;

import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.util.StringUtils;

public abstract class PeCheckBooleanGroupInput<ENTRY> extends BooleanGroupInput<ENTRY, PeCheckInput> {	
	
	public PeCheckBooleanGroupInput(Attributes<ENTRY> attrs) {
		super(attrs);
	}

	@Override
	protected PeCheckInput createWidget(ENTRY entry, Boolean value) {
		PeCheckInput.Attributes checkAttrs = new PeCheckInput.Attributes();
		// StringUtils.truncateWords is called with a limit of 20 and a "..." suffix to shorten
		// long descriptions.
		checkAttrs.setText(StringUtils.truncateWords(getEntryDescription(entry), 20, "..."));
		checkAttrs.setValue(value);
		return new PeCheckInput(checkAttrs);
	}

	protected abstract String getEntryDescription(ENTRY entry);

}
