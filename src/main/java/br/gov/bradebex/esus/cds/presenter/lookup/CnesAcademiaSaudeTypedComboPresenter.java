/*
 * Feeds a typed combo of CNES entries. Each lookup builds a page selector from the typed text,
 * paging values and the stored municipality id, then loads the page through the health-unit
 * service. The municipality must be set beforehand, or the selector carries null.
 */
package br.gov.bradebex.esus.cds.presenter.lookup;

import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.filter.seletor.cnes.CnesPageSeletor;
import br.gov.bradebex.esus.filter.seletor.cnes.CnesSelectDto;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import javax.ejb.EsusAutowired;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CnesAcademiaSaudeTypedComboPresenter extends BaseTypedComboPresenter<CnesSelectDto> {

	private static final Logger LOG = LoggerFactory.getLogger(CnesAcademiaSaudeTypedComboPresenter.class);

	@EsusAutowired
	private UnidadeSaudeService service;

	/**
	 * Municipality filter for lookups; null until setMunicipioId is called, and it is passed to
	 * the selector as is.
	 */
	private Long municipioId;

	public void lookup(final String query, final int pageIndex, final int pageLength) {
		CnesPageSeletor seletor = new CnesPageSeletor();
		seletor.setFiltroGeral(query);
		seletor.setPageIndex(pageIndex);
		seletor.setPageLength(pageLength);
		seletor.setMunicipioId(this.municipioId);
		try {
			PageDTO<CnesSelectDto> page = this.service.loadCnesList(seletor);
			setPage(page);
		} catch (final T10Exception e) {
			LOG.error(e.getMessage(), e);
		}
	}

	public UnidadeSaudeService getService() {
		return this.service;
	}

	public Long getMunicipioId() {
		return this.municipioId;
	}

	public void setService(final UnidadeSaudeService service) {
		this.service = service;
	}
	
	public void setMunicipioId(final Long municipioId) {
		this.municipioId = municipioId;
	}
}
