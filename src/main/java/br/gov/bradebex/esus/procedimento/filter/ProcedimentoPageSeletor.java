/*
 * Carries the criteria of a procedure search as plain properties on top of BasePageSeletor: text,
 * sex, gender identity, age, exam type, groups, subgroup, CBO and several flags. Every field is an
 * object type, so each can stay null, which is a state apart from false or zero.
 */
package br.gov.bradebex.esus.procedimento.filter;

import br.gov.braretro.common.listing.BasePageSeletor;
import br.ufsc.bridge.pec.model.enums.IdentidadeGeneroDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;
import br.ufsc.bridge.pec.model.enums.TipoExameDbEnum;
import br.ufsc.bridge.pec.model.enums.TipoProcedimentoDbEnum;

import java.util.List;

/**
 * Filter of the procedure combo.
 */
public class ProcedimentoPageSeletor extends BasePageSeletor {

    private static final long serialVersionUID = 1L;

    /**
     * Free text for the procedure, stored as given, with no trimming or case change here.
     */
    private String descricao;
    private Sexo sexo;
    private IdentidadeGeneroDbEnum identidadeGenero;
    /**
     * Age is in months, not years: a citizen of 2 years and 3 months is 27.
     */
    private Integer idadeEmMeses;
    private TipoExameDbEnum tipoExame;
    /**
     * grupos takes several group ids at once, while subgrupo holds a single id.
     */
    private List<Long> grupos;
    private Long subgrupo;
    private Long cboId;
    /**
     * The three Boolean flags can be true, false or null. Code that reads them needs a null check
     * before unboxing, or it throws NullPointerException.
     */
    private Boolean tipoExameComumAltoCusto;
    private TipoProcedimentoDbEnum tpProced;
    private Boolean stPlano;
    private Boolean stExame;

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Sexo getSexo() {
        return sexo;
    }

    public void setSexo(Sexo sexo) {
        this.sexo = sexo;
    }

    public IdentidadeGeneroDbEnum getIdentidadeGenero() {
        return identidadeGenero;
    }

    public void setIdentidadeGenero(IdentidadeGeneroDbEnum identidadeGenero) {
        this.identidadeGenero = identidadeGenero;
    }

    public Integer getIdadeEmMeses() {
        return idadeEmMeses;
    }

    public void setIdadeEmMeses(Integer idadeEmMeses) {
        this.idadeEmMeses = idadeEmMeses;
    }

    public TipoExameDbEnum getTipoExame() {
        return tipoExame;
    }

    public void setTipoExame(TipoExameDbEnum tipoExame) {
        this.tipoExame = tipoExame;
    }

    public List<Long> getGrupos() {
        return grupos;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through this
     * filter.
     */
    public void setGrupos(List<Long> grupos) {
        this.grupos = grupos;
    }

    public Long getSubgrupo() {
        return subgrupo;
    }

    public void setSubgrupo(Long subgrupo) {
        this.subgrupo = subgrupo;
    }

    public Long getCboId() {
        return cboId;
    }

    public void setCboId(Long cboId) {
        this.cboId = cboId;
    }

    public Boolean getTipoExameComumAltoCusto() {
        return tipoExameComumAltoCusto;
    }

    public void setTipoExameComumAltoCusto(Boolean tipoExameComumAltoCusto) {
        this.tipoExameComumAltoCusto = tipoExameComumAltoCusto;
    }

    public TipoProcedimentoDbEnum getTpProced() {
        return tpProced;
    }

    public void setTpProced(TipoProcedimentoDbEnum tpProced) {
        this.tpProced = tpProced;
    }

    public Boolean getStPlano() {
        return stPlano;
    }

    public void setStPlano(Boolean stPlano) {
        this.stPlano = stPlano;
    }

    public Boolean getStExame() {
        return stExame;
    }

    public void setStExame(Boolean stExame) {
        this.stExame = stExame;
    }
}
