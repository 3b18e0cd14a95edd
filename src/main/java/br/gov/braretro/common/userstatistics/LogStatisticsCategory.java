package br.gov.braretro.common.userstatistics;

/**
 * Categorias dos registros de estatística de uso.
 */
public enum LogStatisticsCategory {

	/**
	 * Navegação entre as telas.
	 */
	NAVEGACAO
}
