/*
 * Declares the listing node for fichas de procedimentos, bound to its listing presenter. Its one
 * child is the master detail node, which in turn owns the node for each row of a ficha.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.procedimentos.listing;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPath;
import br.gov.braretro.presenter.impl.listing.HasDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.FichasCdsTitlePathResolver;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.procedimentos.detail.master.FichaProcedimentosDetailMasterPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the listing of fichas de procedimentos, with the detail of one ficha beneath it.
 */
public class FichaProcedimentosListingPath extends ErpBaseListingPath implements HasBreadCrumb, HasDetailPath {

    /**
     * Null until registerChildren runs; getDetailPath hands it out as is.
     */
    private FichaProcedimentosDetailMasterPath detailPath;

    public FichaProcedimentosListingPath(final String name, final WebFlowPath parent) {
        super(name, parent, FichaProcedimentosListingPresenterImpl.class);
    }

    @Override
    public String getTitle() {
        return "Fichas de procedimentos";
    }

    @Override
    protected void registerChildren(final PathConnections connections, final ExcludedPaths excludedPaths) {
        // A fresh FichasCdsTitlePathResolver is passed in, so the detail title is built from the
        // detail's mode and its label. Calling this again replaces the node.
        detailPath = new FichaProcedimentosDetailMasterPath("detail", this, new FichasCdsTitlePathResolver());
    }

    @Override
    public FichaProcedimentosDetailMasterPath getDetailPath() {
        return detailPath;
    }
}
