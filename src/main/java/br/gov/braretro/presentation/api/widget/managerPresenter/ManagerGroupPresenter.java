/*
 * Group of combo presenters that may not repeat each other's value: each one tells the group the
 * chosen value and looks up the values chosen by the others.
 */
package br.gov.braretro.presentation.api.widget.managerPresenter;

import java.util.Set;

public interface ManagerGroupPresenter<T> {

    /**
     * Joins the group; notify and getValuesOfOthers then take the same presenter object.
     */
    void addPresenter(Object presenter);

    /**
     * Records the value chosen in the combo of the given presenter; null when it is cleared.
     */
    void notify(Object presenter, T value);

    /**
     * The values chosen by the other presenters of the group.
     */
    Set<T> getValuesOfOthers(Object presenter);
}
