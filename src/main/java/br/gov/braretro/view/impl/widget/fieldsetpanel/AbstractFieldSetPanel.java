package br.gov.braretro.view.impl.widget.fieldsetpanel;

import br.gov.braretro.view.impl.databinding.FieldBinder;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;

import com.lantanor.faces.core.api.CompositeFormField;
import com.lantanor.faces.core.api.SimpleFormField;
import com.lantanor.faces.core.api.WidgetFormField;

import java.util.Map;

/**
 * Fieldset that is a form field: the title, with the required mark when needed, and a content
 * whose value the subclass reads and writes.
 */
public abstract class AbstractFieldSetPanel<T> extends FieldSetPanel
		implements CompositeFormField<T>, WidgetFormField<T>, SimpleFormField<T> {

	/**
	 * Appended to the caption of a required panel, after a non-breaking space.
	 */
	private static final String OBRIGATORIO = "&nbsp;\u263C";

	/**
	 * Binds the properties of the form (of the class {@link #getTypeClass()}) to the inputs of a
	 * subclass whose value is that form; a subclass with a value of its own overrides
	 * {@link #getFieldValue()} and {@link #setFieldValue(Object)} instead.
	 */
	protected FieldBinder<T> binder;

	public AbstractFieldSetPanel(String caption) {
		super(caption);
		// getTypeClass() runs inside the constructor, before the subclass's fields are set, so it
		// must not depend on them.
		binder = new FieldBinder<T>(getTypeClass());
	}

	public AbstractFieldSetPanel(String caption, Boolean required) {
		// Only Boolean.TRUE adds the mark; null and false do not.
		super(Boolean.TRUE.equals(required) ? caption + OBRIGATORIO : caption);
		binder = new FieldBinder<T>(getTypeClass());
	}

	public abstract Class<T> getTypeClass();

	@Override
	public T getFieldValue() {
		return binder.fillOut();
	}

	@Override
	public void setFieldValue(T value) {
		binder.fillIn(value);
	}

	@Override
	public void clearFieldValue() {
		// The binder receives null, so clearing depends on how fillIn handles null.
		setFieldValue(null);
	}

	/**
	 * Shows the message of the first error in the fieldset.
	 */
	@Override
	public void markInvalid(Map<String, Exception> errors) {
		// An empty map leaves the current mark as it is. Otherwise the error shown is the first
		// one in the map's iteration order.
		if (!errors.isEmpty()) {
			markInvalid(errors.values().iterator().next().getMessage());
		}
	}
}
