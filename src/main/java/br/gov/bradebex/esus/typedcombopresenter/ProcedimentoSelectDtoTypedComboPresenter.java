/*
 * Fills a combo of ProcedimentoSelectDto from ProcedimentoService.getPageTypedCombo. The query
 * text is matched as the description. Every lookup builds a new ProcedimentoPageSeletor and copies
 * all filter fields into it: sex, gender identity, age in months, CBO, exam type, groups, subgroup
 * and the remaining flags. Setter changes therefore take effect on the next lookup only. A
 * T10Exception is logged and the page is left as it was.
 */
package br.gov.bradebex.esus.typedcombopresenter;

import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;
import br.gov.bradebex.esus.ProcedimentoService;
import br.gov.bradebex.esus.procedimento.filter.ProcedimentoPageSeletor;
import br.gov.bradebex.esus.procedimento.select.ProcedimentoSelectDto;
import br.ufsc.bridge.pec.model.enums.IdentidadeGeneroDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;
import br.ufsc.bridge.pec.model.enums.TipoExameDbEnum;
import br.ufsc.bridge.pec.model.enums.TipoProcedimentoDbEnum;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.EsusAutowired;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcedimentoSelectDtoTypedComboPresenter extends BaseTypedComboPresenter<ProcedimentoSelectDto> {
    private static final Logger logger = LoggerFactory.getLogger(ProcedimentoSelectDtoTypedComboPresenter.class);

    @EsusAutowired
    private ProcedimentoService service;

    private Sexo sexo;
    private IdentidadeGeneroDbEnum identidadeGenero;
    private Integer idadeEmMeses;
    private Long cboId;
    private TipoExameDbEnum tipoExame;
    private List<Long> grupos;
    private Long subgrupo;
    /**
     * Starts false, as stPlano and stExame start FALSE, so these three reach the selector as false
     * rather than null unless a setter passes null. The other filters start null.
     */
    private Boolean tipoExameComumAltoCusto = false;
    private TipoProcedimentoDbEnum tpProced;
    private Boolean stPlano = Boolean.FALSE;
    private Boolean stExame = Boolean.FALSE;

    public void lookup(final String query, final int pageIndex, final int pageLength) {
        try {
			final ProcedimentoPageSeletor seletor = new ProcedimentoPageSeletor();
			// The search text goes into the description filter. Paging comes straight from the
			// combo's arguments.
			seletor.setDescricao(query);
			seletor.setPageIndex(pageIndex);
			seletor.setPageLength(pageLength);

            // All eleven fields are copied on every call, including null ones, so clearing a
            // filter means setting its field to null before the next lookup.
            seletor.setSexo(sexo);
            seletor.setIdentidadeGenero(this.identidadeGenero);
            seletor.setIdadeEmMeses(this.idadeEmMeses);
            seletor.setTipoExame(this.tipoExame);
            seletor.setGrupos(this.grupos);
            seletor.setSubgrupo(this.subgrupo);
            seletor.setCboId(this.cboId);
            seletor.setTipoExameComumAltoCusto(this.tipoExameComumAltoCusto);
            seletor.setTpProced(this.tpProced);
            seletor.setStPlano(this.stPlano);
            seletor.setStExame(this.stExame);

			// setPage runs only when this call returns normally.
			final PageDTO<ProcedimentoSelectDto> page = service.getPageTypedCombo(seletor);
			this.setPage(page);
        } catch (final T10Exception e) {
            // Logged and swallowed; the combo keeps its previous page.
            logger.error(e.getMessage(), e);
        }
    }

    public void setService(final ProcedimentoService service) {
        this.service = service;
    }

    public void setSexo(final Sexo sexo) {
        this.sexo = sexo;
    }

    public void setIdentidadeGenero(final IdentidadeGeneroDbEnum identidadeGenero) {
        this.identidadeGenero = identidadeGenero;
    }

    public void setIdadeEmMeses(final Integer idadeEmMeses) {
        this.idadeEmMeses = idadeEmMeses;
    }

    public void setCboId(final Long cboId) {
        this.cboId = cboId;
    }

    public void setTipoExame(final TipoExameDbEnum tipoExame) {
        this.tipoExame = tipoExame;
    }

    public void setGrupos(final List<Long> grupos) {
        this.grupos = grupos;
    }

    public void setSubgrupo(final Long subgrupo) {
        this.subgrupo = subgrupo;
    }

    public void setTipoExameComumAltoCusto(final Boolean tipoExameComumAltoCusto) {
        this.tipoExameComumAltoCusto = tipoExameComumAltoCusto;
    }

    public void setTpProced(final TipoProcedimentoDbEnum tpProced) {
        this.tpProced = tpProced;
    }

    public void setStPlano(final Boolean stPlano) {
        this.stPlano = stPlano;
    }

    public void setStExame(final Boolean stExame) {
        this.stExame = stExame;
    }
}
