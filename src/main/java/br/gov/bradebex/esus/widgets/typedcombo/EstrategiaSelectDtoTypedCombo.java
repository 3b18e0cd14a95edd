/*
 * Estrategia picker over EstrategiaSearchDTO rows. The id becomes each option's code and the name
 * its text, and the list layout comes entirely from the caller's Attributes.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.estrategia.EstrategiaSearchDTO;

import com.lantanor.util.StringUtils;

public class EstrategiaSelectDtoTypedCombo extends TypedComboInput<EstrategiaSearchDTO> {
	
	public EstrategiaSelectDtoTypedCombo(Attributes attrs) {
		super(attrs);
	}
	
	@Override
	public Class<EstrategiaSearchDTO> getTypeClass() {
		return EstrategiaSearchDTO.class;
	}

	@Override
	protected String getCodeValue(EstrategiaSearchDTO row) {
		return StringUtils.castToString(row.getId());
	}

	@Override
	protected String getTextValue(EstrategiaSearchDTO row) {
		return row.getNome();
	}
	
	
}
