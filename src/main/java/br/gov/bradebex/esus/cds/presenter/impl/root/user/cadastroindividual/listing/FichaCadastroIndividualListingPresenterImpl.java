/*
 * Lists individual registrations for the current municipality, optionally narrowed to one
 * household. readUrl captures the household id and publishParameters writes it back, so the filter
 * survives URL round trips. checkParentPresenters caches the CDS main presenter, which loadPageDTO
 * and getViewParameters later read the municipality from. Rows can be viewed, deleted through the
 * service, or reopened in append mode to update the citizen.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastroindividual.listing;

import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.presenter.impl.binder.converter.DateStringUrlConverter;
import br.gov.braretro.presenter.impl.binder.converter.UrlConverter;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.braretro.presenter.impl.listing.ErpBaseListingPresenterImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MFichaCadastroIndividualPageSeletor;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.listing.FichaCadastroIndividualListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.listing.FichaCadastroIndividualListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.listing.FichaCadastroIndividualListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.listing.FichaCadastroIndividualListingViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastroindividual.detail.CadastroIndividualDetailPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroIndividualRowActionHandler;
import br.gov.bradebex.esus.cds.services.api.FichaCadastroIndividualService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class FichaCadastroIndividualListingPresenterImpl
		extends ErpBaseListingPresenterImpl<FichaCadastroIndividualRowItem, FichaCadastroIndividualListingKey, FichaCadastroIndividualPageSeletor, FichaCadastroIndividualListingView, FichaCadastroIndividualListingPath, FichaCadastroIndividualListingViewParameters, FichaCadastroIndividualRowActionHandler.FichaCadastroIndividualRowAction>
		implements FichaCadastroIndividualListingPresenter {

	private static final Logger logger = LoggerFactory.getLogger(FichaCadastroIndividualListingPresenterImpl.class);

	@Autowired
	private FichaCadastroIndividualService service;

	/**
	 * Assigned in checkParentPresenters. loadPageDTO and getViewParameters dereference it, so that
	 * call must run first or they throw NullPointerException.
	 */
	private EsusCdsMainPresenterImpl cdsMainPresenter;
	/**
	 * Household registration id from the URL, or null when the parameter is absent. Null turns
	 * families mode off and leaves the enviado value as the base class prepared it.
	 */
	private Long codCadastroDomiciliar;

	public FichaCadastroIndividualListingPresenterImpl(Application app, FichaCadastroIndividualListingPath path) {
		super(app, path);
	}

	@Override
	protected void attachUrlParameters() {
		super.attachUrlParameters();
		urlBinder.bind(MFichaCadastroIndividualPageSeletor.meta.dataNascimento, (UrlConverter) new DateStringUrlConverter());
	}

	@Override
	protected boolean checkParentPresenters(WebFlowURL url) {
		cdsMainPresenter = app.getPresenter(EsusCdsMainPresenterImpl.class);
		return super.checkParentPresenters(url);
	}

	@Override
	public void updateCidadao(FichaCadastroIndividualRowItem row) {
		// Proceeds for active rows and for inactive rows flagged with an inactivation error. For
		// example, an inactive row with no error flag does nothing, while an active row proceeds
		// whatever its error flag is.
		if (!row.getStatusInativo() || row.getStatusErroInativacao()) {
			try {
				// getUrlDetail is given a null row. The record is identified instead by
				// uuidCadastroIndividual, taken from the row's origin form UUID, and
				// isAtualizarCidadao marks the request as an update.
				WebFlowURL url = getUrlDetail(null);
				if (url.getPath() instanceof ErpBaseDetailPath) {
					url.setParameter(((ErpBaseDetailPath) url.getPath()).READ_ONLY,
							false);
					url.setParameter(((ErpBaseDetailPath) url.getPath()).MODE_PATH,
							ModePath.APPEND.ordinal());
					url.setParameter("isAtualizarCidadao", true);
					url.setParameter("uuidCadastroIndividual", row.getUuidFichaOrigem());
				}
				app.go(url);
			} catch (Exception e) {
				view.notifyUnexpected(e);
			}
		}
	}

	@Override
	public void visualize(FichaCadastroIndividualRowItem row) {
		try {
			WebFlowURL url = getUrlDetail(row);
			// Mode parameters are added only when the detail path is an ErpBaseDetailPath;
			// otherwise the URL is followed exactly as getUrlDetail built it.
			if (url.getPath() instanceof ErpBaseDetailPath) {
				url.setParameter(((ErpBaseDetailPath) url.getPath()).READ_ONLY, true);
				url.setParameter(((ErpBaseDetailPath) url.getPath()).MODE_PATH,
						ModePath.VISUALIZE.ordinal());
				url.setParameter(CadastroIndividualDetailPath.UUID_GRUPO, row.getUuidGrupo());
			}
			app.go(url);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			view.notifyUnexpected(e);
		}
	}

	@Override
	protected void prepareKey(FichaCadastroIndividualListingKey key) {
		super.prepareKey(key);
		// After the base preparation, a household filter overrides any sent-status value by
		// setting it to null.
		if (codCadastroDomiciliar != null) {
			key.getSeletor().setEnviado(null);
		}
	}

	@Override
	protected PageDTO<FichaCadastroIndividualRowItem> loadPageDTO() throws T10Exception {
		// Both values are written on every load, so a null codCadastroDomiciliar also replaces any
		// household id set earlier.
		currentKey.getSeletor().setMunicipioId(cdsMainPresenter.getMunicipioId());
		currentKey.getSeletor().setCodCadastroDomiciliar(codCadastroDomiciliar);
		return service.getPage(currentKey.getSeletor());
	}

	@Override
	protected void doDelete(FichaCadastroIndividualRowItem row) throws T10Exception, NotAuthorizedException {
		service.delete(row.getId());
	}

	@Override
	protected FichaCadastroIndividualListingViewParameters getViewParameters() throws Exception {
		FichaCadastroIndividualListingViewParameters viewParameters = super.getViewParameters();
		// familiasMode follows the household filter. erroInativacao asks the service whether the
		// municipality has any form with an inactivation error, which costs a service call each
		// time the view parameters are built.
		viewParameters.setFamiliasMode(codCadastroDomiciliar != null);
		viewParameters.setErroInativacao(service.haveFichaErroInativacao(cdsMainPresenter.getMunicipioId()));
		return viewParameters;
	}

	@Override
	protected RowActionHandler<FichaCadastroIndividualRowActionHandler.FichaCadastroIndividualRowAction> getHandler() {
		return new FichaCadastroIndividualRowActionHandler();
	}

	@Override
	public boolean readUrl(WebFlowURL url) throws Exception {
		// Read before super.readUrl, so the field already holds this URL's value (null when
		// absent) when the base class handles the rest.
		codCadastroDomiciliar = url.getParameterAsLong(getPath().ID_CADASTRO_DOMICILIAR, null);
		return super.readUrl(url);
	}

	@Override
	public void publishParameters(WebFlowURL url) {
		// Writes the household id back, including null, so URLs built from this listing keep the
		// same household filter.
		url.setParameter(getPath().ID_CADASTRO_DOMICILIAR, codCadastroDomiciliar);
		super.publishParameters(url);
	}

}
