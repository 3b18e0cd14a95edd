/*
 * Pages SIGTAP procedures for a combo: each lookup copies the typed text and page bounds into a
 * new BasePageSeletor and hands the SIA page from the procedure service to the combo.
 */
package br.gov.bradebex.esus.cds.presenter.lookup;

import br.gov.bradebex.esus.ProcedimentoService;
import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;

import javax.ejb.EsusAutowired;

/**
 * Combo of the other SIGTAP procedures of a ficha, by the typed code or name.
 */
public class SiaSelectDtoTypedComboPresenter extends BaseTypedComboPresenter<SiaSelectDto> {

	@EsusAutowired
	private ProcedimentoService service;

	public void lookup(final String query, final int pageIndex, final int pageLength) {
		BasePageSeletor seletor = new BasePageSeletor();
		seletor.setFiltroGeral(query);
		seletor.setPageIndex(pageIndex);
		seletor.setPageLength(pageLength);
		// No extra filter reaches the service; only the typed text and page bounds narrow the
		// result.
		this.setPage(this.service.getSiaPage(seletor));
	}

}
