/*
 * LocalAplicacao picker over LocalAplicacaoSelectDto rows, with the id as option code and the name
 * as text. Layout comes from the caller's Attributes.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.vacinacao.LocalAplicacaoSelectDto;

import com.lantanor.util.StringUtils;

public class LocalAplicacaoSelectDtoTypedCombo extends TypedComboInput<LocalAplicacaoSelectDto> {
	
	public LocalAplicacaoSelectDtoTypedCombo(Attributes attrs) {
		super(attrs);
	}

	@Override
	public Class<LocalAplicacaoSelectDto> getTypeClass() {
		return LocalAplicacaoSelectDto.class;
	}

	@Override
	protected String getCodeValue(LocalAplicacaoSelectDto row) {
		return StringUtils.castToString(row.getId());
	}

	@Override
	protected String getTextValue(LocalAplicacaoSelectDto row) {
		return row.getNome();
	}

}
