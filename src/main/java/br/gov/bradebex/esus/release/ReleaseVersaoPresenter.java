package br.gov.bradebex.esus.release;

import com.obdelix.seriet10.passiveview.Presenter;

/**
 * Presenter of the release-notes modal, as its view calls it.
 */
public interface ReleaseVersaoPresenter extends Presenter {
}
