package br.gov.bradebex.esus.widgets.button;

import br.gov.braretro.view.impl.enums.style.EsusButton;

/**
 * One of the application's standard buttons, with the caption and look it defines.
 */
public class CssButton extends CustomButton {

	public CssButton(EsusButton button) {
		// The skin must go to the super constructor, so the caption can only be set after it.
		super(button.getSkin());
		setCaption(button.getCaption());
	}
}
