/*
 * Como uma ação aparece numa linha: o estado do botão e a dica dele.
 */
package br.gov.braretro.common.row.action;

public interface RowFunction {

    RowButtonStatus getStatus();

    /**
     * Dica do botão; nula para a dica da própria ação.
     */
    String getHint();
}
