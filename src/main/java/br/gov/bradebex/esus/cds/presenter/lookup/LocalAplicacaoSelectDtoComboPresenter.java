package br.gov.bradebex.esus.cds.presenter.lookup;

import br.gov.bradebex.esus.cds.services.api.FichaVacinacaoService;
import br.gov.bradebex.esus.vacinacao.LocalAplicacaoSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;

import com.obdelix.seriet10.common.types.PageDTO;

import javax.ejb.EsusAutowired;

/**
 * Combo of application sites, narrowed to those of the administration route set through
 * setViaAdministracaoId.
 */
public class LocalAplicacaoSelectDtoComboPresenter extends BaseTypedComboPresenter<LocalAplicacaoSelectDto> {

	@EsusAutowired
	private FichaVacinacaoService service;

	/**
	 * Null until setViaAdministracaoId is called. Lookups send it to the service as it is.
	 */
	private Long viaAdministracaoId;

	public void lookup(final String query, final int pageIndex, final int pageLength) {
		this.setPage(this.getPage(query, pageIndex, pageLength));
	}

	private PageDTO<LocalAplicacaoSelectDto> getPage(final String query, final int pageIndex, final int pageLength) {
		BasePageSeletor seletor = new BasePageSeletor();
		seletor.setFiltroGeral(query);
		seletor.setPageIndex(pageIndex);
		seletor.setPageLength(pageLength);
		return this.service.loadLocalAplicacaoPage(seletor, this.viaAdministracaoId);
	}

	/**
	 * Selects the only site of the route, if there is exactly one, and tells whether it did; two
	 * items are asked for, which is enough to tell one from several.
	 */
	public boolean setSelectValueIfHasOne() {
		PageDTO<LocalAplicacaoSelectDto> page = getPage(null, 0, 2);
		// Zero items or two items leave the current selection as it was.
		if (page.items.size() == 1) {
			this.typedCombo.setSelectDto(page.items.get(0));
			return true;
		}
		return false;
	}

	public void setViaAdministracaoId(final Long viaAdministracaoId) {
		// The combo is not refreshed here. The new route applies from the next lookup onward.
		this.viaAdministracaoId = viaAdministracaoId;
	}

}
