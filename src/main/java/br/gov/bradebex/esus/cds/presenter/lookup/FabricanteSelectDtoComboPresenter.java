package br.gov.bradebex.esus.cds.presenter.lookup;

import br.gov.bradebex.esus.cds.services.api.FichaVacinacaoService;
import br.gov.bradebex.esus.vacinacao.FabricanteSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;

import com.obdelix.seriet10.common.types.PageDTO;

import javax.ejb.EsusAutowired;

/**
 * Combo of vaccine manufacturers, by the typed name.
 */
public class FabricanteSelectDtoComboPresenter extends BaseTypedComboPresenter<FabricanteSelectDto> {

	@EsusAutowired
	private FichaVacinacaoService service;

	public void lookup(final String query, final int pageIndex, final int pageLength) {
		this.setPage(this.getPage(query, pageIndex, pageLength));
	}

	private PageDTO<FabricanteSelectDto> getPage(final String query, final int pageIndex, final int pageLength) {
		BasePageSeletor seletor = new BasePageSeletor();
		seletor.setFiltroGeral(query);
		seletor.setPageIndex(pageIndex);
		seletor.setPageLength(pageLength);
		return this.service.loadFabricantePage(seletor);
	}

	/**
	 * A manufacturer filled in from elsewhere (typed freely, in another case or spelling) becomes
	 * the combo's option of the same name, so the combo can show it; one that has no option is
	 * kept as it came.
	 */
	public FabricanteSelectDto resolveAutoFilled(final FabricanteSelectDto fabricante) {
		// The fabricante itself must not be null. A null name is searched as "", and the name is
		// trimmed before it is searched and compared.
		String nome = fabricante.getNome() == null ? "" : fabricante.getNome().trim();
		// A page length of Integer.MAX_VALUE returns every match in one page, so paging cannot cut
		// off an exact match. The first match that ignores case wins.
		for (FabricanteSelectDto opcao : this.getPage(nome, 0, Integer.MAX_VALUE).items) {
			if (opcao.getNome().equalsIgnoreCase(nome)) {
				return opcao;
			}
		}
		return fabricante;
	}

}
