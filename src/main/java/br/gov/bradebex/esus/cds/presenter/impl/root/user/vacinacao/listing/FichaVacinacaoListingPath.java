/*
 * Declares the web-flow node for the listing of vaccination fichas. The constructor binds it to
 * FichaVacinacaoListingPresenterImpl, and the title is a fixed text. registerChildren creates the
 * single "detail" child, which getDetailPath then hands out.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.vacinacao.listing;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPath;
import br.gov.braretro.presenter.impl.listing.HasDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.FichasCdsTitlePathResolver;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.vacinacao.detail.master.FichaVacinacaoDetailMasterPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the listing of fichas de vacinação, with the detail of one ficha beneath it.
 */
public class FichaVacinacaoListingPath extends ErpBaseListingPath implements HasBreadCrumb, HasDetailPath {

    /**
     * Null until registerChildren runs, so getDetailPath returns null before then; each run
     * replaces it with a new master path.
     */
    private FichaVacinacaoDetailMasterPath detailPath;

    public FichaVacinacaoListingPath(final String name, final WebFlowPath parent) {
        super(name, parent, FichaVacinacaoListingPresenterImpl.class);
    }

    @Override
    public String getTitle() {
        return "Fichas de vacinação";
    }

    @Override
    protected void registerChildren(final PathConnections connections, final ExcludedPaths excludedPaths) {
        // The child gets this path as its parent, so it sits beneath the listing. Its title
        // wording comes from the resolver passed here.
        detailPath = new FichaVacinacaoDetailMasterPath("detail", this, new FichasCdsTitlePathResolver());
    }

    @Override
    public FichaVacinacaoDetailMasterPath getDetailPath() {
        return detailPath;
    }
}
