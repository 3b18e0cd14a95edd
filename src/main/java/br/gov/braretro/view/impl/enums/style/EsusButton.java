package br.gov.braretro.view.impl.enums.style;

import br.gov.bradebex.esus.widgets.button.CustomButton.CustomButtonSkin;

/**
 * Standard buttons of the application: the text shown and the look of each. A dialog given these
 * buttons returns the clicked button in "clickedButton", and the text of the button is its
 * toString.
 */
public enum EsusButton {

	/**
	 * AZUL marks the buttons that go ahead; CINZA marks back, cancel and decline.
	 */
	SALVAR("Salvar", CustomButtonSkin.AZUL),
	CONFIRMAR("Confirmar", CustomButtonSkin.AZUL),
	SIM("Sim", CustomButtonSkin.AZUL),
	NAO("Não", CustomButtonSkin.CINZA),
	VOLTAR("Voltar", CustomButtonSkin.CINZA),
	CANCELAR("Cancelar", CustomButtonSkin.CINZA),
	HISTORICO_CDS("Histórico", CustomButtonSkin.CINZA),
	EXCLUIR_FICHA("Excluir ficha", CustomButtonSkin.AZUL),
	EXCLUIR_FICHA_RETIFICAR("Excluir e retificar", CustomButtonSkin.AZUL),
	RETIFICAR_FICHA("Retificar ficha", CustomButtonSkin.AZUL);

	private final String caption;
	private final CustomButtonSkin skin;

	EsusButton(String caption, CustomButtonSkin skin) {
		this.caption = caption;
		this.skin = skin;
	}

	public String getCaption() {
		return caption;
	}

	public CustomButtonSkin getSkin() {
		return skin;
	}

	@Override
	public String toString() {
		// name() still gives the constant name, such as EXCLUIR_FICHA, while toString gives
		// "Excluir ficha".
		return caption;
	}
}
