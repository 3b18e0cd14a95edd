package br.gov.braretro.view.impl.databinding.converter;

import br.gov.braretro.common.databinding.FieldConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Liga uma propriedade de valor único a um grupo de opções cujo valor é uma lista (um grupo de
 * radios): o valor vira uma lista de um item, e a lista vira o seu primeiro item.
 */
public abstract class AbstractListFieldConverter<T> implements FieldConverter<T, List<T>> {

	@Override
	public abstract Class<T> getAttributeType();

	@Override
	public T convertToAttributeType(List<T> value) {
		return value == null || value.isEmpty() ? null : value.get(0);
	}

	@Override
	public List<T> convertToViewType(T value) {
		List<T> lista = new ArrayList<T>();
		if (value != null) {
			lista.add(value);
		}
		return lista;
	}
}
