/*
 * Declares the path for the individual registrations listing, whose single child is a
 * CadastroIndividualDetailPath named "detail". It also holds the URL parameter name that the
 * presenter uses to read and publish an optional household registration id.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastroindividual.listing;

import br.gov.braretro.presentation.api.behavior.HasBreadCrumb;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPath;
import br.gov.braretro.presenter.impl.listing.HasDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.FichasCdsTitlePathResolver;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastroindividual.detail.CadastroIndividualDetailPath;

import com.obdelix.seriet10.passiveview.ExcludedPaths;
import com.obdelix.seriet10.passiveview.ParameterNameGenerator;
import com.obdelix.seriet10.passiveview.PathConnections;
import com.obdelix.seriet10.passiveview.WebFlowPath;

public class FichaCadastroIndividualListingPath extends ErpBaseListingPath implements HasBreadCrumb, HasDetailPath {
	
	/**
	 * Null until registerChildren runs; getDetailPath returns it as it is.
	 */
	private CadastroIndividualDetailPath detailPath;

	/**
	 * Generated once per path instance, not once per class.
	 * FichaCadastroIndividualListingPresenterImpl uses it in readUrl and publishParameters to
	 * carry the household filter.
	 */
	public String ID_CADASTRO_DOMICILIAR = ParameterNameGenerator.next();
	
	public FichaCadastroIndividualListingPath(String name, WebFlowPath parent) {
		super(name, parent, FichaCadastroIndividualListingPresenterImpl.class);
	}

	@Override
	public String getTitle() {
		return "Cadastros individuais";
	}

	@Override
	protected void registerChildren(PathConnections connections, ExcludedPaths excludedPaths) {
		detailPath = new CadastroIndividualDetailPath("detail", this, new FichasCdsTitlePathResolver());
	}

	@Override
	public CadastroIndividualDetailPath getDetailPath() {
		return detailPath;
	}

	public String getID_CADASTRO_DOMICILIAR() {
		return ID_CADASTRO_DOMICILIAR;
	}
	
}
