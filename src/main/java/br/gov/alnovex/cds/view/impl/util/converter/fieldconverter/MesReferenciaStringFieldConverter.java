/*
 * Shows a ResideDesdeDto as month/year text; the reverse direction returns null.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.ResideDesdeDto;

import com.lantanor.util.StringUtils;

public class MesReferenciaStringFieldConverter implements FieldConverter<ResideDesdeDto, String> {

	public Class<ResideDesdeDto> getAttributeType() {
		return ResideDesdeDto.class;
	}

	@Override
	public ResideDesdeDto convertToAttributeType(String value) {
		return null;
	}

	@Override
	public String convertToViewType(ResideDesdeDto value) {
		if (value != null) {
			// The month is taken as a string and must not be null.
			String mes = value.getMes().toString();
			// leftPad is given '0' and width 2 for the month, and then "/" and the year are
			// appended.
			return StringUtils.leftPad(mes, '0', 2) + "/" + value.getAno();
		}
		return null;
	}

}
