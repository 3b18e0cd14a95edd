/*
 * Holds the data of one citizen attended in a home care ficha: turno, identification, birth date
 * and sex, place of care, modality and type of care, and a post-death visit flag. It also holds
 * the conditions assessed, with optional CIAP and CID-10 codes for other problems, plus the
 * procedures done, SIA procedure selections and the outcome. FichaAtendimentoDomiciliarMasterForm
 * keeps a list of these. Fields are read and written only through plain accessors with no checks;
 * the three lists start empty and every other field starts null.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;
import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;
import br.gov.bradebex.esus.filter.seletor.ciap.CiapSelectDto;
import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;
import br.gov.bradebex.esus.model.res.enums.CondutaDesfechoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.pec.backend.integration.enums.SituacaoPresenteDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One citizen attended in a ficha de atendimento domiciliar.
 */
public class FichaAtendimentoDomiciliarChildForm implements Serializable {

    /**
     * Fixed serial version; changing it makes instances serialized under the current value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than Long, unlike codigo in the master form; null until set.
     */
    private Integer codigoAtendimento;
    private CdsTurnoDbEnum turno;
    private CpfCnsValue cpfCns;
    private Date dataNascimento;
    private Sexo sexo;
    private LocalAtendimentoSelectDto localDeAtendimento;
    private AtencaoDomiciliarModalidadeDbEnum atencaoDomiciliarModalidade;
    private TipoAtendimentoDbEnum tipoDeAtendimento;
    /**
     * Boxed Boolean, null until set, so unboxing it into a primitive boolean throws
     * NullPointerException.
     */
    private Boolean visitaPosObito;
    /**
     * Starts as an empty ArrayList, so a new child form never returns null from the getter, though
     * the setter can still replace it with null.
     */
    private List<SituacaoPresenteDbEnum> condicoesAvaliadas = new ArrayList<>();
    /**
     * CIAP and CID-10 codes kept beside the condition list, both null unless a caller sets them.
     */
    private CiapSelectDto codigoCiapProblemaCondicaoAvaliadaOutros;
    private CidSelectDto codigoCid10ProblemaCondicaoAvaliadaOutros;
    private List<ProcedimentoDbEnum> procedimentosAd = new ArrayList<>();
    private List<SiaSelectDto> siaSelectDtos = new ArrayList<>();
    /**
     * Outcome of the attendance as an enum value, or null when unset.
     */
    private CondutaDesfechoDbEnum condutaDesfecho;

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

    public AtencaoDomiciliarModalidadeDbEnum getAtencaoDomiciliarModalidade() {
        return atencaoDomiciliarModalidade;
    }

    public void setAtencaoDomiciliarModalidade(AtencaoDomiciliarModalidadeDbEnum atencaoDomiciliarModalidade) {
        this.atencaoDomiciliarModalidade = atencaoDomiciliarModalidade;
    }

    public TipoAtendimentoDbEnum getTipoDeAtendimento() {
        return tipoDeAtendimento;
    }

    public void setTipoDeAtendimento(TipoAtendimentoDbEnum tipoDeAtendimento) {
        this.tipoDeAtendimento = tipoDeAtendimento;
    }

    public Boolean getVisitaPosObito() {
        return visitaPosObito;
    }

    public void setVisitaPosObito(Boolean visitaPosObito) {
        this.visitaPosObito = visitaPosObito;
    }

    public List<SituacaoPresenteDbEnum> getCondicoesAvaliadas() {
        // Returns the live list, not a copy: adding or removing through the result changes this
        // form directly.
        return condicoesAvaliadas;
    }

    public void setCondicoesAvaliadas(List<SituacaoPresenteDbEnum> condicoesAvaliadas) {
        // Stores the list reference as given, so later changes to the caller's list show here too,
        // and null replaces the empty default.
        this.condicoesAvaliadas = condicoesAvaliadas;
    }

    public CiapSelectDto getCodigoCiapProblemaCondicaoAvaliadaOutros() {
        return codigoCiapProblemaCondicaoAvaliadaOutros;
    }

    public void setCodigoCiapProblemaCondicaoAvaliadaOutros(CiapSelectDto codigoCiapProblemaCondicaoAvaliadaOutros) {
        this.codigoCiapProblemaCondicaoAvaliadaOutros = codigoCiapProblemaCondicaoAvaliadaOutros;
    }

    public CidSelectDto getCodigoCid10ProblemaCondicaoAvaliadaOutros() {
        return codigoCid10ProblemaCondicaoAvaliadaOutros;
    }

    public void setCodigoCid10ProblemaCondicaoAvaliadaOutros(CidSelectDto codigoCid10ProblemaCondicaoAvaliadaOutros) {
        this.codigoCid10ProblemaCondicaoAvaliadaOutros = codigoCid10ProblemaCondicaoAvaliadaOutros;
    }

    public List<ProcedimentoDbEnum> getProcedimentosAd() {
        // Live list, like getCondicoesAvaliadas: edits made through it change the form.
        return procedimentosAd;
    }

    public void setProcedimentosAd(List<ProcedimentoDbEnum> procedimentosAd) {
        this.procedimentosAd = procedimentosAd;
    }

    public List<SiaSelectDto> getSiaSelectDtos() {
        // Live list of SIA selections; the setter below swaps the whole reference without copying.
        return siaSelectDtos;
    }

    public void setSiaSelectDtos(List<SiaSelectDto> siaSelectDtos) {
        this.siaSelectDtos = siaSelectDtos;
    }

    public CondutaDesfechoDbEnum getCondutaDesfecho() {
        return condutaDesfecho;
    }

    public void setCondutaDesfecho(CondutaDesfechoDbEnum condutaDesfecho) {
        this.condutaDesfecho = condutaDesfecho;
    }
}
