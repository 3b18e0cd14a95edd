/*
 * Feeds a typed combo of property types. Each lookup builds a property-type selector from the
 * typed text and paging and loads the page through the household registration service.
 */
package br.gov.bradebex.esus.cds.presenter.lookup;

import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.TipoImovelSelectDto;
import br.gov.bradebex.esus.cds.filter.seletor.TipoImovelPageSeletor;
import br.gov.bradebex.esus.cds.services.api.CadastroDomiciliarService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import javax.ejb.EsusAutowired;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TipoImovelSelectDtoTypedComboPresenter extends BaseTypedComboPresenter<TipoImovelSelectDto> {
	
	private static final Logger LOG = LoggerFactory.getLogger(TipoImovelSelectDtoTypedComboPresenter.class);
	
	@EsusAutowired
	private CadastroDomiciliarService service;

	public void lookup(final String query, final int pageIndex, final int pageLength) {
		TipoImovelPageSeletor seletor = new TipoImovelPageSeletor();
		seletor.setFiltroGeral(query);
		seletor.setPageIndex(pageIndex);
		seletor.setPageLength(pageLength);
		
		// A T10Exception from the service is logged with its stack trace and swallowed, so setPage
		// is not reached and the caller gets no error.
		try {	
			PageDTO<TipoImovelSelectDto> page = this.service.loadTiposDeImovel(seletor);
			setPage(page);
		} catch (T10Exception e) {
			LOG.error(e.getMessage(), e);
		}
	}

}
