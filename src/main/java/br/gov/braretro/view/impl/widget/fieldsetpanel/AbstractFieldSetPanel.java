package br.gov.braretro.view.impl.widget.fieldsetpanel;

import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;

import com.lantanor.faces.core.api.CompositeFormField;
import com.lantanor.faces.core.api.SimpleFormField;
import com.lantanor.faces.core.api.WidgetFormField;

import java.util.Map;

/**
 * Fieldset que é um campo de formulário: o título, com a marca de obrigatório quando é o caso, e
 * um conteúdo cujo valor a subclasse lê e escreve.
 */
public abstract class AbstractFieldSetPanel<T> extends FieldSetPanel
		implements CompositeFormField<T>, WidgetFormField<T>, SimpleFormField<T> {

	private static final String OBRIGATORIO = "&nbsp;\u263C";

	public AbstractFieldSetPanel(String caption) {
		super(caption);
	}

	public AbstractFieldSetPanel(String caption, Boolean required) {
		super(Boolean.TRUE.equals(required) ? caption + OBRIGATORIO : caption);
	}

	public abstract Class<T> getTypeClass();

	@Override
	public void clearFieldValue() {
		setFieldValue(null);
	}

	/**
	 * Mostra no fieldset a mensagem do primeiro erro.
	 */
	@Override
	public void markInvalid(Map<String, Exception> errors) {
		if (!errors.isEmpty()) {
			markInvalid(errors.values().iterator().next().getMessage());
		}
	}
}
