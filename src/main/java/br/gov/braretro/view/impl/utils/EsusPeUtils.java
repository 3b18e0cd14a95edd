package br.gov.braretro.view.impl.utils;

import com.lantanor.faces.inputs.PeDateInput;
import com.lantanor.faces.inputs.PeTextInput;

import java.util.Date;

/**
 * Criação dos campos de entrada mais usados nas telas.
 */
public final class EsusPeUtils {

	private EsusPeUtils() {
	}

	/**
	 * Atributos de um campo de texto que só aceita dígitos.
	 */
	public static PeTextInput.Attributes getAttrsTextInputOnlyNumber() {
		PeTextInput.Attributes attrs = new PeTextInput.Attributes();
		attrs.setKeyFilter("[0-9]");
		return attrs;
	}

	/**
	 * Campo de texto só de dígitos, com o rótulo acima dele.
	 */
	public static PeTextInput novoTextInputOnlyNumber(String label) {
		PeTextInput.Attributes attrs = getAttrsTextInputOnlyNumber();
		if (label != null) {
			attrs.setLabel(label, true);
		}
		return new PeTextInput(attrs);
	}

	/**
	 * Campo de data limitado ao intervalo dado; um limite nulo não limita.
	 */
	public static PeDateInput novoDateComLimite(String label, Date minValue, Date maxValue) {
		PeDateInput.Attributes attrs = new PeDateInput.Attributes();
		if (label != null) {
			attrs.setLabel(label, true);
		}
		attrs.setMinValue(minValue);
		attrs.setMaxValue(maxValue);
		return new PeDateInput(attrs);
	}
}
