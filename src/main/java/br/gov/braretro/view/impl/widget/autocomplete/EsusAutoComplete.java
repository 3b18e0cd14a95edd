package br.gov.braretro.view.impl.widget.autocomplete;

import com.lantanor.core.PeEventObject;
import com.lantanor.faces.gwt.PeAutoComplete;

/**
 * Text field with suggestions whose value is kept in upper case, as it is shown.
 */
public class EsusAutoComplete extends PeAutoComplete {

	public static class Attributes extends PeAutoComplete.Attributes {
	}

	public EsusAutoComplete(Attributes attrs) {
		super(attrs);
	}

	/**
	 * The typed text, in upper case.
	 */
	@Override
	public String getFieldValue() {
		String value = super.getFieldValue();
		// A null value stays null. toUpperCase() uses the default locale.
		return value == null ? null : value.toUpperCase();
	}

	/**
	 * On each change of the text, clears the error mark of the field.
	 */
	public void slotOnValueChanged(PeEventObject event) {
		// The error mark goes away as soon as the user edits the text.
		clearInvalid();
	}
}
