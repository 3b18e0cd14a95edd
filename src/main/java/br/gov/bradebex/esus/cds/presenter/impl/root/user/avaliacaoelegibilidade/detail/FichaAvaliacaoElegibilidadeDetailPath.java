/*
 * Detail path of one avaliação de elegibilidade, opened by
 * FichaAvaliacaoElegibilidadeDetailPresenterImpl. Its title comes from the resolver given at
 * construction, which combines the current mode path's title with the fixed label.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.avaliacaoelegibilidade.detail;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.TitlePathResolver;

import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the detail of one avaliação de elegibilidade.
 */
public class FichaAvaliacaoElegibilidadeDetailPath extends ErpBaseDetailPath implements HasBreadCrumb {

    /**
     * Given by the constructor; the listing path in this module passes a new
     * FichasCdsTitlePathResolver.
     */
    private final TitlePathResolver titlePathResolver;

    public FichaAvaliacaoElegibilidadeDetailPath(final String name, final WebFlowPath parent, final TitlePathResolver titlePathResolver) {
        super(name, parent, FichaAvaliacaoElegibilidadeDetailPresenterImpl.class);
        this.titlePathResolver = titlePathResolver;
    }

    @Override
    public String getTitle() {
        // The title is computed again on each call, so it follows the mode path's current title.
        return titlePathResolver.getTitle(getModePathTitle(), "avaliação de elegibilidade");
    }
}
