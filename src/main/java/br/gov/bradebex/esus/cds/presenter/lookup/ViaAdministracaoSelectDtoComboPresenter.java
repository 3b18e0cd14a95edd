/*
 * Pages a vaccine's administration routes for a combo: each lookup copies the typed text and page
 * bounds into a new BasePageSeletor and shows the vaccination service's result.
 */
package br.gov.bradebex.esus.cds.presenter.lookup;

import br.gov.bradebex.esus.cds.services.api.FichaVacinacaoService;
import br.gov.bradebex.esus.vacinacao.ViaAdministracaoSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;

import javax.ejb.EsusAutowired;

/**
 * Combo of administration routes of a vaccine, by the typed name.
 */
public class ViaAdministracaoSelectDtoComboPresenter extends BaseTypedComboPresenter<ViaAdministracaoSelectDto> {

	@EsusAutowired
	private FichaVacinacaoService service;

	public void lookup(final String query, final int pageIndex, final int pageLength) {
		BasePageSeletor seletor = new BasePageSeletor();
		seletor.setFiltroGeral(query);
		seletor.setPageIndex(pageIndex);
		seletor.setPageLength(pageLength);
		// Unlike the application-site combo, no route or other extra filter is passed to the
		// service here.
		this.setPage(this.service.loadViaAdministracaoPage(seletor));
	}

}
