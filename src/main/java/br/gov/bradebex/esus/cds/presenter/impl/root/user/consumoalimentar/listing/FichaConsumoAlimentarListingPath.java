/*
 * Declares the listing node for fichas de consumo alimentar, bound to its listing presenter. One
 * child detail node is created during child registration and exposed through getDetailPath for
 * moving from a row to its ficha.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.consumoalimentar.listing;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPath;
import br.gov.braretro.presenter.impl.listing.HasDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.FichasCdsTitlePathResolver;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.consumoalimentar.detail.FichaConsumoAlimentarDetailPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the listing of fichas de consumo alimentar, with the detail of one ficha beneath it.
 */
public class FichaConsumoAlimentarListingPath extends ErpBaseListingPath implements HasBreadCrumb, HasDetailPath {

    /**
     * Null until registerChildren runs, so getDetailPath returns null before that.
     */
    private FichaConsumoAlimentarDetailPath detailPath;

    public FichaConsumoAlimentarListingPath(final String name, final WebFlowPath parent) {
        super(name, parent, FichaConsumoAlimentarListingPresenterImpl.class);
    }

    @Override
    public String getTitle() {
        return "Fichas de consumo alimentar";
    }

    @Override
    protected void registerChildren(final PathConnections connections, final ExcludedPaths excludedPaths) {
        // Each call makes a fresh FichasCdsTitlePathResolver and replaces any earlier detail node.
        // The child is always named "detail".
        detailPath = new FichaConsumoAlimentarDetailPath("detail", this, new FichasCdsTitlePathResolver());
    }

    @Override
    public FichaConsumoAlimentarDetailPath getDetailPath() {
        return detailPath;
    }
}
