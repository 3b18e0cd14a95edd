/*
 * Defines the listing path of avaliações de elegibilidade, which opens
 * FichaAvaliacaoElegibilidadeListingPresenterImpl and has a fixed title. registerChildren builds
 * the single detail child, named "detail" and given a new FichasCdsTitlePathResolver, and
 * getDetailPath returns it.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.avaliacaoelegibilidade.listing;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPath;
import br.gov.braretro.presenter.impl.listing.HasDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.FichasCdsTitlePathResolver;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.avaliacaoelegibilidade.detail.FichaAvaliacaoElegibilidadeDetailPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the listing of avaliações de elegibilidade, with the detail of one ficha beneath it.
 */
public class FichaAvaliacaoElegibilidadeListingPath extends ErpBaseListingPath implements HasBreadCrumb, HasDetailPath {

    /**
     * Assigned only in registerChildren, so getDetailPath returns null until that has run.
     */
    private FichaAvaliacaoElegibilidadeDetailPath detailPath;

    public FichaAvaliacaoElegibilidadeListingPath(final String name, final WebFlowPath parent) {
        super(name, parent, FichaAvaliacaoElegibilidadeListingPresenterImpl.class);
    }

    @Override
    public String getTitle() {
        return "Avaliações de elegibilidade";
    }

    @Override
    protected void registerChildren(final PathConnections connections, final ExcludedPaths excludedPaths) {
        // The child takes this path as its parent; connections and excludedPaths are not
        // consulted, and a fresh resolver is made on each registration.
        detailPath = new FichaAvaliacaoElegibilidadeDetailPath("detail", this, new FichasCdsTitlePathResolver());
    }

    @Override
    public FichaAvaliacaoElegibilidadeDetailPath getDetailPath() {
        return detailPath;
    }
}
