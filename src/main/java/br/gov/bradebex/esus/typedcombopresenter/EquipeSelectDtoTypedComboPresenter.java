/*
 * Supplies pages of EquipeSelectDto to a typed combo, filtered by the health unit, active flag,
 * INE ids, EMAP/EMAD flags, CBO, professional CNS and CNES set through the setters. lookup,
 * hasValues and setSelectValueIfHasOne all build an EquipeLotacaoPageSeletor in getPage from the
 * current fields. ineByLotacao chooses which of two EquipeService queries runs.
 * hasIneEqualNullInLotacao asks LotacaoService separately and resolves the CBO by a looser rule
 * than getPage. Service errors are logged and yield a null page.
 */
package br.gov.bradebex.esus.typedcombopresenter;

import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;
import br.gov.bradebex.esus.EquipeService;
import br.gov.bradebex.esus.LotacaoService;
import br.gov.bradebex.esus.user.identificadornacionalequipe.filter.EquipeLotacaoPageSeletor;
import br.gov.bradebex.esus.user.identificadornacionalequipe.filter.EquipeSelectDto;

import com.lantanor.util.StringUtils;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;
import java.util.Map;

import javax.ejb.EsusAutowired;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EquipeSelectDtoTypedComboPresenter extends BaseTypedComboPresenter<EquipeSelectDto> {
    @EsusAutowired
    private EquipeService service;
    @EsusAutowired
    private LotacaoService lotacaoService;
    private Boolean ativo;
    private List<Long> idsIne;
    private Long unidadeSaudeId;
    private String cnesUnidadeSaude;
    private String profissionalCNS;
    private String cboCodigo_2002;
    private Boolean inEmapEmad;
    private Boolean tipoEquipeEmad;
    private Boolean ineByLotacao;
    private Map<String, String> cnsCboMap;

    private static final Logger logger = LoggerFactory.getLogger(EquipeSelectDtoTypedComboPresenter.class);

    public EquipeSelectDtoTypedComboPresenter() {
        // The no-argument constructor filters with ativo = FALSE.
        this(Boolean.FALSE);
    }

    public EquipeSelectDtoTypedComboPresenter(final Boolean ativo) {
        this.ativo = ativo;
        // inEmapEmad and ineByLotacao start false, so the plain getPageCombo query runs until
        // setIneByLotacao(true). tipoEquipeEmad and the other filters start null.
        this.inEmapEmad = false;
        this.ineByLotacao = false;
    }

    public void lookup(final String query, final int pageIndex, final int pageLength) {
        final PageDTO<EquipeSelectDto> page = this.getPage(query, pageIndex, pageLength);
        this.setPage(page);
    }

    public boolean hasValues() {
        // Reads totalCount rather than items, so a page length of one only limits the rows
        // returned, not the count.
        return this.getPage(null, 0, 1).totalCount > 0;
    }

    /**
     * Selects only when the caller's flag is true and exactly one team matches. Two rows are
     * requested so that a second match prevents the selection.
     */
    public void setSelectValueIfHasOne(boolean notHasIneNullInLotacao) {
        final PageDTO<EquipeSelectDto> page = this.getPage(null, 0, 2);

        if (page != null && page.items.size() == 1 && notHasIneNullInLotacao) {
            this.typedCombo.setSelectDto(page.items.get(0));
        }
    }

    public boolean hasIneEqualNullInLotacao() {
        String cbo = cboCodigo_2002;
        if (cnsCboMap != null) {
            // Unlike getPage, the map result replaces the directly set CBO whenever the map
            // exists, even when the CNS has no entry; cbo can then be null.
            cbo = cnsCboMap.get(profissionalCNS);
        }
        return lotacaoService.hasIneEqualNullInLotacao(cbo, profissionalCNS, this.cnesUnidadeSaude);
    }

    private PageDTO<EquipeSelectDto> getPage(final String query, final int pageIndex, final int pageLength) {
        final EquipeLotacaoPageSeletor seletor = new EquipeLotacaoPageSeletor();

        seletor.setPageIndex(pageIndex);
        seletor.setPageLength(pageLength);
        // The search text is applied as the INE filter, not as a general text filter.
        seletor.setIne(query);

        seletor.setUnidadeSaudeId(this.unidadeSaudeId);
        seletor.setAtivo(this.ativo);
        seletor.setIdsIne(this.idsIne);
        seletor.setInEmapEmad(this.inEmapEmad);
        seletor.setTipoEquipeEmad(this.tipoEquipeEmad);
        seletor.setCboCodigo_2002(this.cboCodigo_2002);
        seletor.setProfissionalCNS(profissionalCNS);
        seletor.setCnesUnidadeSaude(this.cnesUnidadeSaude);

        // Same override as in the CNES combo: a non-blank CBO mapped from the CNS wins, otherwise
        // cboCodigo_2002 stays.
        if (this.cnsCboMap != null) {
            final String cbo = this.cnsCboMap.get(this.profissionalCNS);
            if (StringUtils.isNotBlank(cbo)) {
                seletor.setCboCodigo_2002(cbo);
            }
        }

        PageDTO<EquipeSelectDto> page = null;
        try {

            if (ineByLotacao) {
                // true sends the query through getPageComboIneLotacao; false uses getPageCombo.
                page = this.service.getPageComboIneLotacao(seletor);
            } else {
                page = this.service.getPageCombo(seletor);
            }

        } catch (final T10Exception e) {
            // Logged only; page stays null for the caller.
            logger.error(e.getMessage(), e);
        }

        return page;
    }

    public void setService(final EquipeService service) {
        this.service = service;
    }

    public void setLotacaoService(final LotacaoService lotacaoService) {
        this.lotacaoService = lotacaoService;
    }

    public void setAtivo(final Boolean ativo) {
        this.ativo = ativo;
    }

    public void setIdsIne(final List<Long> idsIne) {
        this.idsIne = idsIne;
    }

    public void setUnidadeSaudeId(final Long unidadeSaudeId) {
        this.unidadeSaudeId = unidadeSaudeId;
    }

    public void setCnesUnidadeSaude(final String cnesUnidadeSaude) {
        this.cnesUnidadeSaude = cnesUnidadeSaude;
    }

    public void setProfissionalCNS(final String profissionalCNS) {
        this.profissionalCNS = profissionalCNS;
    }

    public void setCboCodigo_2002(final String cboCodigo_2002) {
        this.cboCodigo_2002 = cboCodigo_2002;
    }

    public void setInEmapEmad(final Boolean inEmapEmad) {
        this.inEmapEmad = inEmapEmad;
    }

    public void setTipoEquipeEmad(final Boolean tipoEquipeEmad) {
        this.tipoEquipeEmad = tipoEquipeEmad;
    }

    public void setIneByLotacao(final Boolean ineByLotacao) {
        this.ineByLotacao = ineByLotacao;
    }

    public void setCnsCboMap(final Map<String, String> cnsCboMap) {
        this.cnsCboMap = cnsCboMap;
    }
}
