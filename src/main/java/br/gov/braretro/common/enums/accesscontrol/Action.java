/*
 * Ações que o controle de acesso verifica sobre um recurso.
 */
package br.gov.braretro.common.enums.accesscontrol;

public enum Action {

    /**
     * Entrar na funcionalidade do recurso.
     */
    ACCESS
}
