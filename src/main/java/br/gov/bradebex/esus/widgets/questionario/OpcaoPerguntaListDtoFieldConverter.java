/*
 * Tells AbstractListFieldConverter that its elements are OpcaoPerguntaDto; DefaultRespostaPanel
 * binds its single-choice radio group through it.
 */
package br.gov.bradebex.esus.widgets.questionario;

import br.gov.braretro.view.impl.databinding.converter.AbstractListFieldConverter;
import br.gov.bradebex.esus.questionario.OpcaoPerguntaDto;

public class OpcaoPerguntaListDtoFieldConverter extends AbstractListFieldConverter<OpcaoPerguntaDto> {

	public Class<OpcaoPerguntaDto> getAttributeType() {
		return OpcaoPerguntaDto.class;
	}

}
