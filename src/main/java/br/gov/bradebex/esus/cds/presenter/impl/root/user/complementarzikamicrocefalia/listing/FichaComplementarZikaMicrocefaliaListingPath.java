/*
 * Declares the listing node for Zika / microcefalia fichas, bound to its listing presenter. A
 * single child detail node named "detail" is created when children are registered, and
 * getDetailPath exposes it for moving from a row to its ficha. The listing title is a constant,
 * while the detail's title is built by a FichasCdsTitlePathResolver.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.complementarzikamicrocefalia.listing;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPath;
import br.gov.braretro.presenter.impl.listing.HasDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.FichasCdsTitlePathResolver;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.complementarzikamicrocefalia.detail.FichaComplementarZikaMicrocefaliaDetailPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the listing of fichas complementares Zika / microcefalia, with the detail of one ficha
 * beneath it.
 */
public class FichaComplementarZikaMicrocefaliaListingPath extends ErpBaseListingPath implements HasBreadCrumb, HasDetailPath {

    /**
     * Stays null until registerChildren runs, so getDetailPath returns null if it is called
     * earlier.
     */
    private FichaComplementarZikaMicrocefaliaDetailPath detailPath;

    public FichaComplementarZikaMicrocefaliaListingPath(final String name, final WebFlowPath parent) {
        super(name, parent, FichaComplementarZikaMicrocefaliaListingPresenterImpl.class);
    }

    @Override
    public String getTitle() {
        return "Fichas complementares - Síndrome neurológica por Zika / Microcefalia";
    }

    @Override
    protected void registerChildren(final PathConnections connections, final ExcludedPaths excludedPaths) {
        // Passing this as parent nests the detail node under the listing. Each call builds a fresh
        // resolver and replaces any earlier detail node.
        detailPath = new FichaComplementarZikaMicrocefaliaDetailPath("detail", this, new FichasCdsTitlePathResolver());
    }

    @Override
    public FichaComplementarZikaMicrocefaliaDetailPath getDetailPath() {
        return detailPath;
    }
}
