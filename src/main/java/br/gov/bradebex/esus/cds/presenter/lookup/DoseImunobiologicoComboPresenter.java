/*
 * Feeds a typed combo of immunobiological doses. Each lookup sends the typed text and paging, plus
 * the stored strategy and immunobiological ids, to the vaccination service and hands the resulting
 * page to setPage. The two setters must be called before lookup, or the ids go out as null.
 */
package br.gov.bradebex.esus.cds.presenter.lookup;

import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;
import br.gov.bradebex.esus.cds.services.api.FichaVacinacaoService;
import br.gov.bradebex.esus.filter.seletor.vacinacao.DoseImunobiologicoPageSeletor;
import br.gov.bradebex.esus.vacinacao.DoseImunobiologicoSelectDto;

import javax.ejb.EsusAutowired;

public class DoseImunobiologicoComboPresenter extends BaseTypedComboPresenter<DoseImunobiologicoSelectDto> {

	@EsusAutowired
	private FichaVacinacaoService service;
	
	/**
	 * Strategy and immunobiological filters, both null until their setters are called.
	 */
	private Long estrategiaVacinacaoId;
	private Long imunobiologicoId;

	public void lookup(final String query, final int pageIndex, final int pageLength) {
		DoseImunobiologicoPageSeletor seletor = new DoseImunobiologicoPageSeletor();
		seletor.setEstrategiaVacinacaoId(this.estrategiaVacinacaoId);
		seletor.setImunobiologicoId(this.imunobiologicoId);
		seletor.setFiltroGeral(query);
		seletor.setPageIndex(pageIndex);
		seletor.setPageLength(pageLength);
		// The page is passed to setPage directly; unlike the CNES combo, there is no try/catch
		// here.
		this.setPage(this.service.loadDoseImunobiologicoPage(seletor));
	}
	
	public void setEstrategiaVacinacaoId(final Long estrategiaVacinacaoId) {
		this.estrategiaVacinacaoId = estrategiaVacinacaoId;
	}
	
	public void setImunobiologicoId(final Long imunobiologicoId) {
		this.imunobiologicoId = imunobiologicoId;
	}

}
