package br.gov.bradebex.esus.cds.presenter.lookup;

import br.gov.bradebex.esus.cds.services.api.FichaAtendimentoIndividualService;
import br.gov.bradebex.esus.filter.seletor.ciap.CiapSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;
import br.ufsc.bridge.pec.model.enums.Sexo;

import javax.ejb.EsusAutowired;

/**
 * Combo of CIAP2 codes, by the typed code or name; once the citizen's sex is set, codes tied to
 * the other sex are left out.
 */
public class CiapSelectDtoTypedComboPresenter extends BaseTypedComboPresenter<CiapSelectDto> {

	@EsusAutowired
	private FichaAtendimentoIndividualService service;

	/**
	 * Null until setSexoCidadao is called. Lookups send it to the service as it is, null included.
	 */
	private Sexo sexoCidadao;

	public void lookup(final String query, final int pageIndex, final int pageLength) {
		BasePageSeletor seletor = new BasePageSeletor();
		seletor.setFiltroGeral(query);
		seletor.setPageIndex(pageIndex);
		seletor.setPageLength(pageLength);
		// The page index and page length reach the service unchanged.
		this.setPage(this.service.loadCiapPage(seletor, this.sexoCidadao));
	}

	public void setSexoCidadao(final Sexo sexoCidadao) {
		this.sexoCidadao = sexoCidadao;
		// The combo's options follow the new sex at once.
		if (this.typedCombo != null) {
			this.typedCombo.getOptions(null);
		}
	}

}
