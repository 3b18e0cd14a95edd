package br.gov.bradebex.esus;

import com.obdelix.seriet10.passiveview.Presenter;

/**
 * Presenter of the application's root path, which shows the user frame.
 */
public interface EsusRootPresenter extends Presenter {
}
