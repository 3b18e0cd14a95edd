/*
 * Fills a combo of PovoComunidadeTradicionalSelectDto from PovoComunidadeTradicionalService. Each
 * lookup sends only the query text and paging in a plain BasePageSeletor, with no extra filter
 * state.
 */
package br.gov.bradebex.esus.typedcombopresenter;

import br.gov.braretro.common.listing.BasePageSeletor;
import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;
import br.gov.bradebex.esus.PovoComunidadeTradicionalService;
import br.gov.bradebex.esus.povocomunidadetradicional.PovoComunidadeTradicionalSelectDto;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import javax.ejb.EsusAutowired;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PovoComunidadeTradicionalSelectDtoTypedComboPresenter extends BaseTypedComboPresenter<PovoComunidadeTradicionalSelectDto> {
    private static final Logger log = LoggerFactory.getLogger(PovoComunidadeTradicionalSelectDtoTypedComboPresenter.class);
    @EsusAutowired
    private PovoComunidadeTradicionalService service;

    public void lookup(String query, int pageIndex, int pageLength) {
        // A fresh selector per call, so nothing carries over between lookups.
        BasePageSeletor seletor = new BasePageSeletor();
        seletor.setFiltroGeral(query);
        seletor.setPageIndex(pageIndex);
        seletor.setPageLength(pageLength);
        try {
            PageDTO<PovoComunidadeTradicionalSelectDto> page = this.service.getPageCombo(seletor);
            setPage(page);
        } catch (T10Exception e) {
            // A failed query is logged and setPage is skipped, leaving the combo's current page
            // unchanged.
            log.error(e.getMessage(), e);
        }
    }
}
