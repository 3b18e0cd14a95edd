/*
 * Supplies pages of CnesSelectDto to a typed combo through UnidadeSaudeService. The municipality,
 * professional CNS, CBO, health unit and CNS-to-CBO map are set through the setters beforehand.
 * Both lookup and setSelectValueIfHasOne go through getPage, which copies the current field values
 * into a fresh CnesPageSeletor on every call. A non-blank CBO found in the map for the
 * professional's CNS overrides the CBO set directly. A T10Exception from the service is logged and
 * turns into a null page rather than propagating.
 */
package br.gov.bradebex.esus.typedcombopresenter;

import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.filter.seletor.cnes.CnesPageSeletor;
import br.gov.bradebex.esus.filter.seletor.cnes.CnesSelectDto;

import com.lantanor.util.StringUtils;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.Map;

import javax.ejb.EsusAutowired;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CnesSelectDtoTypedComboPresenter extends BaseTypedComboPresenter<CnesSelectDto> {
    private static final Logger logger = LoggerFactory.getLogger(CnesSelectDtoTypedComboPresenter.class);

    private Long municipioId;
    private String profissionalCNS;
    private String cboCodigo_2002;
    private Long unidadeSaudeId;
    /**
     * Keyed by profissionalCNS; getPage reads it only when the map is not null.
     */
    private Map<String, String> cnsCboMap;

    @EsusAutowired
    private UnidadeSaudeService service;

    public void lookup(final String query, final int pageIndex, final int pageLength) {
        final PageDTO<CnesSelectDto> page = this.getPage(query, pageIndex, pageLength);
        // When the service fails, page is null and is passed to setPage as such.
        this.setPage(page);
    }

    public void setSelectValueIfHasOne() {
        // Requests at most two items with no query text. Exactly one item selects it; two items
        // show the choice is ambiguous and nothing is selected.
        final PageDTO<CnesSelectDto> page = this.getPage(null, 0, 2);

        // The null check covers a service failure inside getPage.
        if (page != null && page.items.size() == 1) {
            this.typedCombo.setSelectDto(page.items.get(0));
        }
    }

    private PageDTO<CnesSelectDto> getPage(final String query, final int pageIndex, final int pageLength) {
        final CnesPageSeletor seletor = new CnesPageSeletor();
        seletor.setFiltroGeral(query);
        seletor.setPageIndex(pageIndex);
        seletor.setPageLength(pageLength);

        seletor.setMunicipioId(this.municipioId);
        seletor.setProfissionalCNS(this.profissionalCNS);
        seletor.setUnidadeSaudeId(this.unidadeSaudeId);
        seletor.setCboCodigo_2002(this.cboCodigo_2002);
        // Example: cboCodigo_2002 is "X" and the map holds {cns → "Y"}, so the selector gets "Y".
        // A missing or blank entry for the CNS keeps "X".
        if (this.cnsCboMap != null) {
            final String cbo = this.cnsCboMap.get(this.profissionalCNS);
            if (StringUtils.isNotBlank(cbo)) {
                seletor.setCboCodigo_2002(cbo);
            }
        }

        PageDTO<CnesSelectDto> page = null;
        try {
            page = this.service.getPageCombo(seletor);
        } catch (final T10Exception e) {
            // The error is logged and not rethrown, so callers receive null.
            logger.error(e.getMessage(), e);
        }
        return page;
    }

    public void setMunicipioId(final Long municipioId) {
        this.municipioId = municipioId;
    }

    public void setProfissionalCNS(final String profissionalCNS) {
        this.profissionalCNS = profissionalCNS;
    }

    public void setCboCodigo_2002(final String cboCodigo_2002) {
        this.cboCodigo_2002 = cboCodigo_2002;
    }

    public void setUnidadeSaudeId(final Long unidadeSaudeId) {
        this.unidadeSaudeId = unidadeSaudeId;
    }

    public void setCnsCboMap(final Map<String, String> cnsCboMap) {
        this.cnsCboMap = cnsCboMap;
    }

    public void setService(final UnidadeSaudeService service) {
        this.service = service;
    }

}
