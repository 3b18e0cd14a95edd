package br.gov.bradebex.esus.cds.presenter.impl.root.user.procedimentos.detail.child;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;

import com.obdelix.seriet10.passiveview.ParameterNameGenerator;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the detail of one child row of a ficha de procedimentos; its ID is the row's index in
 * the ficha.
 */
public class FichaProcedimentosDetailChildPath extends ErpBaseDetailPath implements HasBreadCrumb {

    /**
     * Whether the CBO of the ficha's header is an ACS one, as the master saw it when it opened the
     * row.
     */
    public final String IS_ACS = ParameterNameGenerator.next();

    public FichaProcedimentosDetailChildPath(final String name, final WebFlowPath parent) {
        super(name, parent, FichaProcedimentosDetailChildPresenterImpl.class);
    }

    @Override
    public String getTitle() {
        // The title is the mode's title alone, without the resolver that the master and the
        // listings use.
        return getModePathTitle();
    }
}
