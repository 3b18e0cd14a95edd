package br.gov.bradebex.esus.widgets.button;

import br.gov.braretro.view.impl.enums.style.EsusButton;

/**
 * Um dos botões padrão da aplicação, com o texto e a aparência que ele define.
 */
public class CssButton extends CustomButton {

	public CssButton(EsusButton button) {
		super(button.getSkin());
		setCaption(button.getCaption());
	}
}
