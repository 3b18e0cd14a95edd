/*
 * Imunobiologico picker over ImunobiologicoSearchDTO rows, with the id as each option's code and
 * the name as its text. The caller supplies the Attributes, so list layout and width are set
 * outside this class.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.imunobiologico.ImunobiologicoSearchDTO;

import com.lantanor.util.StringUtils;

public class ImunobiologicoSelectDtoTypedCombo extends TypedComboInput<ImunobiologicoSearchDTO> {

	public ImunobiologicoSelectDtoTypedCombo(Attributes attrs) {
		super(attrs);
	}

	@Override
	public Class<ImunobiologicoSearchDTO> getTypeClass() {
		return ImunobiologicoSearchDTO.class;
	}

	@Override
	protected String getCodeValue(ImunobiologicoSearchDTO row) {
		return StringUtils.castToString(row.getId());
	}

	@Override
	protected String getTextValue(ImunobiologicoSearchDTO row) {
		return row.getNome();
	}

}
