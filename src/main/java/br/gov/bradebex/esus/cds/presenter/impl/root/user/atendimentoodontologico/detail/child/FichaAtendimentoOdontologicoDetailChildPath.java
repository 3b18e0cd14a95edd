package br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentoodontologico.detail.child;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;

import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the detail of one child row of a ficha de atendimento odontológico; its ID is the row's
 * index in the ficha.
 */
public class FichaAtendimentoOdontologicoDetailChildPath extends ErpBaseDetailPath implements HasBreadCrumb {

    public FichaAtendimentoOdontologicoDetailChildPath(final String name, final WebFlowPath parent) {
        super(name, parent, FichaAtendimentoOdontologicoDetailChildPresenterImpl.class);
    }

    /**
     * Unlike the master and listing paths, no resolver is used: the title is the mode's alone,
     * since this path is registered beneath the ficha's detail path.
     */
    @Override
    public String getTitle() {
        return getModePathTitle();
    }
}
