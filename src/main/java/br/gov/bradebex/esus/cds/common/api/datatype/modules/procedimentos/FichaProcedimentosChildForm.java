/*
 * Holds, as a mutable serializable bean, one citizen's identification and attendance data in a
 * procedures ficha, plus the procedures picked for them from two sources. Screens bind to it
 * through MFichaProcedimentosChildForm, whose name strings match these property names. Every
 * accessor reads or writes its field directly with no check, so null is accepted everywhere.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;
import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One citizen with individual procedures in a ficha de procedimentos.
 */
public class FichaProcedimentosChildForm implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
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
     * Boolean wrapper, so it has three states: null when never set, true or false.
     */
    private Boolean statusEscutaInicialOrientacao;
    /**
     * Both lists start empty rather than null, so a new form can be iterated or appended to
     * without a null check; the setters below replace the reference, so passing null brings null
     * back.
     */
    private List<ProcedimentoDbEnum> procedimentos = new ArrayList<>();
    private List<SiaSelectDto> siaSelectDtos = new ArrayList<>();
    /**
     * Null is a distinct state from false, and callers unboxing it to boolean must handle null or
     * get a NullPointerException.
     */
    private Boolean procedimentosRequired;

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

    public Boolean getStatusEscutaInicialOrientacao() {
        return statusEscutaInicialOrientacao;
    }

    public void setStatusEscutaInicialOrientacao(Boolean statusEscutaInicialOrientacao) {
        this.statusEscutaInicialOrientacao = statusEscutaInicialOrientacao;
    }

    /**
     * Returns the live list, not a copy: adding or removing here changes the form itself.
     */
    public List<ProcedimentoDbEnum> getProcedimentos() {
        return procedimentos;
    }

    /**
     * Stores the given list as is; later changes to the caller's list show up in the form.
     */
    public void setProcedimentos(List<ProcedimentoDbEnum> procedimentos) {
        this.procedimentos = procedimentos;
    }

    public List<SiaSelectDto> getSiaSelectDtos() {
        return siaSelectDtos;
    }

    public void setSiaSelectDtos(List<SiaSelectDto> siaSelectDtos) {
        this.siaSelectDtos = siaSelectDtos;
    }

    public Boolean getProcedimentosRequired() {
        return procedimentosRequired;
    }

    public void setProcedimentosRequired(Boolean procedimentosRequired) {
        this.procedimentosRequired = procedimentosRequired;
    }
}
