/*
 * Dose picker over DoseSearchDTO rows that uses the id as each option's code and the name as its
 * text. The list layout comes from the Attributes the caller passes in.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.dose.DoseSearchDTO;

import com.lantanor.util.StringUtils;

public class DoseSelectDtoTypedCombo extends TypedComboInput<DoseSearchDTO> {
	
	public DoseSelectDtoTypedCombo(Attributes attrs) {
		super(attrs);
	}
	
	@Override
	public Class<DoseSearchDTO> getTypeClass() {
		return DoseSearchDTO.class;
	}

	@Override
	protected String getCodeValue(DoseSearchDTO row) {
		return StringUtils.castToString(row.getId());
	}

	@Override
	protected String getTextValue(DoseSearchDTO row) {
		return row.getNome();
	}
	
	
}
