package br.gov.bradebex.esus.cds.presentation.api.user.main;

import br.gov.bradebex.esus.EsusMainPresenter;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;

/**
 * Presenter of the CDS main menu, as its view calls it: a click on a menu entry gives its code.
 */
public interface EsusCdsMainPresenter extends EsusMainPresenter {

    /**
     * The code is the one of the menu entry clicked.
     */
    void onActionClicked(int code);

    UserPrincipal getUserData();
}
