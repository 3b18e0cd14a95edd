package br.gov.braretro.view.impl.enums.style;

/**
 * CSS classes of the application's style sheet applied to panels and fieldsets.
 */
public enum EsusCSS {

	/**
	 * Rounded grey border over a white background, used in the fieldsets of the forms.
	 */
	ROUND_BORDER_GRAY_BACKGROUND_WHITE("round-border-gray background-white");

	/**
	 * Two classes separated by a space, both applied to the element.
	 */
	private final String cssClass;

	EsusCSS(String cssClass) {
		this.cssClass = cssClass;
	}

	public String getCss() {
		return cssClass;
	}
}
