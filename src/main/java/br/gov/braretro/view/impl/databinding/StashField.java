package br.gov.braretro.view.impl.databinding;

import com.lantanor.faces.core.api.FormField;

/**
 * Field without a widget: keeps the value of a form property between the filling in of the screen
 * and its reading, or a value that the screen controls without showing it.
 */
public class StashField<T> implements FormField<T> {

	/**
	 * Fixed at construction; nothing in this class checks the value against it.
	 */
	private final Class<T> type;
	private T value;

	public StashField(Class<T> type) {
		this.type = type;
	}

	@Override
	public T getFieldValue() {
		return value;
	}

	@Override
	public void setFieldValue(T value) {
		this.value = value;
	}

	@Override
	public void clearFieldValue() {
		// After clearing, getFieldValue returns null until the next setFieldValue.
		this.value = null;
	}

	public Class<T> getTypeClass() {
		return type;
	}
}
