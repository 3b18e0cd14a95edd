/*
 * Fills the country combo: each lookup builds a BasePageSeletor from the typed text, page index
 * and page length and shows the page that CidadaoService.getPaisPage returns, passing along the
 * estrangeiro flag.
 */
package br.gov.bradebex.esus.typedcombopresenter;

import br.gov.bradebex.esus.CidadaoService;
import br.gov.bradebex.esus.pais.PaisSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;

import javax.ejb.EsusAutowired;

/**
 * Combo of countries, by the typed name. For a foreign-born citizen (setEstrangeiro(true)) Brazil
 * is left out.
 */
public class PaisSelectDtoTypedComboPresenter extends BaseTypedComboPresenter<PaisSelectDto> {

    @EsusAutowired
    private CidadaoService service;

    /**
     * False until setEstrangeiro is called; read on every lookup, so a change applies from the
     * next one.
     */
    private boolean estrangeiro;

    public void lookup(final String query, final int pageIndex, final int pageLength) {
        final BasePageSeletor seletor = new BasePageSeletor();
        seletor.setFiltroGeral(query);
        seletor.setPageIndex(pageIndex);
        seletor.setPageLength(pageLength);
        setPage(service.getPaisPage(seletor, estrangeiro));
    }

    public void setEstrangeiro(final boolean estrangeiro) {
        this.estrangeiro = estrangeiro;
    }
}
