package br.gov.braretro.common.userstatistics;

/**
 * Categories of the usage statistics records.
 */
public enum LogStatisticsCategory {

	/**
	 * Navigation between screens.
	 */
	NAVEGACAO
}
