/*
 * Declares the navigation path for viewing one individual-attendance ficha. Its title comes from
 * the injected TitlePathResolver, given the current mode's title and the fixed noun. It registers
 * a single child path named "child" for the ficha's rows, which getDetailPath hands out.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentoindividual.detail.master;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.braretro.presenter.impl.listing.HasDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.TitlePathResolver;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentoindividual.detail.child.FichaAtendimentoIndividualDetailChildPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the detail of one ficha de atendimento individual, with the detail of its child rows
 * beneath it.
 */
public class FichaAtendimentoIndividualDetailMasterPath extends ErpBaseDetailPath implements HasBreadCrumb, HasDetailPath {

    private final TitlePathResolver titlePathResolver;

    private FichaAtendimentoIndividualDetailChildPath detailPath;

    /**
     * The presenter class is bound to this path here, and the resolver is kept so getTitle can
     * combine it with the mode title of the moment.
     */
    public FichaAtendimentoIndividualDetailMasterPath(final String name, final WebFlowPath parent, final TitlePathResolver titlePathResolver) {
        super(name, parent, FichaAtendimentoIndividualDetailMasterPresenterImpl.class);
        this.titlePathResolver = titlePathResolver;
    }

    @Override
    public String getTitle() {
        return titlePathResolver.getTitle(getModePathTitle(), "ficha de atendimento individual");
    }

    @Override
    protected void registerChildren(final PathConnections connections, final ExcludedPaths excludedPaths) {
        // detailPath is null until registerChildren runs, and each run replaces it with a fresh
        // child path whose parent is this path.
        detailPath = new FichaAtendimentoIndividualDetailChildPath("child", this);
    }

    @Override
    public FichaAtendimentoIndividualDetailChildPath getDetailPath() {
        return detailPath;
    }
}
