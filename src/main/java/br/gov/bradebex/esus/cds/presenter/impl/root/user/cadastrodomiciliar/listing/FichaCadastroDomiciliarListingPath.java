/*
 * Defines the listing path of cadastros domiciliares, which opens
 * FichaCadastroDomiciliarListingPresenterImpl and has a fixed title. registerChildren builds the
 * single CadastroDomiciliarDetailPath child, named "detail" and given a new
 * FichasCdsTitlePathResolver, and getDetailPath returns it.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastrodomiciliar.listing;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPath;
import br.gov.braretro.presenter.impl.listing.HasDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.FichasCdsTitlePathResolver;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastrodomiciliar.detail.CadastroDomiciliarDetailPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the listing of cadastros domiciliares, with the detail of one ficha beneath it.
 */
public class FichaCadastroDomiciliarListingPath extends ErpBaseListingPath implements HasBreadCrumb, HasDetailPath {

    /**
     * Assigned only in registerChildren; getDetailPath returns null until then.
     */
    private CadastroDomiciliarDetailPath detailPath;

    public FichaCadastroDomiciliarListingPath(final String name, final WebFlowPath parent) {
        super(name, parent, FichaCadastroDomiciliarListingPresenterImpl.class);
    }

    @Override
    public String getTitle() {
        return "Cadastros domiciliares";
    }

    @Override
    protected void registerChildren(final PathConnections connections, final ExcludedPaths excludedPaths) {
        // The child takes this path as its parent, and it in turn registers the history listing
        // beneath itself; connections and excludedPaths are not consulted.
        detailPath = new CadastroDomiciliarDetailPath("detail", this, new FichasCdsTitlePathResolver());
    }

    @Override
    public CadastroDomiciliarDetailPath getDetailPath() {
        return detailPath;
    }
}
