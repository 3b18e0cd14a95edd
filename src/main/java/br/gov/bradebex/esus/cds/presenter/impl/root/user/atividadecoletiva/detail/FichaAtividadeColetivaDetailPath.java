package br.gov.bradebex.esus.cds.presenter.impl.root.user.atividadecoletiva.detail;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.TitlePathResolver;

import com.obdelix.seriet10.passiveview.ParameterNameGenerator;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the detail of one ficha de atividade coletiva. A new ficha can be opened as a copy of
 * another: COPY_FROM_ID names the ficha copied and IS_COPY marks the copy, which is titled so.
 */
public class FichaAtividadeColetivaDetailPath extends ErpBaseDetailPath implements HasBreadCrumb {

    /**
     * The parameter names come from ParameterNameGenerator, not from literals, so a URL must be
     * built and read through these constants.
     */
    public static final String COPY_FROM_ID = ParameterNameGenerator.next();

    public static final String IS_COPY = ParameterNameGenerator.next();

    private final TitlePathResolver titlePathResolver;

    /**
     * This stays set until setCopiar(false) is called; while it is true, "Copiar" replaces the
     * mode title whatever the mode.
     */
    private boolean copiar;

    public FichaAtividadeColetivaDetailPath(final String name, final WebFlowPath parent, final TitlePathResolver titlePathResolver) {
        super(name, parent, FichaAtividadeColetivaDetailPresenterImpl.class);
        this.titlePathResolver = titlePathResolver;
    }

    @Override
    public String getTitle() {
        if (copiar) {
            return "Copiar";
        }
        return titlePathResolver.getTitle(getModePathTitle(), "ficha de atividade coletiva");
    }

    public void setCopiar(final boolean copiar) {
        this.copiar = copiar;
    }
}
