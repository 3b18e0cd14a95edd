/*
 * Defines the listing path of fichas de atividade coletiva, which opens
 * FichaAtividadeColetivaListingPresenterImpl and has a fixed title. registerChildren builds its
 * single detail child, named "detail" and given a new FichasCdsTitlePathResolver, and
 * getDetailPath hands that child out.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.atividadecoletiva.listing;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPath;
import br.gov.braretro.presenter.impl.listing.HasDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.FichasCdsTitlePathResolver;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.atividadecoletiva.detail.FichaAtividadeColetivaDetailPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the listing of fichas de atividade coletiva, with the detail of one ficha beneath it.
 */
public class FichaAtividadeColetivaListingPath extends ErpBaseListingPath implements HasBreadCrumb, HasDetailPath {

    /**
     * Assigned only in registerChildren; getDetailPath returns null until that has run.
     */
    private FichaAtividadeColetivaDetailPath detailPath;

    public FichaAtividadeColetivaListingPath(final String name, final WebFlowPath parent) {
        super(name, parent, FichaAtividadeColetivaListingPresenterImpl.class);
    }

    @Override
    public String getTitle() {
        return "Fichas de atividade coletiva";
    }

    @Override
    protected void registerChildren(final PathConnections connections, final ExcludedPaths excludedPaths) {
        // The child takes this path as its parent; connections and excludedPaths are not
        // consulted, and each registration makes a fresh resolver.
        detailPath = new FichaAtividadeColetivaDetailPath("detail", this, new FichasCdsTitlePathResolver());
    }

    @Override
    public FichaAtividadeColetivaDetailPath getDetailPath() {
        return detailPath;
    }
}
