package br.gov.braretro.view.impl.databinding.converter;

import br.gov.braretro.common.databinding.FieldConverter;

/**
 * Liga uma propriedade Integer a um campo numérico, que guarda um Double; as casas decimais são
 * descartadas.
 */
public class IntegerDoubleFieldConverter implements FieldConverter<Integer, Double> {

	@Override
	public Class<Integer> getAttributeType() {
		return Integer.class;
	}

	@Override
	public Integer convertToAttributeType(Double value) {
		return value == null ? null : value.intValue();
	}

	@Override
	public Double convertToViewType(Integer value) {
		return value == null ? null : value.doubleValue();
	}
}
