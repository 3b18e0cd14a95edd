/*
 * Radio group over OpcaoPerguntaDto entries, labelled by each entry's getDescricao text, that can
 * render its entries during construction.
 */
package br.gov.bradebex.esus.widgets.questionario;

import br.gov.bradebex.esus.questionario.OpcaoPerguntaDto;
import br.gov.bradebex.esus.widgets.checkgroupinput.BooleanGroupInput;
import br.gov.bradebex.esus.widgets.radiogroupinput.PeRadioBooleanGroupInput;

public class OpcaoPerguntaDtoPeRadioBooleanGroupInput extends PeRadioBooleanGroupInput<OpcaoPerguntaDto> {

	public OpcaoPerguntaDtoPeRadioBooleanGroupInput(BooleanGroupInput.Attributes<OpcaoPerguntaDto> attrs) {
		super(attrs);
	}
	
	/**
	 * With renderEntries true, the same attributes are rendered right after super(attrs); with
	 * false it behaves like the one-argument constructor.
	 */
	public OpcaoPerguntaDtoPeRadioBooleanGroupInput(BooleanGroupInput.Attributes<OpcaoPerguntaDto> attrs, boolean renderEntries) {
		super(attrs);
		if(renderEntries){
			this.renderEntries(attrs);
		}
	}

	@Override
	protected String getEntryDescription(OpcaoPerguntaDto entry) {
		return entry.getDescricao();
	}
}
