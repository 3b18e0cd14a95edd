/*
 * Builds a display label for an ImunobiologicoSelectDto from its abbreviation and name, with a
 * suffix when the contact flag is set.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.bradebex.esus.vacinacao.ImunobiologicoSelectDto;

import org.apache.commons.lang3.BooleanUtils;

public class ImunobiologicoSelectDtoStringFieldConverter implements FieldConverter<ImunobiologicoSelectDto, String> {

	public Class<ImunobiologicoSelectDto> getAttributeType() {
		return ImunobiologicoSelectDto.class;
	}

	@Override
	public ImunobiologicoSelectDto convertToAttributeType(String value) {
		// Text is not parsed, and null is returned for every input.
		return null;
	}

	@Override
	public String convertToViewType(ImunobiologicoSelectDto value) {
		if (value != null) {
			String textImunobiologico = value.getSigla() + " - " + value.getNome();
			// BooleanUtils.isTrue treats a null flag as false, so only an explicit true adds the
			// suffix, e.g. "X - Y" becomes "X - Y (COMUNICANTE DE HANSENÍASE)".
			if (BooleanUtils.isTrue(value.getComunicanteHanseniase())) {
				return textImunobiologico + " (COMUNICANTE DE HANSENÍASE)";
			}
			return textImunobiologico;
		}
		return null;
	}

}
