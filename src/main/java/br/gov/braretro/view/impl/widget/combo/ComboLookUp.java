package br.gov.braretro.view.impl.widget.combo;

import com.lantanor.faces.inputs.PeComboInput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Combo of a fixed list of items whose value is the chosen item. The subclass builds the options
 * from the items ({@link #loadItems}) and translates between the item and the code of the option.
 */
public abstract class ComboLookUp<T> extends PeComboInput implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * After setItems this is never null, and it is a copy of the given list.
	 */
	protected List<T> items = new ArrayList<T>();

	private boolean silencioso;

	public ComboLookUp(PeComboInput.Attributes attrs) {
		super(attrs);
	}

	public abstract T getSelectedValue();

	/**
	 * Selects the item, firing the value change.
	 */
	public abstract void setSelectedValue(T value);

	public abstract Class<T> getTypeClass();

	/**
	 * Builds the options from the items: each item is the code of its option and its text the text
	 * of the option.
	 */
	public void loadItems() {
		Map<Object, String> options = new LinkedHashMap<Object, String>();
		for (T item : items) {
			// The item itself is the option code, and equal items collapse into one option. A null
			// item gets the text "null".
			options.put(item, String.valueOf(item));
		}
		setListItems(options);
	}

	public void setItems(List<T> items) {
		// Copying means later changes to the caller's list do not reach the options.
		this.items = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
		loadItems();
	}

	@Override
	public T getFieldValue() {
		return getSelectedValue();
	}

	/**
	 * Selects the item without firing the value change; null clears the selection.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setFieldValue(Object value) {
		if (value == null) {
			// Clearing does not go through the subclass's setSelectedValue.
			setValueSilently(null, null);
			return;
		}
		// setValue checks this flag, so it only takes effect if setSelectedValue sets the value
		// through setValue. The finally block resets the flag even when an exception is thrown.
		silencioso = true;
		try {
			setSelectedValue((T) value);
		} finally {
			silencioso = false;
		}
	}

	@Override
	public void setValue(Object code, String text) {
		if (silencioso) {
			setValueSilently(code, text);
		} else {
			super.setValue(code, text);
		}
	}
}
