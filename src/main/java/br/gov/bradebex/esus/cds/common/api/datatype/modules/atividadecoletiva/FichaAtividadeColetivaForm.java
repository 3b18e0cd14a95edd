/*
 * Mutable holder for one ficha de atividade coletiva as edited on screen: a header object, a
 * transport object, scalar answers, several enum multi-selections, a procedure choice and a list
 * of participant rows. Every accessor reads or writes its field directly, with no checks or
 * copies, so callers share the very lists and nested objects stored here. The list fields and
 * dataTransport start as new empty objects, while dadosGerais, procedimento and every scalar start
 * as null. The five *Required Booleans sit beside the data they name, and this class never derives
 * them from that data.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva;

import br.gov.bradebex.esus.cds.common.api.datatype.lookups.ProfissionalCboRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPraticasTemaSaudeDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPublicoAlvoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsTemaReuniaoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsTipoAtividadeColetivaDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.gov.bradebex.esus.procedimento.select.ProcedimentoSelectDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Ficha de atividade coletiva.
 */
public class FichaAtividadeColetivaForm implements Serializable {

    /**
     * Fixed serialization id: Java serialization treats a stream written under the same id as
     * compatible with this class, so a field change that alters the stored form needs this value
     * changed too.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null on a new instance; only setCodigo assigns it here.
     */
    private Long codigo;
    /**
     * Starts null, unlike dataTransport, so code reading through getDadosGerais must set it first
     * or handle null.
     */
    private UnicaLotacaoHeaderForm dadosGerais;
    /**
     * Created eagerly so getDataTransport returns a non-null object on a fresh form;
     * setDataTransport can still replace it with null.
     */
    private DataTransportFicha dataTransport = new DataTransportFicha();
    private CdsTurnoDbEnum turno;
    /**
     * Boolean wrappers such as this, pseSaude and the *Required flags can be null as well as true
     * or false; unboxing a null one in an if or a boolean expression throws NullPointerException.
     */
    private Boolean pseEducacao;
    private Boolean pseSaude;
    private Long coInepEscola;
    private String cnesLocalAtividade;
    private String outraLocalidade;
    /**
     * Integer wrappers, so an unanswered count is null rather than 0; arithmetic on a null one
     * throws NullPointerException on unboxing.
     */
    private Integer numeroParticipantes;
    private Integer numeroAvaliacoesAlteradas;
    /**
     * Each collection field starts as an empty ArrayList, so a fresh form hands back empty, not
     * null, lists until a setter stores null.
     */
    private List<ProfissionalCboRowItem> profissionais = new ArrayList<>();
    private CdsTipoAtividadeColetivaDbEnum atividade;
    private List<CdsTemaReuniaoDbEnum> temasParaReuniao = new ArrayList<>();
    private List<CdsPublicoAlvoDbEnum> publicoAlvo = new ArrayList<>();
    /**
     * temasParaSaude and praticasEmSaude share the element type CdsPraticasTemaSaudeDbEnum but are
     * two separate lists; a value added to one does not appear in the other.
     */
    private List<CdsPraticasTemaSaudeDbEnum> temasParaSaude = new ArrayList<>();
    private List<CdsPraticasTemaSaudeDbEnum> praticasEmSaude = new ArrayList<>();
    private ProcedimentoSelectDto procedimento;
    /**
     * Participant rows are held here directly; numeroParticipantes is a separate field and is not
     * kept equal to this list's size by this class.
     */
    private List<ParticipanteRowItem> participantes = new ArrayList<>();
    /**
     * Each *Required flag is plain stored state: it starts null and changes only through its own
     * setter.
     */
    private Boolean publicoAlvoRequired;
    private Boolean praticasEmSaudeRequired;
    private Boolean temasParaSaudeRequired;
    private Boolean temasParaReuniaoRequired;
    private Boolean participantesRequired;

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public UnicaLotacaoHeaderForm getDadosGerais() {
        return dadosGerais;
    }

    public void setDadosGerais(UnicaLotacaoHeaderForm dadosGerais) {
        this.dadosGerais = dadosGerais;
    }

    public DataTransportFicha getDataTransport() {
        return dataTransport;
    }

    public void setDataTransport(DataTransportFicha dataTransport) {
        this.dataTransport = dataTransport;
    }

    public CdsTurnoDbEnum getTurno() {
        return turno;
    }

    public void setTurno(CdsTurnoDbEnum turno) {
        this.turno = turno;
    }

    public Boolean getPseEducacao() {
        return pseEducacao;
    }

    public void setPseEducacao(Boolean pseEducacao) {
        this.pseEducacao = pseEducacao;
    }

    public Boolean getPseSaude() {
        return pseSaude;
    }

