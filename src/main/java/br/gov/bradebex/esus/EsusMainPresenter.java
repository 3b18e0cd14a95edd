package br.gov.bradebex.esus;

import com.obdelix.seriet10.passiveview.Presenter;

/**
 * Presenter of a main menu under which the fichas open: it knows the município of the signed-in
 * user's access, to which the fichas' lookups are limited.
 */
public interface EsusMainPresenter extends Presenter {

    /**
     * A Long, so comparisons between ids must use equals, not ==.
     */
    Long getMunicipioId();
}
