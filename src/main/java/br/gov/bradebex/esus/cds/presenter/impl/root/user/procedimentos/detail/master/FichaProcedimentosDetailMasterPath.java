/*
 * Declares the node for one ficha de procedimentos, tied to its master presenter. A child node for
 * the ficha's rows is created when children are registered. The breadcrumb title comes from the
 * injected resolver, while the child node's title is only its mode title.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.procedimentos.detail.master;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.braretro.presenter.impl.listing.HasDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.TitlePathResolver;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.procedimentos.detail.child.FichaProcedimentosDetailChildPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the detail of one ficha de procedimentos, with the detail of its child rows beneath it.
 */
public class FichaProcedimentosDetailMasterPath extends ErpBaseDetailPath implements HasBreadCrumb, HasDetailPath {

    /**
     * Supplied by the listing node. getTitle calls it unconditionally, so a null resolver would
     * fail there.
     */
    private final TitlePathResolver titlePathResolver;

    private FichaProcedimentosDetailChildPath detailPath;

    public FichaProcedimentosDetailMasterPath(final String name, final WebFlowPath parent, final TitlePathResolver titlePathResolver) {
        super(name, parent, FichaProcedimentosDetailMasterPresenterImpl.class);
        this.titlePathResolver = titlePathResolver;
    }

    @Override
    public String getTitle() {
        return titlePathResolver.getTitle(getModePathTitle(), "ficha de procedimentos");
    }

    @Override
    protected void registerChildren(final PathConnections connections, final ExcludedPaths excludedPaths) {
        // The child is named "child" and gets no resolver. detailPath stays null until this runs.
        detailPath = new FichaProcedimentosDetailChildPath("child", this);
    }

    @Override
    public FichaProcedimentosDetailChildPath getDetailPath() {
        return detailPath;
    }
}
