package br.gov.braretro.view.impl.utils;

import com.lantanor.faces.inputs.PeDateInput;
import com.lantanor.faces.inputs.PeTextInput;

import java.util.Date;

/**
 * Creation of the input fields most used in the screens.
 */
public final class EsusPeUtils {

	private EsusPeUtils() {
	}

	/**
	 * Attributes of a text field that takes digits only.
	 */
	public static PeTextInput.Attributes getAttrsTextInputOnlyNumber() {
		PeTextInput.Attributes attrs = new PeTextInput.Attributes();
		// The filter matches a single digit, so each keystroke is checked on its own.
		attrs.setKeyFilter("[0-9]");
		return attrs;
	}

	/**
	 * Digits-only text field, with the label above it.
	 */
	public static PeTextInput novoTextInputOnlyNumber(String label) {
		PeTextInput.Attributes attrs = getAttrsTextInputOnlyNumber();
		// With a null label the field is built without one.
		if (label != null) {
			attrs.setLabel(label, true);
		}
		return new PeTextInput(attrs);
	}

	/**
	 * Date field limited to the given range; a null limit does not limit.
	 */
	public static PeDateInput novoDateComLimite(String label, Date minValue, Date maxValue) {
		PeDateInput.Attributes attrs = new PeDateInput.Attributes();
		if (label != null) {
			attrs.setLabel(label, true);
		}
		// Both limits are passed as given, even when null.
		attrs.setMinValue(minValue);
		attrs.setMaxValue(maxValue);
		return new PeDateInput(attrs);
	}
}
