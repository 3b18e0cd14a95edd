/*
 * Defines a navigation path for an individual registration's detail screen, bound to
 * CadastroIndividualDetailPresenterImpl. Its title depends on an update flag: a fixed "Atualizar"
 * label when the flag is set, otherwise a title the injected TitlePathResolver builds. The path
 * creates a history listing child and exposes that child, the resolver and the flag to callers.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastroindividual.detail;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.TitlePathResolver;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastroindividual.historico.FichaCadastroIndividualHistoricoListingPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.ParameterNameGenerator;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

public class CadastroIndividualDetailPath extends ErpBaseDetailPath implements HasBreadCrumb {

    public static final String IS_ATUALIZAR_CIDADAO = "isAtualizarCidadao";

    public static final String UUID_INDIVIDUAL = "uuidCadastroIndividual";

    /**
     * Unlike the two literal parameter names, this one comes from ParameterNameGenerator.next(),
     * called once when the class loads.
     */
    public static final String UUID_GRUPO = ParameterNameGenerator.next();

    /**
     * Starts false, so getTitle uses the resolver until setIsAtualizar(true). It must stay
     * non-null because getTitle unboxes it.
     */
    private Boolean isAtualizar = false;

    private TitlePathResolver titlePathResolver;

    private FichaCadastroIndividualHistoricoListingPath historicoPath;

    public CadastroIndividualDetailPath(final String name, final WebFlowPath parent, final TitlePathResolver titlePathResolver) {
        super(name, parent, CadastroIndividualDetailPresenterImpl.class);
        this.titlePathResolver = titlePathResolver;
    }

    @Override
    public String getTitle() {
        if (isAtualizar) {
            return "Atualizar";
        } else {
            // The resolver receives the inherited mode title together with the fixed subject
            // "cadastro individual".
            return titlePathResolver.getTitle(super.getModePathTitle(), "cadastro individual");
        }
    }

    @Override
    protected void registerChildren(final PathConnections connections, final ExcludedPaths excludedPaths) {
        // The child is assigned only here, so getHistoricoPath returns null until registerChildren
        // has run.
        historicoPath = new FichaCadastroIndividualHistoricoListingPath("historico", this);
    }

    public void setIsAtualizar(final Boolean isAtualizar) {
        this.isAtualizar = isAtualizar;
    }

    public Boolean getIsAtualizar() {
        return isAtualizar;
    }

    public TitlePathResolver getTitlePathResolver() {
        return titlePathResolver;
    }

    public FichaCadastroIndividualHistoricoListingPath getHistoricoPath() {
        return historicoPath;
    }

}
