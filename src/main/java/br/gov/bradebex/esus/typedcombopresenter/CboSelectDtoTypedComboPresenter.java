package br.gov.bradebex.esus.typedcombopresenter;

import br.gov.bradebex.esus.ProfissionalService;
import br.gov.bradebex.esus.user.CboSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;

import java.util.Set;

import javax.ejb.EsusAutowired;

/**
 * Combo of occupations (CBO), by the typed code or name. With a professional set, only the CBOs
 * of his lotações in the municipality; with a set of allowed codes, only those.
 */
public class CboSelectDtoTypedComboPresenter extends BaseTypedComboPresenter<CboSelectDto> {

    @EsusAutowired
    private ProfissionalService service;

    private Long municipioId;
    private String profissionalCNS;
    private Set<String> cboCodigo2002In;

    /**
     * Filters set through the setters apply at lookup time. A null CNS, município or code set
     * restricts nothing, while an empty code set lists none.
     */
    public void lookup(final String query, final int pageIndex, final int pageLength) {
        final BasePageSeletor seletor = new BasePageSeletor();
        seletor.setFiltroGeral(query);
        seletor.setPageIndex(pageIndex);
        seletor.setPageLength(pageLength);
        setPage(service.getCboPage(seletor, profissionalCNS, municipioId, cboCodigo2002In));
    }

    public void setMunicipioId(final Long municipioId) {
        this.municipioId = municipioId;
    }

    public void setProfissionalCNS(final String profissionalCNS) {
        this.profissionalCNS = profissionalCNS;
    }

    public void setCboCodigo2002In(final Set<String> cboCodigo2002In) {
        this.cboCodigo2002In = cboCodigo2002In;
    }
}
