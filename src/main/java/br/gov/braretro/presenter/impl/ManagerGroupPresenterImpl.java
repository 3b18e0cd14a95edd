/*
 * Group of combo presenters that do not repeat each other's value (the two lotação headers, the
 * CID combos...).
 */
package br.gov.braretro.presenter.impl;

import br.gov.braretro.presentation.api.widget.managerPresenter.ManagerGroupPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ManagerGroupPresenterImpl<T> implements ManagerGroupPresenter<T>, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Members in the order they joined; the contains check skips one already present by equals, so
     * getValuesOfOthers visits each member once.
     */
    private final List<Object> presenters = new ArrayList<Object>();
    /**
     * Keyed by identity, not equals, so two members that are equal by equals still keep separate
     * values; a member with no current value has no entry.
     */
    private final Map<Object, T> values = new IdentityHashMap<Object, T>();

    @Override
    public void addPresenter(Object presenter) {
        if (!presenters.contains(presenter)) {
            presenters.add(presenter);
        }
    }

    @Override
    public void notify(Object presenter, T value) {
        // A null value removes the entry, so this member stops counting in getValuesOfOthers.
        if (value == null) {
            values.remove(presenter);
        } else {
            values.put(presenter, value);
        }
    }

    @Override
    public Set<T> getValuesOfOthers(Object presenter) {
        Set<T> others = new LinkedHashSet<T>();
        for (Object member : presenters) {
            // The identity test leaves out only the asking presenter, and only members registered
            // through addPresenter are visited, so a value notified by an unregistered presenter
            // is never returned; equal values of two members become one set element.
            if (member != presenter && values.containsKey(member)) {
                others.add(values.get(member));
            }
        }
        return others;
    }
}
