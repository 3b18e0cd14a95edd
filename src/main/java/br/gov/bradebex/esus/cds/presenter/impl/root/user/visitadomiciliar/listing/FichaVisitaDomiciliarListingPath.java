/*
 * Declares the top node of the home-visit ficha listing, bound to
 * FichaVisitaDomiciliarListingPresenterImpl with a fixed title. registerChildren creates its one
 * "detail" child, a master path whose titles come from a FichasCdsTitlePathResolver, and
 * getDetailPath returns it.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.visitadomiciliar.listing;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPath;
import br.gov.braretro.presenter.impl.listing.HasDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.FichasCdsTitlePathResolver;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.visitadomiciliar.detail.master.FichaVisitaDomiciliarDetailMasterPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the listing of fichas de visita domiciliar, with the detail of one ficha beneath it.
 */
public class FichaVisitaDomiciliarListingPath extends ErpBaseListingPath implements HasBreadCrumb, HasDetailPath {

    /**
     * Null until registerChildren runs, so getDetailPath returns null before then.
     */
    private FichaVisitaDomiciliarDetailMasterPath detailPath;

    public FichaVisitaDomiciliarListingPath(final String name, final WebFlowPath parent) {
        super(name, parent, FichaVisitaDomiciliarListingPresenterImpl.class);
    }

    @Override
    public String getTitle() {
        return "Fichas de visita domiciliar";
    }

    @Override
    protected void registerChildren(final PathConnections connections, final ExcludedPaths excludedPaths) {
        // The master path registers its own "child" path in turn, which gives three levels:
        // listing, ficha detail and child row.
        detailPath = new FichaVisitaDomiciliarDetailMasterPath("detail", this, new FichasCdsTitlePathResolver());
    }

    @Override
    public FichaVisitaDomiciliarDetailMasterPath getDetailPath() {
        return detailPath;
    }
}
