/*
 * Holds the answers given for one citizen in a ficha de atendimento individual: identification,
 * shift, place and type of attendance, nutritional and pregnancy data, the evaluated problem,
 * exams, other procedures, NASF and the conducts. The list properties start empty and stNasf
 * starts FALSE, while every other property starts null, so null marks a value not yet filled.
 * Getters and setters pass references through unchanged, with no validation or copying.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.AleitamentoMaternoSelectDto;
import br.gov.bradebex.esus.cds.common.api.enums.atendimentoindividual.NasfDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoIndividualDbEnum;
import br.gov.bradebex.esus.racionalidadesaude.RacionalidadeSaudeDto;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One citizen attended in a ficha de atendimento individual.
 */
public class FichaAtendimentoIndividualChildForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it stays null until set; no numbering happens here.
     */
    private Integer codigoAtendimento;
    private CdsTurnoDbEnum turno;
    /**
     * Free text; its format is not checked here.
     */
    private String numeroProntuario;
    /**
     * Holds a CPF or a CNS in one CpfCnsValue; CpfCnsValueConverter, for example, turns 11 digits
     * into a CPF and other lengths into a CNS.
     */
    private CpfCnsValue cpfCns;
    /**
     * A java.util.Date kept as given, time part included; no age is computed from it here.
     */
    private Date dataNascimento;
    private Sexo sexo;
    /**
     * Selected from a lookup, so it is a DTO rather than an enum like turno and tipoDeAtendimento.
     */
    private LocalAtendimentoSelectDto localDeAtendimento;
    private TipoAtendimentoDbEnum tipoDeAtendimento;
    private AtencaoDomiciliarModalidadeDbEnum atencaoDomiciliarModalidade;
    private RacionalidadeSaudeDto racionalidadeSaude;
    /**
     * These three measures are boxed Doubles: null means not filled, which differs from 0.0; no
     * unit or range is checked here.
     */
    private Double perimetroCefalicoNutricional;
    private Double pesoAcompanhamentoNutricional;
    private Double alturaAcompanhamentoNutricional;
    /**
     * Boxed Boolean with three states, where null is not the same as FALSE; gravidezPlanejada and
     * ficouEmObservacao follow the same rule.
     */
    private Boolean vacinacaoEmDia;
    private AleitamentoMaternoSelectDto aleitamentoMaternoSelectDto;
    /**
     * The pregnancy fields from here to partos are independent nullable values; nothing here ties
     * them to sexo or to each other.
     */
    private Date dumDaGestante;
    private Boolean gravidezPlanejada;
    /**
     * Integers with no bounds checked here; a negative or zero count is stored as given.
     */
    private Integer idadeGestacional;
    private Integer gestasPrevias;
    private Integer partos;
    /**
     * Single nested form, null until set, unlike the lists below.
     */
    private ProblemaCondicaoAvaliadaAIForm problemaCondicaoAvaliada;
    /**
     * Created empty with the form, so a fresh form never returns null from these list getters
     * until a setter passes null.
     */
    private List<ProcedimentoDbEnum> examesSolicitados = new ArrayList<>();
    private List<ProcedimentoDbEnum> examesAvaliados = new ArrayList<>();
    /**
     * Holds nested OutrosSiaForm objects rather than enum values, unlike the two exams lists.
     */
    private List<OutrosSiaForm> outrosSia = new ArrayList<>();
    private Boolean ficouEmObservacao;
    private List<NasfDbEnum> nasfs = new ArrayList<>();
    /**
     * The only Boolean with a default: FALSE, not null, on a new form.
     */
    private Boolean stNasf = Boolean.FALSE;
    /**
     * Empty by default like the other four lists.
     */
    private List<TipoEncaminhamentoIndividualDbEnum> condutas = new ArrayList<>();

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

    public TipoAtendimentoDbEnum getTipoDeAtendimento() {
        return tipoDeAtendimento;
    }

    public void setTipoDeAtendimento(TipoAtendimentoDbEnum tipoDeAtendimento) {
        this.tipoDeAtendimento = tipoDeAtendimento;
    }

    public AtencaoDomiciliarModalidadeDbEnum getAtencaoDomiciliarModalidade() {
        return atencaoDomiciliarModalidade;
    }

    public void setAtencaoDomiciliarModalidade(AtencaoDomiciliarModalidadeDbEnum atencaoDomiciliarModalidade) {
        this.atencaoDomiciliarModalidade = atencaoDomiciliarModalidade;
    }

    public RacionalidadeSaudeDto getRacionalidadeSaude() {
        return racionalidadeSaude;
    }

    public void setRacionalidadeSaude(RacionalidadeSaudeDto racionalidadeSaude) {
        this.racionalidadeSaude = racionalidadeSaude;
    }

    public Double getPerimetroCefalicoNutricional() {
        return perimetroCefalicoNutricional;
    }

    public void setPerimetroCefalicoNutricional(Double perimetroCefalicoNutricional) {
        this.perimetroCefalicoNutricional = perimetroCefalicoNutricional;
    }

    public Double getPesoAcompanhamentoNutricional() {
        return pesoAcompanhamentoNutricional;
    }

    public void setPesoAcompanhamentoNutricional(Double pesoAcompanhamentoNutricional) {
        this.pesoAcompanhamentoNutricional = pesoAcompanhamentoNutricional;
    }

    public Double getAlturaAcompanhamentoNutricional() {
        return alturaAcompanhamentoNutricional;
    }

    public void setAlturaAcompanhamentoNutricional(Double alturaAcompanhamentoNutricional) {
        this.alturaAcompanhamentoNutricional = alturaAcompanhamentoNutricional;
    }

    public Boolean getVacinacaoEmDia() {
        return vacinacaoEmDia;
    }

    public void setVacinacaoEmDia(Boolean vacinacaoEmDia) {
        this.vacinacaoEmDia = vacinacaoEmDia;
    }

    public AleitamentoMaternoSelectDto getAleitamentoMaternoSelectDto() {
        return aleitamentoMaternoSelectDto;
    }

    public void setAleitamentoMaternoSelectDto(AleitamentoMaternoSelectDto aleitamentoMaternoSelectDto) {
        this.aleitamentoMaternoSelectDto = aleitamentoMaternoSelectDto;
    }

    public Date getDumDaGestante() {
        return dumDaGestante;
    }

    public void setDumDaGestante(Date dumDaGestante) {
        this.dumDaGestante = dumDaGestante;
    }

    public Boolean getGravidezPlanejada() {
        return gravidezPlanejada;
    }

    public void setGravidezPlanejada(Boolean gravidezPlanejada) {
        this.gravidezPlanejada = gravidezPlanejada;
    }

    public Integer getIdadeGestacional() {
        return idadeGestacional;
    }

    public void setIdadeGestacional(Integer idadeGestacional) {
        this.idadeGestacional = idadeGestacional;
    }

    public Integer getGestasPrevias() {
        return gestasPrevias;
    }

    public void setGestasPrevias(Integer gestasPrevias) {
        this.gestasPrevias = gestasPrevias;
    }

    public Integer getPartos() {
        return partos;
    }

    public void setPartos(Integer partos) {
        this.partos = partos;
    }

    /**
     * May return null on a new form.
     */
    public ProblemaCondicaoAvaliadaAIForm getProblemaCondicaoAvaliada() {
        return problemaCondicaoAvaliada;
    }

    public void setProblemaCondicaoAvaliada(ProblemaCondicaoAvaliadaAIForm problemaCondicaoAvaliada) {
        this.problemaCondicaoAvaliada = problemaCondicaoAvaliada;
    }

    /**
     * Returns the live list: adding to it changes the form's own exams, with no copy made.
     */
    public List<ProcedimentoDbEnum> getExamesSolicitados() {
        return examesSolicitados;
    }

    /**
     * Keeps the caller's list object, so later changes made by the caller show up in the form;
     * null is stored as given.
     */
    public void setExamesSolicitados(List<ProcedimentoDbEnum> examesSolicitados) {
        this.examesSolicitados = examesSolicitados;
    }

    public List<ProcedimentoDbEnum> getExamesAvaliados() {
        return examesAvaliados;
    }

    public void setExamesAvaliados(List<ProcedimentoDbEnum> examesAvaliados) {
        this.examesAvaliados = examesAvaliados;
    }

    public List<OutrosSiaForm> getOutrosSia() {
        return outrosSia;
    }

    /**
     * Stores the list itself; passing null makes getOutrosSia return null.
     */
    public void setOutrosSia(List<OutrosSiaForm> outrosSia) {
        this.outrosSia = outrosSia;
    }

    public Boolean getFicouEmObservacao() {
        return ficouEmObservacao;
    }

    public void setFicouEmObservacao(Boolean ficouEmObservacao) {
        this.ficouEmObservacao = ficouEmObservacao;
    }

    /**
     * Live list, like the exams lists; stNasf is stored separately and is not derived from whether
     * this list is empty.
     */
    public List<NasfDbEnum> getNasfs() {
        return nasfs;
    }

    public void setNasfs(List<NasfDbEnum> nasfs) {
        this.nasfs = nasfs;
    }

    public Boolean getStNasf() {
        return stNasf;
    }

    /**
     * Accepts null, which replaces the FALSE default.
     */
    public void setStNasf(Boolean stNasf) {
        this.stNasf = stNasf;
    }

    public List<TipoEncaminhamentoIndividualDbEnum> getCondutas() {
        return condutas;
    }

    /**
     * Stores the reference as given, null included.
     */
    public void setCondutas(List<TipoEncaminhamentoIndividualDbEnum> condutas) {
        this.condutas = condutas;
    }
}
