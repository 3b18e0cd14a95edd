/*
 * Converts a Boolean property to the text "Sim" or "Não" of a field and back, keeping null as
 * blank in both directions.
 */
package br.gov.braretro.view.impl.databinding.converter;

import br.gov.braretro.common.databinding.FieldConverter;

/**
 * Shows a Boolean as "Sim" or "Não"; null stays blank.
 */
public class BooleanStringFieldConverter implements FieldConverter<Boolean, String> {

	private static final String SIM = "Sim";
	private static final String NAO = "Não";

	@Override
	public Class<Boolean> getAttributeType() {
		return Boolean.class;
	}

	@Override
	public Boolean convertToAttributeType(String value) {
		// Matching ignores case, so "sim" gives TRUE and "NÃO" gives FALSE. Any other text, blank
		// included, gives null.
		if (SIM.equalsIgnoreCase(value)) {
			return Boolean.TRUE;
		}
		return NAO.equalsIgnoreCase(value) ? Boolean.FALSE : null;
	}

	@Override
	public String convertToViewType(Boolean value) {
		if (value == null) {
			return null;
		}
		return value ? SIM : NAO;
	}
}
