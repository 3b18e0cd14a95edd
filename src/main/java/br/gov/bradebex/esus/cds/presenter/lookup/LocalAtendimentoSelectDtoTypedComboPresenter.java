/*
 * Feeds the place-of-attendance combo. Each lookup builds a BasePageSeletor from the typed query
 * and page bounds and asks the individual-attendance service for that page, passing along the
 * restriction flag fixed at construction.
 */
package br.gov.bradebex.esus.cds.presenter.lookup;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.bradebex.esus.cds.services.api.FichaAtendimentoIndividualService;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;

import javax.ejb.EsusAutowired;

/**
 * Combo of places of attendance, by the typed name. apenasAtencaoBasica leaves out the hospital
 * and emergency places, which only some fichas record.
 */
public class LocalAtendimentoSelectDtoTypedComboPresenter extends BaseTypedComboPresenter<LocalAtendimentoSelectDto> {

	@EsusAutowired
	private FichaAtendimentoIndividualService service;

	/**
	 * Fixed per instance, so a combo that needs the other scope needs a presenter of its own.
	 */
	private final boolean apenasAtencaoBasica;

	public LocalAtendimentoSelectDtoTypedComboPresenter(final boolean apenasAtencaoBasica) {
		this.apenasAtencaoBasica = apenasAtencaoBasica;
	}

	public void lookup(final String query, final int pageIndex, final int pageLength) {
		BasePageSeletor seletor = new BasePageSeletor();
		seletor.setFiltroGeral(query);
		seletor.setPageIndex(pageIndex);
		seletor.setPageLength(pageLength);
		// The flag goes to the service beside the seletor, not inside it.
		this.setPage(this.service.loadLocalAtendimentoPage(seletor, this.apenasAtencaoBasica));
	}

}
