/*
 * Fills a combo of InepSelectDto from InepService, limited to the locality set through
 * setCoLocalidade, with the query text as a general filter. Nothing is fetched until a locality is
 * set. The three-argument lookup delegates to the varargs form, which ignores its extra
 * parameters.
 */
package br.gov.bradebex.esus.typedcombopresenter;

import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.InepSelectDto;
import br.gov.bradebex.esus.cds.services.api.InepService;
import br.gov.bradebex.esus.inep.InepPageSeletor;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import javax.ejb.EsusAutowired;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InepTypedComboPresenter extends BaseTypedComboPresenter<InepSelectDto> {

	@EsusAutowired
	private InepService service;

	private Long coLocalidade;
	
	private static final Logger logger = LoggerFactory.getLogger(InepTypedComboPresenter.class);

	@Override
	public void lookup(String query, int pageIndex, int pageLength, Object... params) {
		// With no locality the lookup returns early and setPage is never called, so the combo
		// keeps its previous page.
		if(coLocalidade == null)
			return;
		
		InepPageSeletor seletor = new InepPageSeletor();
		seletor.setPageIndex(pageIndex);
		seletor.setPageLength(pageLength);
		seletor.setCoLocalidade(this.coLocalidade);
		seletor.setFiltroGeral(query);
		
		try {
			PageDTO<InepSelectDto> page = this.service.getPage(seletor);
			this.setPage(page);
		} catch (T10Exception e) {
			// On a service error the exception is logged and setPage is not called.
			logger.error(e.getMessage(), e);
		}
	}

	public void lookup(String query, int pageIndex, int pageLength) {
		// An empty argument array is passed to the varargs overload.
		this.lookup(query, pageIndex, pageLength, new Object[0]);
	}
	
	public void setCoLocalidade(Long value) {
		this.coLocalidade = value;
	}

}
