/*
 * Grupo de presenters de combos que não podem repetir o valor um do outro: cada um avisa o grupo
 * do valor escolhido e consulta os valores escolhidos pelos demais.
 */
package br.gov.braretro.presentation.api.widget.managerPresenter;

import java.util.Set;

public interface ManagerGroupPresenter<T> {

    void addPresenter(Object presenter);

    /**
     * Registra o valor escolhido no combo do presenter dado; nulo quando ele é limpo.
     */
    void notify(Object presenter, T value);

    /**
     * Os valores escolhidos pelos outros presenters do grupo.
     */
    Set<T> getValuesOfOthers(Object presenter);
}