    public void setPseSaude(Boolean pseSaude) {
        this.pseSaude = pseSaude;
    }

    public Long getCoInepEscola() {
        return coInepEscola;
    }

    public void setCoInepEscola(Long coInepEscola) {
        this.coInepEscola = coInepEscola;
    }

    public String getCnesLocalAtividade() {
        return cnesLocalAtividade;
    }

    public void setCnesLocalAtividade(String cnesLocalAtividade) {
        this.cnesLocalAtividade = cnesLocalAtividade;
    }

    public String getOutraLocalidade() {
        return outraLocalidade;
    }

    public void setOutraLocalidade(String outraLocalidade) {
        this.outraLocalidade = outraLocalidade;
    }

    public Integer getNumeroParticipantes() {
        return numeroParticipantes;
    }

    public void setNumeroParticipantes(Integer numeroParticipantes) {
        this.numeroParticipantes = numeroParticipantes;
    }

    public Integer getNumeroAvaliacoesAlteradas() {
        return numeroAvaliacoesAlteradas;
    }

    public void setNumeroAvaliacoesAlteradas(Integer numeroAvaliacoesAlteradas) {
        this.numeroAvaliacoesAlteradas = numeroAvaliacoesAlteradas;
    }

    /**
     * Returns the live list, not a copy: adding or removing through the returned list changes this
     * form.
     */
    public List<ProfissionalCboRowItem> getProfissionais() {
        return profissionais;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up in this form.
     */
    public void setProfissionais(List<ProfissionalCboRowItem> profissionais) {
        this.profissionais = profissionais;
    }

    public CdsTipoAtividadeColetivaDbEnum getAtividade() {
        return atividade;
    }

    public void setAtividade(CdsTipoAtividadeColetivaDbEnum atividade) {
        this.atividade = atividade;
    }

    public List<CdsTemaReuniaoDbEnum> getTemasParaReuniao() {
        return temasParaReuniao;
    }

    public void setTemasParaReuniao(List<CdsTemaReuniaoDbEnum> temasParaReuniao) {
        this.temasParaReuniao = temasParaReuniao;
    }

    public List<CdsPublicoAlvoDbEnum> getPublicoAlvo() {
        return publicoAlvo;
    }

    public void setPublicoAlvo(List<CdsPublicoAlvoDbEnum> publicoAlvo) {
        this.publicoAlvo = publicoAlvo;
    }

    public List<CdsPraticasTemaSaudeDbEnum> getTemasParaSaude() {
        return temasParaSaude;
    }

    public void setTemasParaSaude(List<CdsPraticasTemaSaudeDbEnum> temasParaSaude) {
        this.temasParaSaude = temasParaSaude;
    }

    public List<CdsPraticasTemaSaudeDbEnum> getPraticasEmSaude() {
        return praticasEmSaude;
    }

    public void setPraticasEmSaude(List<CdsPraticasTemaSaudeDbEnum> praticasEmSaude) {
        this.praticasEmSaude = praticasEmSaude;
    }

    public ProcedimentoSelectDto getProcedimento() {
        return procedimento;
    }

    public void setProcedimento(ProcedimentoSelectDto procedimento) {
        this.procedimento = procedimento;
    }

    /**
     * Same live-list rule as getProfissionais: edits through the returned list change the form's
     * participants.
     */
    public List<ParticipanteRowItem> getParticipantes() {
        return participantes;
    }

    public void setParticipantes(List<ParticipanteRowItem> participantes) {
        this.participantes = participantes;
    }

    public Boolean getPublicoAlvoRequired() {
        return publicoAlvoRequired;
    }

    public void setPublicoAlvoRequired(Boolean publicoAlvoRequired) {
        this.publicoAlvoRequired = publicoAlvoRequired;
    }

    public Boolean getPraticasEmSaudeRequired() {
        return praticasEmSaudeRequired;
    }

    public void setPraticasEmSaudeRequired(Boolean praticasEmSaudeRequired) {
        this.praticasEmSaudeRequired = praticasEmSaudeRequired;
    }

    public Boolean getTemasParaSaudeRequired() {
        return temasParaSaudeRequired;
    }

    public void setTemasParaSaudeRequired(Boolean temasParaSaudeRequired) {
        this.temasParaSaudeRequired = temasParaSaudeRequired;
    }

    public Boolean getTemasParaReuniaoRequired() {
        return temasParaReuniaoRequired;
    }

    public void setTemasParaReuniaoRequired(Boolean temasParaReuniaoRequired) {
        this.temasParaReuniaoRequired = temasParaReuniaoRequired;
    }

    public Boolean getParticipantesRequired() {
        return participantesRequired;
    }

    public void setParticipantesRequired(Boolean participantesRequired) {
        this.participantesRequired = participantesRequired;
    }
}
