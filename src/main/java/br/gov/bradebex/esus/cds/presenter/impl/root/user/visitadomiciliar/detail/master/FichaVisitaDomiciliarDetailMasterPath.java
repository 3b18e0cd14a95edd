/*
 * Defines the master detail node of a home-visit ficha. It binds
 * FichaVisitaDomiciliarDetailMasterPresenterImpl and builds its title from the mode title through
 * the injected resolver. It registers one child path, named "child", which getDetailPath returns.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.visitadomiciliar.detail.master;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.braretro.presenter.impl.listing.HasDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.TitlePathResolver;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.visitadomiciliar.detail.child.FichaVisitaDomiciliarDetailChildPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the detail of one ficha de visita domiciliar, with the detail of its child rows beneath
 * it.
 */
public class FichaVisitaDomiciliarDetailMasterPath extends ErpBaseDetailPath implements HasBreadCrumb, HasDetailPath {

    /**
     * Supplied by the parent path; the home-visit listing passes a FichasCdsTitlePathResolver.
     */
    private final TitlePathResolver titlePathResolver;

    /**
     * Null until registerChildren runs.
     */
    private FichaVisitaDomiciliarDetailChildPath detailPath;

    public FichaVisitaDomiciliarDetailMasterPath(final String name, final WebFlowPath parent, final TitlePathResolver titlePathResolver) {
        super(name, parent, FichaVisitaDomiciliarDetailMasterPresenterImpl.class);
        this.titlePathResolver = titlePathResolver;
    }

    @Override
    public String getTitle() {
        // The mode title and the fixed ficha name both go to the resolver, which decides the final
        // wording shown.
        return titlePathResolver.getTitle(getModePathTitle(), "ficha de visita domiciliar");
    }

    @Override
    protected void registerChildren(final PathConnections connections, final ExcludedPaths excludedPaths) {
        detailPath = new FichaVisitaDomiciliarDetailChildPath("child", this);
    }

    @Override
    public FichaVisitaDomiciliarDetailChildPath getDetailPath() {
        return detailPath;
    }
}
