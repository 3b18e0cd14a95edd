/*
 * Path of a listing.
 */
package br.gov.braretro.presenter.impl.listing;

import br.gov.braretro.presenter.impl.BasePath;

import com.obdelix.seriet10.passiveview.Presenter;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Adds nothing to BasePath; it bounds the PATH parameter of ErpBaseListingPresenterImpl, whose
 * getUrlDetail casts that path to HasDetailPath.
 */
public abstract class ErpBaseListingPath extends BasePath {

    protected ErpBaseListingPath(String name, WebFlowPath parent, Class<? extends Presenter> presenterClass) {
        super(name, parent, presenterClass);
    }
}
