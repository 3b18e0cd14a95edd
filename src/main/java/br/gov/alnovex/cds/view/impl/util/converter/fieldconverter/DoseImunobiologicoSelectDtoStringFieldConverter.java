/*
 * Shows a DoseImunobiologicoSelectDto as the text from its getSigla.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.bradebex.esus.vacinacao.DoseImunobiologicoSelectDto;

public class DoseImunobiologicoSelectDtoStringFieldConverter
		implements FieldConverter<DoseImunobiologicoSelectDto, String> {

	public Class<DoseImunobiologicoSelectDto> getAttributeType() {
		return DoseImunobiologicoSelectDto.class;
	}

	/**
	 * View text is not parsed back, and null is returned for any input.
	 */
	@Override
	public DoseImunobiologicoSelectDto convertToAttributeType(String value) {
		return null;
	}

	@Override
	public String convertToViewType(DoseImunobiologicoSelectDto value) {
		if (value != null) {
			return value.getSigla();
		}
		// A null DTO is shown as null, not as an empty string.
		return null;
	}

}
