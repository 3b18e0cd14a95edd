package br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastrodomiciliar.historico;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPath;

import com.obdelix.seriet10.passiveview.ParameterNameGenerator;
import com.obdelix.seriet10.passiveview.WebFlowPath;

/**
 * Path of the history of the cadastros domiciliares of one household, beneath the detail of its
 * cadastro; UUID_DOMICILIO names the household.
 */
public class FichaCadastroDomiciliarHistoricoListingPath extends ErpBaseListingPath implements HasBreadCrumb {

    /**
     * Static and generated once when the class loads, so every instance shares this parameter
     * name. The presenter reads the household's UUID under it in readUrl.
     */
    public static final String UUID_DOMICILIO = ParameterNameGenerator.next();

    public FichaCadastroDomiciliarHistoricoListingPath(final String name, final WebFlowPath parent) {
        super(name, parent, FichaCadastroDomiciliarHistoricoListingPresenterImpl.class);
    }

    @Override
    public String getTitle() {
        return "Histórico";
    }
}
