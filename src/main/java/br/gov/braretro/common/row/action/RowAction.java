/*
 * Ação de uma linha de listagem (um botão da linha). As ações de cada listagem são constantes de
 * um enum que implementa esta interface; VISUALIZAR, EDITAR e EXCLUIR têm o tratamento padrão
 * (ver BaseRowAction).
 */
package br.gov.braretro.common.row.action;

public interface RowAction {

    String name();

    /**
     * Dica mostrada no botão: o nome da constante em minúsculas, com a inicial maiúscula.
     */
    default String getHint() {
        String text = name().replace('_', ' ').toLowerCase();
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
