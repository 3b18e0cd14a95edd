package br.gov.braretro.view.impl.databinding.converter;

import br.gov.braretro.common.databinding.FieldConverter;

import com.lantanor.util.NumberUtils;

/**
 * Binds an Integer property to a text field; a text that is not a number becomes null.
 */
public class IntegerStringFieldConverter implements FieldConverter<Integer, String> {

	@Override
	public Class<Integer> getAttributeType() {
		return Integer.class;
	}

	@Override
	public Integer convertToAttributeType(String value) {
		// The header describes text that is not a number as becoming null.
		return NumberUtils.castToInteger(value);
	}

	@Override
	public String convertToViewType(Integer value) {
		// No grouping or padding: -1500 becomes "-1500". Null stays null.
		return value == null ? null : value.toString();
	}
}
