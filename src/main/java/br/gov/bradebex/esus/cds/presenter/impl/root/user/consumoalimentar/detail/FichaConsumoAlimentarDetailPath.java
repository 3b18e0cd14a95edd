/*
 * Defines the navigation node for one ficha de consumo alimentar and links it to its detail
 * presenter. Its breadcrumb title is built by the resolver that the listing node passes in.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.consumoalimentar.detail;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.TitlePathResolver;

import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the detail of one ficha de consumo alimentar.
 */
public class FichaConsumoAlimentarDetailPath extends ErpBaseDetailPath implements HasBreadCrumb {

    private final TitlePathResolver titlePathResolver;

    public FichaConsumoAlimentarDetailPath(final String name, final WebFlowPath parent, final TitlePathResolver titlePathResolver) {
        super(name, parent, FichaConsumoAlimentarDetailPresenterImpl.class);
        this.titlePathResolver = titlePathResolver;
    }

    @Override
    public String getTitle() {
        // Only the label is fixed here; the mode part comes from the base path.
        return titlePathResolver.getTitle(getModePathTitle(), "ficha de consumo alimentar");
    }
}
