/*
 * Fills the street type combo: each lookup puts the typed text, page index and page length into a
 * new BasePageSeletor and shows the page that CrudService.getTipoLogradouroPage returns.
 */
package br.gov.bradebex.esus.typedcombopresenter;

import br.gov.bradebex.esus.CrudService;
import br.gov.bradebex.esus.endereco.TipoLogradouroSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;

import javax.ejb.EsusAutowired;

/**
 * Combo of street types (rua, avenida...), by the typed name.
 */
public class TipoLogradouroSelectDtoTypedComboPresenter extends BaseTypedComboPresenter<TipoLogradouroSelectDto> {

    /**
     * Injected through EsusAutowired; it is the only source of the options.
     */
    @EsusAutowired
    private CrudService service;

    public void lookup(final String query, final int pageIndex, final int pageLength) {
        final BasePageSeletor seletor = new BasePageSeletor();
        seletor.setFiltroGeral(query);
        seletor.setPageIndex(pageIndex);
        seletor.setPageLength(pageLength);
        setPage(service.getTipoLogradouroPage(seletor));
    }
}
