package br.gov.braretro.view.impl.enums.style;

import br.gov.bradebex.esus.fonte.Fonte;

import com.lantanor.faces.core.IPeFont;
import com.lantanor.faces.font.PeFont;
import com.lantanor.faces.structs.PeFonts;

/**
 * Fonts of the screens by role (normal text, label, group title...). Each one stands for an
 * already configured font: the toolkit's or the matching {@link Fonte} entry, registered in the
 * application by the root view.
 */
public enum EsusFonte implements IPeFont {

	NORMAL(PeFonts.NORMAL),
	LABEL(PeFonts.LABEL),
	LABEL_RED(Fonte.LATO_12_E13131),
	GROUP_TITLE(Fonte.LATO_BOLD_14_666666),
	/**
	 * No entry in {@link Fonte}: the font is configured right here, with an id in their pattern.
	 */
	LATO_11_666666(lato(11, "#666666"));

	private final IPeFont fonte;

	EsusFonte(IPeFont fonte) {
		this.fonte = fonte;
	}

	@Override
	public String getId() {
		// The id is the one of the wrapped font, already configured.
		return fonte.getId();
	}

	/**
	 * The id follows lato-size-color: lato(11, "#666666") gives "lato-11-#666666", and the color
	 * keeps its # sign.
	 */
	private static PeFont lato(int size, String color) {
		PeFont font = new PeFont("lato-" + size + "-" + color);
		font.setFamily(new String[] { "Lato" });
		font.setSize(size);
		font.setColor(color);
		return font;
	}
}
