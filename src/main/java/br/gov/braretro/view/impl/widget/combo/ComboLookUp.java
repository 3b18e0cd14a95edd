package br.gov.braretro.view.impl.widget.combo;

import com.lantanor.faces.inputs.PeComboInput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Combo de uma lista fixa de itens cujo valor é o item escolhido. A subclasse monta as opções a
 * partir dos itens ({@link #loadItems}) e traduz entre o item e o código da opção.
 */
public abstract class ComboLookUp<T> extends PeComboInput implements Serializable {

	private static final long serialVersionUID = 1L;

	protected List<T> items = new ArrayList<T>();

	private boolean silencioso;

	public ComboLookUp(PeComboInput.Attributes attrs) {
		super(attrs);
	}

	public abstract T getSelectedValue();

	/**
	 * Seleciona o item, disparando a mudança de valor.
	 */
	public abstract void setSelectedValue(T value);

	public abstract Class<T> getTypeClass();

	/**
	 * Monta as opções a partir dos itens: cada item é o código da sua opção e o seu texto o
	 * texto dela.
	 */
	public void loadItems() {
		Map<Object, String> options = new LinkedHashMap<Object, String>();
		for (T item : items) {
			options.put(item, String.valueOf(item));
		}
		setListItems(options);
	}

	public void setItems(List<T> items) {
		this.items = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
		loadItems();
	}

	@Override
	public T getFieldValue() {
		return getSelectedValue();
	}

	/**
	 * Seleciona o item sem disparar a mudança de valor; nulo limpa a seleção.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setFieldValue(Object value) {
		if (value == null) {
			setValueSilently(null, null);
			return;
		}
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
