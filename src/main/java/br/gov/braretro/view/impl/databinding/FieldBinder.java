package br.gov.braretro.view.impl.databinding;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.braretro.view.impl.utils.EsusPeUtils;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.faces.core.api.CompositeFormField;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.core.api.SimpleFormField;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeDateInput;
import com.lantanor.faces.inputs.PeMaskedInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.obdelix.seriet10.common.business.exceptions.T10SetException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the properties of a form ({@link MetaField} keys) to the fields of the screen, in the
 * order they are bound, optionally through a {@link FieldConverter}. Fills the fields from a form
 * without firing change events ({@link #fillIn}), builds a new form from the fields
 * ({@link #fillOut}) and shows each validation error next to the field whose key has the error's
 * alias ({@link #markInvalid}). Properties without a field on the screen are kept with
 * {@link #stash}, to get through the filling in and the reading.
 */
public class FieldBinder<T> {

	private final Class<T> formClass;
	/**
	 * LinkedHashMap keeps the binding order. Binding a key again replaces its field and converter
	 * but keeps the key's first position.
	 */
	private final Map<MetaField<?>, Binding> bindings = new LinkedHashMap<MetaField<?>, Binding>();

	public FieldBinder(Class<T> formClass) {
		this.formClass = formClass;
	}

	public <V> void bind(MetaField<V> key, FormField<? super V> field) {
		bindings.put(key, new Binding(key, field, null));
	}

	public <A, V> void bind(MetaField<A> key, FormField<? super V> field, FieldConverter<A, V> converter) {
		bindings.put(key, new Binding(key, field, converter));
	}

	/**
	 * Keeps the property in a field without a widget.
	 */
	public <V> StashField<V> stash(MetaField<V> key) {
		@SuppressWarnings("unchecked")
		StashField<V> field = new StashField<V>((Class<V>) key.getType());
		bind(key, field);
		return field;
	}

	/**
	 * The field bound to the key, or null.
	 */
	@SuppressWarnings("unchecked")
	public <V> FormField<V> get(MetaField<V> key) {
		Binding binding = bindings.get(key);
		return binding == null ? null : (FormField<V>) binding.field;
	}

	/**
	 * The bound keys, in the order they were bound.
	 */
	public List<MetaField<?>> getProperties() {
		// This is a snapshot: it cannot be changed, and keys bound later do not appear in it.
		return Collections.unmodifiableList(new ArrayList<MetaField<?>>(bindings.keySet()));
	}

	/**
	 * Shows the form in the fields, without change events; a null form clears the fields.
	 */
	public void fillIn(T form) {
		for (Binding binding : bindings.values()) {
			binding.fillIn(form);
		}
	}

	/**
	 * A new form with the values of the fields.
	 */
	public T fillOut() {
		T form;
		try {
			// Any reflective failure, including a missing or inaccessible no-argument constructor,
			// becomes an IllegalStateException.
			form = formClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Formulário sem construtor vazio: " + formClass.getName(), e);
		}
		// Properties with no binding keep the defaults of the new instance.
		for (Binding binding : bindings.values()) {
			binding.fillOut(form);
		}
		return form;
	}

	/**
	 * Clears the error marks of the fields and marks those with an error in the map, whose keys
	 * are the aliases of the bound keys. A composite field gets the errors of its form (those of a
	 * {@link T10SetException}) or, for another error, a map with only its alias.
	 */
	public void markInvalid(Map<String, Exception> errors) {
		// Marks are cleared first, so errors from an earlier validation do not remain on fields
		// that are now valid.
		clearInvalid();
		for (Binding binding : bindings.values()) {
			// Errors whose alias matches no bound key are ignored.
			Exception error = errors.get(binding.key.getAlias());
			if (error != null) {
				binding.markInvalid(error);
			}
		}
	}

	public void clearInvalid() {
		for (Binding binding : bindings.values()) {
			// Simple fields are cleared directly, and a composite field is cleared with an empty
			// error map. Any other kind of field keeps its mark.
			if (binding.field instanceof SimpleFormField) {
				((SimpleFormField<?>) binding.field).clearInvalid();
			} else if (binding.field instanceof CompositeFormField) {
				((CompositeFormField) binding.field).markInvalid(Collections.<String, Exception> emptyMap());
			}
		}
	}

	public PeTextInput novoTextInputOnlyNumber(String label, MetaField<String> key, boolean readOnly) {
		PeTextInput input = EsusPeUtils.novoTextInputOnlyNumber(label);
		// A read-only input stays on the screen but is disabled.
		input.setEnable(!readOnly);
		bind(key, input);
		return input;
	}

	public PeCheckInput novoCheckInput(String label, MetaField<Boolean> key) {
		PeCheckInput input = new PeCheckInput(label);
		bind(key, input);
		return input;
	}

	public PeDateInput novoDateInputComLimite(String label, Date minValue, Date maxValue, MetaField<Date> key, boolean readOnly) {
		PeDateInput input = EsusPeUtils.novoDateComLimite(label, minValue, maxValue);
		input.setEnable(!readOnly);
		bind(key, input);
		return input;
	}

	/**
	 * Phone number with DDD: digits only, up to 11.
	 */
	public PeTextInput novoMaskTelefone(String label, MetaField<String> key) {
		PeTextInput input = EsusPeUtils.novoTextInputOnlyNumber(label);
		// Worked example: a two-digit DDD plus a nine-digit number is 11 digits.
		input.setMaxLength(11);
		bind(key, input);
		return input;
	}

	/**
	 * Death certificate number: nine digits.
	 */
	public PeMaskedInput newMaskNumeroDo(String label, MetaField<String> key) {
		PeMaskedInput.Attributes attrs = new PeMaskedInput.Attributes();
		attrs.setMask("999999999");
		attrs.setLabel(label, true);
		PeMaskedInput input = new PeMaskedInput(attrs);
		bind(key, input);
		return input;
	}

	/**
	 * A key with its field and the converter between the two.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static final class Binding {

		private final MetaField key;
		private final FormField field;
		private final FieldConverter converter;

		private Binding(MetaField<?> key, FormField<?> field, FieldConverter<?, ?> converter) {
			this.key = key;
			this.field = field;
			this.converter = converter;
		}

		private void fillIn(Object form) {
			// A null form sends null, or the converter's value for null, to every field, which is
			// how the fields are cleared. The converter must accept null.
			Object value = form == null ? null : key.get(form);
			field.setFieldValue(converter == null ? value : converter.convertToViewType(value));
		}

		private void fillOut(Object form) {
			Object value = field.getFieldValue();
			// The value is written even when it is null, so an empty field clears the property.
			key.set(form, converter == null ? value : converter.convertToAttributeType(value));
		}

		private void markInvalid(Exception error) {
			// A field that is neither composite nor simple is not marked.
			if (field instanceof CompositeFormField) {
				// A T10SetException carries one error per inner field and is passed on whole. Any
				// other error goes under this key's own alias.
				Map<String, Exception> errors = error instanceof T10SetException ? ((T10SetException) error).getErrors()
						: Collections.singletonMap(key.getAlias(), error);
				((CompositeFormField) field).markInvalid(errors);
			} else if (field instanceof SimpleFormField) {
				((SimpleFormField) field).markInvalid(error.getMessage());
			}
		}
	}
}
