/*
 * Etnia picker wired to its own EtniaSelectDtoTypedComboPresenter and default Attributes, with
 * each option keyed by etniaId.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.etnia.select.EtniaSelectDto;
import br.gov.bradebex.esus.typedcombopresenter.EtniaSelectDtoTypedComboPresenter;

import com.lantanor.util.StringUtils;

public class EtniaSelectDtoTypedCombo extends TypedComboInput<EtniaSelectDto> {
	
	public EtniaSelectDtoTypedCombo() {
		super(new EtniaSelectDtoTypedComboPresenter(), new Attributes());
	}
	
	@Override
	public Class<EtniaSelectDto> getTypeClass() {
		return EtniaSelectDto.class;
	}

	@Override
	protected String getCodeValue(EtniaSelectDto row) {
		return StringUtils.castToString(row.getEtniaId());
	}

	@Override
	protected String getTextValue(EtniaSelectDto row) {
		// The text joins the code and the name, so code 5 with name X shows as "5 - X". A null
		// part prints as "null".
		return row.getEtniaCod() + " - " + row.getEtniaNome();
	}
	
	
}
