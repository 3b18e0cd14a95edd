/*
 * Fabricante picker in which the name serves as both the option code and the shown text, so a
 * selection is identified by name rather than by an id.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.vacinacao.FabricanteSelectDto;

public class FabricanteSelectDtoTypedCombo extends TypedComboInput<FabricanteSelectDto> {

	public FabricanteSelectDtoTypedCombo(Attributes attrs) {
		super(attrs);
	}

	@Override
	protected String getCodeValue(FabricanteSelectDto row) {
		return row.getNome();
	}

	@Override
	protected String getTextValue(FabricanteSelectDto row) {
		return row.getNome();
	}

	@Override
	public Class<FabricanteSelectDto> getTypeClass() {
		return FabricanteSelectDto.class;
	}
	
}
