/*
 * Path node of the release-notes modal under a parent flow path, passing
 * ReleaseVersaoPresenterImpl as its presenter to BasePath's constructor.
 */
package br.gov.bradebex.esus.release;

import br.gov.braretro.presenter.impl.BasePath;

import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the release-notes modal.
 */
public class ReleaseVersaoPath extends BasePath {

    public ReleaseVersaoPath(final String name, final WebFlowPath parent) {
        super(name, parent, ReleaseVersaoPresenterImpl.class);
    }
}
