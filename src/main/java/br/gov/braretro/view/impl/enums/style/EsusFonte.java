package br.gov.braretro.view.impl.enums.style;

import br.gov.bradebex.esus.fonte.Fonte;

import com.lantanor.faces.core.IPeFont;
import com.lantanor.faces.font.PeFont;
import com.lantanor.faces.structs.PeFonts;

/**
 * Fontes das telas por papel (texto normal, rótulo, título de grupo...). Cada uma representa uma
 * fonte já configurada: a do toolkit ou a entrada de {@link Fonte} correspondente, registradas na
 * aplicação pela view raiz.
 */
public enum EsusFonte implements IPeFont {

	NORMAL(PeFonts.NORMAL),
	LABEL(PeFonts.LABEL),
	LABEL_RED(Fonte.LATO_12_E13131),
	GROUP_TITLE(Fonte.LATO_BOLD_14_666666),
	/**
	 * Sem entrada em {@link Fonte}: a fonte é configurada aqui mesmo, com o id no padrão daquelas.
	 */
	LATO_11_666666(lato(11, "#666666"));

	private final IPeFont fonte;

	EsusFonte(IPeFont fonte) {
		this.fonte = fonte;
	}

	@Override
	public String getId() {
		return fonte.getId();
	}

	private static PeFont lato(int size, String color) {
		PeFont font = new PeFont("lato-" + size + "-" + color);
		font.setFamily(new String[] { "Lato" });
		font.setSize(size);
		font.setColor(color);
		return font;
	}
}
