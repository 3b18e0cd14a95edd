/*
 * Shows a GrupoAtendimentoVacinacaoSelectDto by its name; the reverse direction always yields
 * null.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.bradebex.esus.vacinacao.GrupoAtendimentoVacinacaoSelectDto;

public class GrupoAtendimentoVacinacaoSelectDtoStringFieldConverter
		implements FieldConverter<GrupoAtendimentoVacinacaoSelectDto, String> {

	public Class<GrupoAtendimentoVacinacaoSelectDto> getAttributeType() {
		return GrupoAtendimentoVacinacaoSelectDto.class;
	}

	@Override
	public GrupoAtendimentoVacinacaoSelectDto convertToAttributeType(String value) {
		// Every input string gives null.
		return null;
	}

	@Override
	public String convertToViewType(GrupoAtendimentoVacinacaoSelectDto value) {
		if (value != null) {
			return value.getNome();
		}
		// A null group is shown as a dash, unlike the sibling converters that return null here.
		return "-";
	}

}
