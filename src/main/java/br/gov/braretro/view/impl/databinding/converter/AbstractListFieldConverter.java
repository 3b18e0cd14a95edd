package br.gov.braretro.view.impl.databinding.converter;

import br.gov.braretro.common.databinding.FieldConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a single-valued property to a group of options whose value is a list (a group of radios):
 * the value becomes a one-item list, and the list becomes its first item.
 */
public abstract class AbstractListFieldConverter<T> implements FieldConverter<T, List<T>> {

	@Override
	public abstract Class<T> getAttributeType();

	@Override
	public T convertToAttributeType(List<T> value) {
		// Only the first item counts: a list of two or more loses the rest, and an empty list
		// gives null.
		return value == null || value.isEmpty() ? null : value.get(0);
	}

	@Override
	public List<T> convertToViewType(T value) {
		// A new list on every call, so the caller may change it; null gives an empty list, not
		// null.
		List<T> lista = new ArrayList<T>();
		if (value != null) {
			lista.add(value);
		}
		return lista;
	}
}
