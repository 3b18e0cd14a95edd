package br.gov.braretro.view.impl.databinding.converter;

import br.gov.braretro.common.databinding.FieldConverter;

/**
 * Binds an Integer property to a numeric field, which holds a Double; the decimals are dropped.
 */
public class IntegerDoubleFieldConverter implements FieldConverter<Integer, Double> {

	@Override
	public Class<Integer> getAttributeType() {
		return Integer.class;
	}

	@Override
	public Integer convertToAttributeType(Double value) {
		// intValue truncates toward zero, so 2.9 gives 2 and -2.9 gives -2. Values beyond the
		// Integer range saturate at its limits.
		return value == null ? null : value.intValue();
	}

	@Override
	public Double convertToViewType(Integer value) {
		return value == null ? null : value.doubleValue();
	}
}
