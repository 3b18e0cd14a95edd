/*
 * Each constant holds the relative path of its image file, set in the constructor and returned
 * unchanged by getPath; the FLEXLIST_ constants point under images/flexlist and the ICONE_
 * constants under images/icones.
 */
package br.gov.braretro.common.enums.style;

/**
 * Images of the application: icons of the listing row actions and icons of cadastro status.
 */
public enum EsusImage {

	FLEXLIST_VISUALIZAR("images/flexlist/visualizar.png"),
	FLEXLIST_EDITAR("images/flexlist/editar.png"),
	FLEXLIST_EXCLUIR("images/flexlist/excluir.png"),
	FLEXLIST_REFRESH_DEFAULT("images/flexlist/refresh_default.png"),
	FLEXLIST_COPIAR("images/flexlist/copiar.png"),
	FLEXLIST_INDIVIDUOS("images/flexlist/individuos.png"),
	FLEXLIST_RETIFICAR("images/flexlist/retificar.png"),
	FLEXLIST_CANCELAR("images/flexlist/cancelar.png"),
	FLEXLIST_INFO("images/flexlist/info.png"),
	ICONE_CADASTRO_COMPLETO("images/icones/cadastro_completo.png"),
	ICONE_CADASTRO_RECUSADO("images/icones/cadastro_recusado.png"),
	ICONE_CADASTRO_INATIVO("images/icones/cadastro_inativo.png"),
	ICONE_ERRO_INATIVACAO("images/icones/erro_inativacao.png"),
	ICONE_FICHA_EXCLUIDA("images/icones/ficha_excluida.png");

	/**
	 * Final and assigned only in the constructor, so a constant always reports the same path.
	 */
	private final String path;

	EsusImage(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
