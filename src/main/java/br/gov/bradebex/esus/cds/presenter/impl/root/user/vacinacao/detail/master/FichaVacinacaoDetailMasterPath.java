package br.gov.bradebex.esus.cds.presenter.impl.root.user.vacinacao.detail.master;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.braretro.presenter.impl.listing.HasDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.TitlePathResolver;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.vacinacao.detail.child.FichaVacinacaoDetailChildPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.ParameterNameGenerator;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the detail of one ficha de vacinação, with the detail of its child rows beneath it.
 */
public class FichaVacinacaoDetailMasterPath extends ErpBaseDetailPath implements HasBreadCrumb, HasDetailPath {

    /**
     * Set when the ficha is opened to be rectified: its identifiers are cleared so that saving it
     * gives a new ficha in place of the original.
     */
    public static final String SHOULD_CLEAR_IDENTIFIERS = ParameterNameGenerator.next();

    /**
     * Fixed at construction. FichaVacinacaoListingPath passes a FichasCdsTitlePathResolver.
     */
    private final TitlePathResolver titlePathResolver;

    private FichaVacinacaoDetailChildPath detailPath;

    public FichaVacinacaoDetailMasterPath(final String name, final WebFlowPath parent, final TitlePathResolver titlePathResolver) {
        super(name, parent, FichaVacinacaoDetailMasterPresenterImpl.class);
        this.titlePathResolver = titlePathResolver;
    }

    @Override
    public String getTitle() {
        // The resolver joins the mode's title with "ficha de vacinação", and the final wording is
        // the resolver's.
        return titlePathResolver.getTitle(getModePathTitle(), "ficha de vacinação");
    }

    @Override
    protected void registerChildren(final PathConnections connections, final ExcludedPaths excludedPaths) {
        // Child rows sit under the name "child". The field stays null before registerChildren and
        // is replaced on each call.
        detailPath = new FichaVacinacaoDetailChildPath("child", this);
    }

    @Override
    public FichaVacinacaoDetailChildPath getDetailPath() {
        return detailPath;
    }
}
