package br.gov.bradebex.esus.typedcombopresenter;

import br.gov.bradebex.esus.UFService;
import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;

import javax.ejb.EsusAutowired;

/**
 * Combo of municipalities, by the typed name; only those of the UF set through setUfId, when one
 * is set.
 */
public class LocalidadeSelectDtoTypedComboPresenter extends BaseTypedComboPresenter<LocalidadeSelectDto> {

    @EsusAutowired
    private UFService service;

    private Long ufId;

    public void lookup(final String query, final int pageIndex, final int pageLength) {
        final BasePageSeletor seletor = new BasePageSeletor();
        seletor.setFiltroGeral(query);
        seletor.setPageIndex(pageIndex);
        seletor.setPageLength(pageLength);
        // Set the UF before lookup. While ufId is null, municípios of every UF are listed.
        setPage(service.getLocalidadePage(seletor, ufId));
    }

    public void setUfId(final Long ufId) {
        this.ufId = ufId;
    }
}
