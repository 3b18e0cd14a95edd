/*
 * Fills the ethnicity combo: each lookup puts the typed text, page index and page length into a
 * new BasePageSeletor and shows the page that CidadaoService.getEtniaPage returns for it.
 */
package br.gov.bradebex.esus.typedcombopresenter;

import br.gov.bradebex.esus.CidadaoService;
import br.gov.bradebex.esus.etnia.select.EtniaSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;

import javax.ejb.EsusAutowired;

/**
 * Combo of ethnicities of indigenous citizens, by the typed code or name.
 */
public class EtniaSelectDtoTypedComboPresenter extends BaseTypedComboPresenter<EtniaSelectDto> {

    /**
     * Set by EsusAutowired injection; lookup calls it on every search.
     */
    @EsusAutowired
    private CidadaoService service;

    public void lookup(final String query, final int pageIndex, final int pageLength) {
        final BasePageSeletor seletor = new BasePageSeletor();
        seletor.setFiltroGeral(query);
        seletor.setPageIndex(pageIndex);
        seletor.setPageLength(pageLength);
        setPage(service.getEtniaPage(seletor));
    }
}
