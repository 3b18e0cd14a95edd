/*
 * Shows an EstrategiaVacinacaoDbEnum as one line of text; text is never converted back.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.common.databinding.FieldConverter;
import br.ufsc.bridge.pec.model.enums.EstrategiaVacinacaoDbEnum;

public class EstrategiaVacinacaoDbEnumStringFieldConverter implements FieldConverter<EstrategiaVacinacaoDbEnum, String> {

	public Class<EstrategiaVacinacaoDbEnum> getAttributeType() {
		return EstrategiaVacinacaoDbEnum.class;
	}

	/**
	 * Any view text gives null.
	 */
	@Override
	public EstrategiaVacinacaoDbEnum convertToAttributeType(String value) {
		return null;
	}

	@Override
	public String convertToViewType(EstrategiaVacinacaoDbEnum value) {
		if (value != null) {
			// Joins code and upper-cased description, e.g. code 7 with description "abc" gives "7
			// - ABC".
			return value.getCodigo() + " - " + value.getDescricao().toUpperCase();
		}
		return null;
	}

}
