/*
 * Check-box group over OpcaoPerguntaDto entries that labels each box with the entry's getDescricao
 * text, overriding getEntryDescription from PeCheckBooleanGroupInput.
 */
package br.gov.bradebex.esus.widgets.questionario;

import br.gov.bradebex.esus.questionario.OpcaoPerguntaDto;
import br.gov.bradebex.esus.widgets.checkgroupinput.BooleanGroupInput;
import br.gov.bradebex.esus.widgets.checkgroupinput.PeCheckBooleanGroupInput;

public class OpcaoPerguntaDtoPeCheckBooleanGroupInput extends PeCheckBooleanGroupInput<OpcaoPerguntaDto> {

	public OpcaoPerguntaDtoPeCheckBooleanGroupInput(BooleanGroupInput.Attributes<OpcaoPerguntaDto> attrs) {
		super(attrs);
	}

	@Override
	protected String getEntryDescription(OpcaoPerguntaDto entry) {
		return entry.getDescricao();
	}
}
