/*
 * Feeds a typed combo of vaccination strategies, filtered by the stored immunobiological id.
 * lookup and setSelectValueIfHasOne both build their query through getPage. The second one picks
 * the only strategy automatically when exactly one exists.
 */
package br.gov.bradebex.esus.cds.presenter.lookup;

import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;
import br.gov.bradebex.esus.cds.services.api.FichaVacinacaoService;
import br.gov.bradebex.esus.filter.seletor.vacinacao.EstrategiaVacinacaoPageSeletor;
import br.gov.bradebex.esus.vacinacao.EstrategiaVacinacaoSelectDto;

import com.obdelix.seriet10.common.types.PageDTO;

import javax.ejb.EsusAutowired;

public class EstrategiaVacinacaoComboPresenter extends BaseTypedComboPresenter<EstrategiaVacinacaoSelectDto> {

	@EsusAutowired
	private FichaVacinacaoService service;
	
	private Long imunobiologicoId;
	public void lookup(final String query, final int pageIndex, final int pageLength) {
		this.setPage(this.getPage(query, pageIndex, pageLength));
	}
	
	/**
	 * Builds the selector from the text, paging and immunobiological id and returns the service's
	 * page unchanged.
	 */
	private PageDTO<EstrategiaVacinacaoSelectDto> getPage(final String query, final int pageIndex, final int pageLength) {
		EstrategiaVacinacaoPageSeletor seletor = new EstrategiaVacinacaoPageSeletor();
		seletor.setFiltroGeral(query);
		seletor.setPageIndex(pageIndex);
		seletor.setPageLength(pageLength);
		seletor.setImunobiologicoId(this.imunobiologicoId);
		return this.service.loadEstrategiaVacinacaoPage(seletor);
	}

	public boolean setSelectValueIfHasOne() {
		// It requests page 0 with a length of 2 and no text filter. Two rows are enough to tell
		// one match from several: 1 item selects it and returns true, while 0 or 2 items, or a
		// null page, return false.
		PageDTO<EstrategiaVacinacaoSelectDto> page = getPage(null, 0, 2);
		if (page != null && page.items.size() == 1) {
			this.typedCombo.setSelectDto(page.items.get(0));
			return true;
		}
		return false;
	}
	
	public void setImunobiologicoId(final Long imunobiologicoId) {
		this.imunobiologicoId = imunobiologicoId;
	}

}
