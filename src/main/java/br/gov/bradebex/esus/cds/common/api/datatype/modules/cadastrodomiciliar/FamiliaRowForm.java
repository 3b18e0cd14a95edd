/*
 * Carries one family row of a household record as plain accessors over nine fields, including a
 * nested ResideDesdeDto and several Boolean flags. The class defines no equals or hashCode, so two
 * rows match only when they are the same object.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.RendaFamiliarSelectDto;

import java.io.Serializable;
import java.util.Date;

/**
 * Family of the household: the responsible person, income, members, since when it lives there
 * and whether it moved out. disableDelete keeps a family brought from an earlier ficha.
 */
public class FamiliaRowForm implements Serializable {

    /**
     * Fixed at 1; changing it makes rows serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Has no initializer, so it is null until set; like every field here it is a wrapper or object
     * type and may be null.
     */
    private Long id;
    private String numeroProntuario;
    private CpfCnsValue cpfCnsResponsavel;
    private Date dataNascimentoResponsavel;
    private RendaFamiliarSelectDto rendaFamiliar;
    /**
     * Integer wrapper, so null stays distinct from zero; nothing here checks that the count is
     * positive.
     */
    private Integer numeroMembrosFamilia;
    /**
     * The setter keeps the ResideDesdeDto instance it is given without copying, so later changes
     * to that object show here.
     */
    private ResideDesdeDto resideDesde;
    private Boolean stMudanca;
    /**
     * Three-valued: callers must handle null as well as true and false before unboxing, or a
     * NullPointerException follows.
     */
    private Boolean disableDelete;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumeroProntuario() {
        return numeroProntuario;
    }

    public void setNumeroProntuario(String numeroProntuario) {
        this.numeroProntuario = numeroProntuario;
    }

    public CpfCnsValue getCpfCnsResponsavel() {
        return cpfCnsResponsavel;
    }

    public void setCpfCnsResponsavel(CpfCnsValue cpfCnsResponsavel) {
        this.cpfCnsResponsavel = cpfCnsResponsavel;
    }

    public Date getDataNascimentoResponsavel() {
        return dataNascimentoResponsavel;
    }

    public void setDataNascimentoResponsavel(Date dataNascimentoResponsavel) {
        this.dataNascimentoResponsavel = dataNascimentoResponsavel;
    }

    public RendaFamiliarSelectDto getRendaFamiliar() {
        return rendaFamiliar;
    }

    public void setRendaFamiliar(RendaFamiliarSelectDto rendaFamiliar) {
        this.rendaFamiliar = rendaFamiliar;
    }

    public Integer getNumeroMembrosFamilia() {
        return numeroMembrosFamilia;
    }

    public void setNumeroMembrosFamilia(Integer numeroMembrosFamilia) {
        this.numeroMembrosFamilia = numeroMembrosFamilia;
    }

    public ResideDesdeDto getResideDesde() {
        return resideDesde;
    }

    public void setResideDesde(ResideDesdeDto resideDesde) {
        this.resideDesde = resideDesde;
    }

    public Boolean getStMudanca() {
        return stMudanca;
    }

    public void setStMudanca(Boolean stMudanca) {
        this.stMudanca = stMudanca;
    }

    public Boolean getDisableDelete() {
        return disableDelete;
    }

    public void setDisableDelete(Boolean disableDelete) {
        this.disableDelete = disableDelete;
    }
}
