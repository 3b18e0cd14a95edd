/*
 * Feeds a typed combo of immunobiologicals. Each lookup builds a plain page selector from the
 * typed text and paging and loads the page through the vaccination service.
 */
package br.gov.bradebex.esus.cds.presenter.lookup;

import br.gov.braretro.common.listing.BasePageSeletor;
import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;
import br.gov.bradebex.esus.cds.services.api.FichaVacinacaoService;
import br.gov.bradebex.esus.vacinacao.ImunobiologicoSelectDto;

import javax.ejb.EsusAutowired;

public class ImunobiologicoComboPresenter extends BaseTypedComboPresenter<ImunobiologicoSelectDto> {

	@EsusAutowired
	private FichaVacinacaoService service;

	public void lookup(final String query, final int pageIndex, final int pageLength) {
		BasePageSeletor seletor = new BasePageSeletor();
		seletor.setFiltroGeral(query);
		seletor.setPageIndex(pageIndex);
		seletor.setPageLength(pageLength);
		// The page goes directly to setPage, and no filter is applied beyond the text.
		this.setPage(this.service.loadImunobiologicoPage(seletor));
	}

}
