/*
 * Converts both ways between an EstrategiaVacinacaoDbEnum attribute and an
 * EstrategiaVacinacaoSelectDto view value, with the enum id as the shared key.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.bradebex.esus.vacinacao.EstrategiaVacinacaoSelectDto;
import br.ufsc.bridge.pec.model.enums.EstrategiaVacinacaoDbEnum;

public class EstrategiaVacinacaoDbEnum2EstrategiaVacinacaoSelectDtoFieldConverter
		implements FieldConverter<EstrategiaVacinacaoDbEnum, EstrategiaVacinacaoSelectDto> {

	public Class<EstrategiaVacinacaoDbEnum> getAttributeType() {
		return EstrategiaVacinacaoDbEnum.class;
	}

	@Override
	public EstrategiaVacinacaoDbEnum convertToAttributeType(EstrategiaVacinacaoSelectDto value) {
		if (value != null) {
			// The constant is found by the DTO's id alone, so a round trip depends only on the id;
			// the code and description held in the DTO are ignored.
			return EstrategiaVacinacaoDbEnum.getEnumById(value.getId());
		}
		return null;
	}

	@Override
	public EstrategiaVacinacaoSelectDto convertToViewType(EstrategiaVacinacaoDbEnum value) {
		if (value != null) {
			// Copies the id and the code, and upper-cases the description for display.
			return new EstrategiaVacinacaoSelectDto(value.getId(), value.getCodigo(),
					value.getDescricao().toUpperCase());
		}
		return null;
	}
}
