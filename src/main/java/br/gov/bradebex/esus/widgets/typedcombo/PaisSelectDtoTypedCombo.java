/*
 * País picker that uses coPais as the option code and noPaisPortugues as the shown text.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.pais.PaisSelectDto;

import com.lantanor.util.StringUtils;

/**
 * Combo de país
 */
public class PaisSelectDtoTypedCombo extends TypedComboInput<PaisSelectDto> {

	/**
	 * Takes a presenter and passes null Attributes to the base. The other constructor takes
	 * Attributes and no presenter.
	 */
	public PaisSelectDtoTypedCombo(TypedComboPresenter<PaisSelectDto> comboLookup) {
		super(comboLookup, null);
	}

	public PaisSelectDtoTypedCombo(TypedComboInput.Attributes attrs) {
		super(attrs);
	}

	@Override
	protected String getCodeValue(PaisSelectDto row) {
		return StringUtils.castToString(row.getCoPais());
	}

	@Override
	protected String getTextValue(PaisSelectDto row) {
		return row.getNoPaisPortugues();
	}
	
	@Override
	public Class<PaisSelectDto> getTypeClass() {
		return PaisSelectDto.class;
	}
}
