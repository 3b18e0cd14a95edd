/*
 * Holds, as a mutable serializable bean, one citizen's entry in a vaccination ficha:
 * identification and attendance data, three status answers and the list of vaccines applied.
 * Screens bind to it through MFichaVacinacaoChildForm, whose name strings follow these property
 * names. Every accessor reads or writes its field directly with no check.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.VacinaRowItem;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.pec.model.enums.CondicaoMaternalDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One citizen vaccinated in a ficha de vacinação, with the vaccines applied.
 */
public class FichaVacinacaoChildForm implements Serializable {

    /**
     * Changing this value makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Integer codigoAtendimento;
    private CdsTurnoDbEnum turno;
    private String numeroProntuario;
    private CpfCnsValue cpfCns;
    private Date dataNascimento;
    private Sexo sexo;
    private LocalAtendimentoSelectDto localAtendimento;
    /**
     * Named with an is prefix but typed Boolean, so the getter is getIsViajante and the bean
     * property is isViajante, the string its meta key uses; renaming the field or getter breaks
     * that match.
     */
    private Boolean isViajante;
    /**
     * Null until a condition is chosen; no check here ties it to sexo.
     */
    private CondicaoMaternalDbEnum condicaoMaternal;
    /**
     * Same pattern as isViajante: getter getIsComunicanteHanseniase, property
     * isComunicanteHanseniase, and null stays distinct from false.
     */
    private Boolean isComunicanteHanseniase;
    /**
     * Starts empty rather than null; the getter hands out this live list and the setter replaces
     * it without copying, so a null set here is returned as null.
     */
    private List<VacinaRowItem> vacinas = new ArrayList<>();

    public Integer getCodigoAtendimento() {
        return codigoAtendimento;
    }

    public void setCodigoAtendimento(Integer codigoAtendimento) {
        this.codigoAtendimento = codigoAtendimento;
    }

    public CdsTurnoDbEnum getTurno() {
        return turno;
    }

    public void setTurno(CdsTurnoDbEnum turno) {
        this.turno = turno;
    }

    public String getNumeroProntuario() {
        return numeroProntuario;
    }

    public void setNumeroProntuario(String numeroProntuario) {
        this.numeroProntuario = numeroProntuario;
    }

    public CpfCnsValue getCpfCns() {
        return cpfCns;
    }

    public void setCpfCns(CpfCnsValue cpfCns) {
        this.cpfCns = cpfCns;
    }

    public Date getDataNascimento() {
        return dataNascimento;
    }

    public void setDataNascimento(Date dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    public Sexo getSexo() {
        return sexo;
    }

    public void setSexo(Sexo sexo) {
        this.sexo = sexo;
    }

    public LocalAtendimentoSelectDto getLocalAtendimento() {
        return localAtendimento;
    }

    public void setLocalAtendimento(LocalAtendimentoSelectDto localAtendimento) {
        this.localAtendimento = localAtendimento;
    }

    public Boolean getIsViajante() {
        return isViajante;
    }

    public void setIsViajante(Boolean isViajante) {
        this.isViajante = isViajante;
    }

    public CondicaoMaternalDbEnum getCondicaoMaternal() {
        return condicaoMaternal;
    }

    public void setCondicaoMaternal(CondicaoMaternalDbEnum condicaoMaternal) {
        this.condicaoMaternal = condicaoMaternal;
    }

    public Boolean getIsComunicanteHanseniase() {
        return isComunicanteHanseniase;
    }

    public void setIsComunicanteHanseniase(Boolean isComunicanteHanseniase) {
        this.isComunicanteHanseniase = isComunicanteHanseniase;
    }

    public List<VacinaRowItem> getVacinas() {
        return vacinas;
    }

    public void setVacinas(List<VacinaRowItem> vacinas) {
        this.vacinas = vacinas;
    }
}
