package br.gov.braretro.view.impl.databinding.converter;

import br.gov.braretro.common.databinding.FieldConverter;

/**
 * Binds a Long property to a numeric field, which holds a Double; the decimals are dropped.
 */
public class LongDoubleFieldConverter implements FieldConverter<Long, Double> {

	@Override
	public Class<Long> getAttributeType() {
		return Long.class;
	}

	@Override
	public Long convertToAttributeType(Double value) {
		// longValue truncates toward zero, so 7.8 gives 7.
		return value == null ? null : value.longValue();
	}

	@Override
	public Double convertToViewType(Long value) {
		// A Long above 2^53 comes back rounded to the nearest double.
		return value == null ? null : value.doubleValue();
	}
}
