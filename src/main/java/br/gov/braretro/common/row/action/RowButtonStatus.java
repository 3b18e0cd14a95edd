/*
 * Estado do botão de uma ação na linha.
 */
package br.gov.braretro.common.row.action;

public enum RowButtonStatus {
    ENABLED,
    DISABLED
}
