package br.gov.braretro.view.impl.widget.autocomplete;

import com.lantanor.core.PeEventObject;
import com.lantanor.faces.gwt.PeAutoComplete;

/**
 * Campo de texto com sugestões cujo valor é guardado em maiúsculas, como é mostrado.
 */
public class EsusAutoComplete extends PeAutoComplete {

	public static class Attributes extends PeAutoComplete.Attributes {
	}

	public EsusAutoComplete(Attributes attrs) {
		super(attrs);
	}

	/**
	 * O texto digitado, em maiúsculas.
	 */
	@Override
	public String getFieldValue() {
		String value = super.getFieldValue();
		return value == null ? null : value.toUpperCase();
	}

	/**
	 * A cada mudança do texto, tira a marca de erro do campo.
	 */
	public void slotOnValueChanged(PeEventObject event) {
		clearInvalid();
	}
}
