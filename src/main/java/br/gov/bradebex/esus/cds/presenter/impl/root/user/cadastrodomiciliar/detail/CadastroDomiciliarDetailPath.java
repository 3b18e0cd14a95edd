package br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastrodomiciliar.detail;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.TitlePathResolver;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastrodomiciliar.historico.FichaCadastroDomiciliarHistoricoListingPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the detail of one cadastro domiciliar, with the history of the household beneath it. The
 * detail opened to update a household (a new cadastro from its last one) is titled so.
 */
public class CadastroDomiciliarDetailPath extends ErpBaseDetailPath implements HasBreadCrumb {

    /**
     * Whether the detail updates a household. One flag under two names: the callers write it as
     * isAtualizar and read it as isAtualizarDomicilio, so it is read and written under both.
     */
    private boolean isAtualizar;

    private final TitlePathResolver titlePathResolver;

    /**
     * This is null until registerChildren runs, and getHistoricoPath returns it as is.
     */
    private FichaCadastroDomiciliarHistoricoListingPath historicoPath;

    public CadastroDomiciliarDetailPath(final String name, final WebFlowPath parent, final TitlePathResolver titlePathResolver) {
        super(name, parent, CadastroDomiciliarDetailPresenterImpl.class);
        this.titlePathResolver = titlePathResolver;
    }

    @Override
    public String getTitle() {
        // "Atualizar" replaces the mode title whatever the mode; the resolver is used only when
        // the flag is false.
        if (isAtualizar) {
            return "Atualizar";
        }
        return titlePathResolver.getTitle(getModePathTitle(), "cadastro domiciliar");
    }

    @Override
    protected void registerChildren(final PathConnections connections, final ExcludedPaths excludedPaths) {
        historicoPath = new FichaCadastroDomiciliarHistoricoListingPath("historico", this);
    }

    public void setIsAtualizar(final boolean isAtualizar) {
        this.isAtualizar = isAtualizar;
    }

    public boolean getIsAtualizar() {
        return isAtualizar;
    }

    /**
     * This writes the same field as setIsAtualizar, so a call under either name replaces whatever
     * the other last set.
     */
    public void setIsAtualizarDomicilio(final boolean isAtualizarDomicilio) {
        this.isAtualizar = isAtualizarDomicilio;
    }

    public boolean getIsAtualizarDomicilio() {
        return isAtualizar;
    }

    public FichaCadastroDomiciliarHistoricoListingPath getHistoricoPath() {
        return historicoPath;
    }
}
