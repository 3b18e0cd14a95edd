package br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentodomiciliar.detail.child;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;

import com.obdelix.seriet10.passiveview.ParameterNameGenerator;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the detail of one child row of a ficha de atendimento domiciliar; its ID is the row's
 * index in the ficha.
 */
public class FichaAtendimentoDomiciliarDetailChildPath extends ErpBaseDetailPath implements HasBreadCrumb {

    /**
     * Transport facts of the ficha being viewed, which the master passes to the row it opens.
     */
    public final String IS_FICHA_A_PARTIR_VERSAO_TRANSPORTE_620 = ParameterNameGenerator.next();
    /**
     * Each name comes from ParameterNameGenerator.next() when this path is constructed. The
     * presenter must read the names from this path object, never from fixed strings.
     */
    public final String IS_FICHA_IMPORTADA = ParameterNameGenerator.next();

    public FichaAtendimentoDomiciliarDetailChildPath(final String name, final WebFlowPath parent) {
        super(name, parent, FichaAtendimentoDomiciliarDetailChildPresenterImpl.class);
    }

    @Override
    public String getTitle() {
        // The title is only the mode's title, with no ficha name in it.
        return getModePathTitle();
    }
}
