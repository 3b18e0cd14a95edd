/*
 * Static helpers that adjust input attributes before a widget is built: digit-only entry, a fixed
 * length and a required marker appended to labels.
 */
package br.gov.alnovex.cds.view.impl.util;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.util.StringUtils;

public class InputUtil {

	public static final String CHAR_REQUIRED = "&nbsp;☼";

	private InputUtil() {
		super();
	}

	public static void setOnlyDigit(final PeTextInput.Attributes attrs) {
		// The key filter blocks typed non-digits, and the blur handler strips any left over, for
		// example from pasting: "12.3-4" becomes "1234". Blank values are left untouched.
		attrs.setKeyFilter("[0-9]");
		attrs.addEventListener(PeInput.BLUR, new IPeEventListener() {
			@Override
			public void handleEvent(final PeEventObject event) {
				final PeTextInput source = (PeTextInput) event.getSource();
				String value = source.getValue();
				if (StringUtils.isNotBlank(value)) {
					value = value.replaceAll("[^0-9]", "");
					source.setValue(value);

				}
			}
		});
	}

	/**
	 * Define o tamanho máximo e mínimo de um campo de texto.
	 *
	 * @param attrs Atributos do campo.
	 * @param size Tamanho do campo.
	 */
	public static void setFixLength(PeTextInput.Attributes attrs, int size) {
		// Both limits share one message; size 11 gives "Deve ter 11 caracteres".
		String descricao = "Deve ter "+ size + " caracteres";

		attrs.setMaxLength(size, descricao);
		attrs.setMinLength(size, descricao);
	}

	public static void setLabelRequired(PeInput.Attributes attrs, String label,
			boolean showAtTop) {
		// The marker CHAR_REQUIRED is appended after the label text, never before it.
		attrs.setLabel(label + CHAR_REQUIRED, showAtTop);
	}

}
