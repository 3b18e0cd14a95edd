/*
 * Declares the navigation path for the individual-registration history listing, which has no child
 * paths and shows "Histórico" in the breadcrumb.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastroindividual.historico;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.ParameterNameGenerator;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

public class FichaCadastroIndividualHistoricoListingPath extends ErpBaseListingPath implements HasBreadCrumb {

	/**
	 * URL parameter name for the group UUID. Being static, it is generated once per class load,
	 * and the history presenter's readUrl uses it to filter rows.
	 */
	public static final String UUID_GRUPO = ParameterNameGenerator.next();
	
	public FichaCadastroIndividualHistoricoListingPath(String name, WebFlowPath parent) {
		super(name, parent, FichaCadastroIndividualHistoricoListingPresenterImpl.class);
	}

	@Override
	protected void registerChildren(PathConnections connections, ExcludedPaths excludedPaths) {
	}

	@Override
	public String getTitle() {
		return "Histórico";
	}
	
}
