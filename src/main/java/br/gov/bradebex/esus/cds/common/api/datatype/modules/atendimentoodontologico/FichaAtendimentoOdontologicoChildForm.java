/*
 * A serializable bean holding what is recorded for one citizen in a dental attendance. This covers
 * identification, the kind of attendance and consultation, oral health surveillance, procedure
 * quantities by enum and by SIA code, supplies and referrals. A list of these forms sits in
 * FichaAtendimentoOdontologicoMasterForm.childList, and MFichaAtendimentoOdontologicoChildForm
 * exposes their properties as typed keys. Every list property starts empty, and stNasf starts
 * false. All other properties start null.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoConsultaOdontoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoOdontoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoFornecimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.VigilanciaEmSaudeBucalDbEnum;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One citizen attended in a ficha de atendimento odontológico.
 */
public class FichaAtendimentoOdontologicoChildForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An Integer wrapper, so it stays null until a value is set.
     */
    private Integer codigoAtendimento;
    private CdsTurnoDbEnum turno;
    private String numeroProntuario;
    /**
     * A single value that carries either a CPF or a CNS, typed as CpfCnsValue.
     */
    private CpfCnsValue cpfCns;
    private Date dataNascimento;
    private Sexo sexo;
    private LocalAtendimentoSelectDto localDeAtendimento;
    /**
     * The Boolean flags use wrapper types, so null means not answered and is a distinct state from
     * false. The one exception is stNasf.
     */
    private Boolean statusPacienteComNecessidadesEspeciais;
    private Boolean statusGestante;
    private TipoAtendimentoDbEnum tipoDeAtendimento;
    /**
     * Several consultation types can be checked, so this is a List. It starts empty rather than
     * null.
     */
    private List<TipoConsultaOdontoDbEnum> tipoDeConsulta = new ArrayList<>();
    /**
     * A plain stored flag. Nothing in this bean reads it or enforces it against tipoDeConsulta.
     */
    private Boolean tipoConsultaOdontoRequired;
    private List<VigilanciaEmSaudeBucalDbEnum> vigilanciaEmSaudeBucal = new ArrayList<>();
    /**
     * Holds the quantities for the enumerated procedures. ProcedimentoQuantidadeForm is Comparable
     * by procedure, so Collections.sort orders this list in enum declaration order.
     */
    private List<ProcedimentoQuantidadeForm> procedimentos = new ArrayList<>();
    /**
     * Holds the quantities for procedures chosen by SIA code, one SiaQuantidadeForm each.
     */
    private List<SiaQuantidadeForm> outrosSias = new ArrayList<>();
    private List<TipoFornecimentoDbEnum> fornecimentos = new ArrayList<>();
    private List<TipoEncaminhamentoOdontoDbEnum> condutas = new ArrayList<>();
    /**
     * Defaults to Boolean.FALSE, unlike the other flags. A new form reads false here, not null.
     */
    private Boolean stNasf = Boolean.FALSE;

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

    public LocalAtendimentoSelectDto getLocalDeAtendimento() {
        return localDeAtendimento;
    }

    public void setLocalDeAtendimento(LocalAtendimentoSelectDto localDeAtendimento) {
        this.localDeAtendimento = localDeAtendimento;
    }

    public Boolean getStatusPacienteComNecessidadesEspeciais() {
        return statusPacienteComNecessidadesEspeciais;
    }

    public void setStatusPacienteComNecessidadesEspeciais(Boolean statusPacienteComNecessidadesEspeciais) {
        this.statusPacienteComNecessidadesEspeciais = statusPacienteComNecessidadesEspeciais;
    }

    public Boolean getStatusGestante() {
        return statusGestante;
    }

    public void setStatusGestante(Boolean statusGestante) {
        this.statusGestante = statusGestante;
    }

    public TipoAtendimentoDbEnum getTipoDeAtendimento() {
        return tipoDeAtendimento;
    }

    public void setTipoDeAtendimento(TipoAtendimentoDbEnum tipoDeAtendimento) {
        this.tipoDeAtendimento = tipoDeAtendimento;
    }

    public List<TipoConsultaOdontoDbEnum> getTipoDeConsulta() {
        return tipoDeConsulta;
    }

    /**
     * This list setter, like the others, stores the reference it receives. Passing null makes the
     * getter return null, and callers that iterate it would then fail.
     */
    public void setTipoDeConsulta(List<TipoConsultaOdontoDbEnum> tipoDeConsulta) {
        this.tipoDeConsulta = tipoDeConsulta;
    }

    public Boolean getTipoConsultaOdontoRequired() {
        return tipoConsultaOdontoRequired;
    }

    public void setTipoConsultaOdontoRequired(Boolean tipoConsultaOdontoRequired) {
        this.tipoConsultaOdontoRequired = tipoConsultaOdontoRequired;
    }

    public List<VigilanciaEmSaudeBucalDbEnum> getVigilanciaEmSaudeBucal() {
        return vigilanciaEmSaudeBucal;
    }

    public void setVigilanciaEmSaudeBucal(List<VigilanciaEmSaudeBucalDbEnum> vigilanciaEmSaudeBucal) {
        this.vigilanciaEmSaudeBucal = vigilanciaEmSaudeBucal;
    }

    public List<ProcedimentoQuantidadeForm> getProcedimentos() {
        return procedimentos;
    }

    /**
     * Replaces the list wholesale. Items added earlier to the old list are not carried over.
     */
    public void setProcedimentos(List<ProcedimentoQuantidadeForm> procedimentos) {
        this.procedimentos = procedimentos;
    }

    public List<SiaQuantidadeForm> getOutrosSias() {
        return outrosSias;
    }

    public void setOutrosSias(List<SiaQuantidadeForm> outrosSias) {
        this.outrosSias = outrosSias;
    }

    public List<TipoFornecimentoDbEnum> getFornecimentos() {
        return fornecimentos;
    }

    public void setFornecimentos(List<TipoFornecimentoDbEnum> fornecimentos) {
        this.fornecimentos = fornecimentos;
    }

    public List<TipoEncaminhamentoOdontoDbEnum> getCondutas() {
        return condutas;
    }

    public void setCondutas(List<TipoEncaminhamentoOdontoDbEnum> condutas) {
        this.condutas = condutas;
    }

    public Boolean getStNasf() {
        return stNasf;
    }

    /**
     * Accepts null, which would undo the false default.
     */
    public void setStNasf(Boolean stNasf) {
        this.stNasf = stNasf;
    }
}
