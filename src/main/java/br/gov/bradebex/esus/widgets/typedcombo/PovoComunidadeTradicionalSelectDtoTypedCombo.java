/*
 * Picker for povo ou comunidade tradicional, coded by coPovoComunidadeTradicional and labelled by
 * its name. One constructor takes a presenter with null Attributes, and the other takes Attributes
 * only.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.povocomunidadetradicional.PovoComunidadeTradicionalSelectDto;

import com.lantanor.util.StringUtils;

/**
 * Combo para Povo ou Comunidade Tradicional
 */
public class PovoComunidadeTradicionalSelectDtoTypedCombo extends TypedComboInput<PovoComunidadeTradicionalSelectDto> {

	public PovoComunidadeTradicionalSelectDtoTypedCombo(TypedComboPresenter<PovoComunidadeTradicionalSelectDto> comboLookup) {
		super(comboLookup, null);
	}

	public PovoComunidadeTradicionalSelectDtoTypedCombo(TypedComboInput.Attributes attrs) {
		super(attrs);
	}

	@Override
	protected String getCodeValue(PovoComunidadeTradicionalSelectDto row) {
		// A row without a code yields a null code value, and castToString is never called with
		// null.
		Long coPovoComunidadeTradicional = row.getCoPovoComunidadeTradicional();
		if (coPovoComunidadeTradicional != null) {
			return StringUtils.castToString(coPovoComunidadeTradicional);
		}
		return null;
	}

	@Override
	protected String getTextValue(PovoComunidadeTradicionalSelectDto row) {
		return row.getNoPovoComunidadeTradicional();
	}
	
	@Override
	public Class<PovoComunidadeTradicionalSelectDto> getTypeClass() {
		return PovoComunidadeTradicionalSelectDto.class;
	}
}
