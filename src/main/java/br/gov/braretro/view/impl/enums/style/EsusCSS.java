package br.gov.braretro.view.impl.enums.style;

/**
 * Classes CSS da folha de estilos da aplicação aplicadas a painéis e fieldsets.
 */
public enum EsusCSS {

	/**
	 * Borda cinza arredondada sobre fundo branco, usada nos fieldsets dos formulários.
	 */
	ROUND_BORDER_GRAY_BACKGROUND_WHITE("round-border-gray background-white");

	private final String cssClass;

	EsusCSS(String cssClass) {
		this.cssClass = cssClass;
	}

	public String getCss() {
		return cssClass;
	}
}
