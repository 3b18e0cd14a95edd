/*
 * Declares the navigation path for the list of dental-attendance fichas, with a fixed title.
 * Beneath it, it builds the master detail path named "detail" and gives that path a new
 * FichasCdsTitlePathResolver for its titles.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentoodontologico.listing;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPath;
import br.gov.braretro.presenter.impl.listing.HasDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.FichasCdsTitlePathResolver;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentoodontologico.detail.master.FichaAtendimentoOdontologicoDetailMasterPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the listing of fichas de atendimento odontológico, with the detail of one ficha beneath
 * it.
 */
public class FichaAtendimentoOdontologicoListingPath extends ErpBaseListingPath implements HasBreadCrumb, HasDetailPath {

    private FichaAtendimentoOdontologicoDetailMasterPath detailPath;

    public FichaAtendimentoOdontologicoListingPath(final String name, final WebFlowPath parent) {
        super(name, parent, FichaAtendimentoOdontologicoListingPresenterImpl.class);
    }

    @Override
    public String getTitle() {
        return "Fichas de atendimento odontológico";
    }

    @Override
    protected void registerChildren(final PathConnections connections, final ExcludedPaths excludedPaths) {
        // getDetailPath returns null until registerChildren runs, and each run builds a new master
        // path and resolver that replace the previous ones.
        detailPath = new FichaAtendimentoOdontologicoDetailMasterPath("detail", this, new FichasCdsTitlePathResolver());
    }

    @Override
    public FichaAtendimentoOdontologicoDetailMasterPath getDetailPath() {
        return detailPath;
    }
}
