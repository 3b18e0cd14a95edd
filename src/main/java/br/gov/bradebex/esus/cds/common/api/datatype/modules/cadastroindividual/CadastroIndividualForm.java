/*
 * Aggregates every section of an individual registration record: the general header, citizen
 * identification, socio-demographic and socio-economic data, exit data, health conditions and
 * street-situation data, plus status flags, the two uuids and transport data. Each section object
 * is created with the form, so a fresh instance can be filled through the getters without null
 * checks. Equality and hashing are reflective over all fields. Two forms are equal only when every
 * section, flag, uuid and the codigo match by their own equals.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Ficha de cadastro individual. A ficha that updates an earlier one shares its uuidOrigem, and
 * all fichas of one citizen share the uuidGrupo.
 */
public class CadastroIndividualForm implements Serializable {

    /**
     * Fixed at 1; altering it stops instances serialized with the old value from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; it also takes part in equals, so two forms differing only in codigo are not
     * equal.
     */
    private Long codigo;
    /**
     * Sections start as new objects; a setter can still swap in another instance or null, and the
     * form then shares that object rather than copying it.
     */
    private UnicaLotacaoHeaderForm dadosGerais = new UnicaLotacaoHeaderForm();
    private IdentificacaoUsuarioCidadaoForm identificacaoUsuarioCidadao = new IdentificacaoUsuarioCidadaoForm();
    private InformacoesSocioDemograficasForm informacoesSocioDemograficasForm = new InformacoesSocioDemograficasForm();
    private InformacoesSocioEconomicasForm informacoesSocioEconomicasForm = new InformacoesSocioEconomicasForm();
    private SaidaCidadaoCadastroForm saidaCidadaoCadastroForm = new SaidaCidadaoCadastroForm();
    private CondicoesDeSaudeForm condicoesDeSaudeForm = new CondicoesDeSaudeForm();
    private EmSituacaoDeRuaForm emSituacaoDeRuaForm = new EmSituacaoDeRuaForm();
    /**
     * Status flags are Boolean wrappers with no default, so each may be null, and unboxing one
     * without a null check throws NullPointerException.
     */
    private Boolean statusTermoRecusaCadastroIndividualAtencaoBasica;
    private Boolean statusCadastroIndividualInativo;
    private Boolean statusCadastroIndividualErroInativacao;
    private Boolean fichaAtualizada;
    private Boolean cnsEditavel;
    /**
     * Plain strings with no format check; both take part in equals and hashCode.
     */
    private String uuidOrigem;
    private String uuidGrupo;
    /**
     * Created with the form like the sections, and compared in equals with DataTransportFicha's
     * own equals.
     */
    private DataTransportFicha dataTransport = new DataTransportFicha();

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

    public IdentificacaoUsuarioCidadaoForm getIdentificacaoUsuarioCidadao() {
        return identificacaoUsuarioCidadao;
    }

    public void setIdentificacaoUsuarioCidadao(IdentificacaoUsuarioCidadaoForm identificacaoUsuarioCidadao) {
        this.identificacaoUsuarioCidadao = identificacaoUsuarioCidadao;
    }

    public InformacoesSocioDemograficasForm getInformacoesSocioDemograficasForm() {
        return informacoesSocioDemograficasForm;
    }

    public void setInformacoesSocioDemograficasForm(InformacoesSocioDemograficasForm informacoesSocioDemograficasForm) {
        this.informacoesSocioDemograficasForm = informacoesSocioDemograficasForm;
    }

    public InformacoesSocioEconomicasForm getInformacoesSocioEconomicasForm() {
        return informacoesSocioEconomicasForm;
    }

    public void setInformacoesSocioEconomicasForm(InformacoesSocioEconomicasForm informacoesSocioEconomicasForm) {
        this.informacoesSocioEconomicasForm = informacoesSocioEconomicasForm;
    }

    public SaidaCidadaoCadastroForm getSaidaCidadaoCadastroForm() {
        return saidaCidadaoCadastroForm;
    }

    public void setSaidaCidadaoCadastroForm(SaidaCidadaoCadastroForm saidaCidadaoCadastroForm) {
        this.saidaCidadaoCadastroForm = saidaCidadaoCadastroForm;
    }

    public CondicoesDeSaudeForm getCondicoesDeSaudeForm() {
        return condicoesDeSaudeForm;
    }

    public void setCondicoesDeSaudeForm(CondicoesDeSaudeForm condicoesDeSaudeForm) {
        this.condicoesDeSaudeForm = condicoesDeSaudeForm;
    }

    public EmSituacaoDeRuaForm getEmSituacaoDeRuaForm() {
        return emSituacaoDeRuaForm;
    }

    public void setEmSituacaoDeRuaForm(EmSituacaoDeRuaForm emSituacaoDeRuaForm) {
        this.emSituacaoDeRuaForm = emSituacaoDeRuaForm;
    }

    public Boolean getStatusTermoRecusaCadastroIndividualAtencaoBasica() {
        return statusTermoRecusaCadastroIndividualAtencaoBasica;
    }

    public void setStatusTermoRecusaCadastroIndividualAtencaoBasica(Boolean statusTermoRecusaCadastroIndividualAtencaoBasica) {
        this.statusTermoRecusaCadastroIndividualAtencaoBasica = statusTermoRecusaCadastroIndividualAtencaoBasica;
    }

    public Boolean getStatusCadastroIndividualInativo() {
        return statusCadastroIndividualInativo;
    }

    public void setStatusCadastroIndividualInativo(Boolean statusCadastroIndividualInativo) {
        this.statusCadastroIndividualInativo = statusCadastroIndividualInativo;
    }

    public Boolean getStatusCadastroIndividualErroInativacao() {
        return statusCadastroIndividualErroInativacao;
    }

    public void setStatusCadastroIndividualErroInativacao(Boolean statusCadastroIndividualErroInativacao) {
        this.statusCadastroIndividualErroInativacao = statusCadastroIndividualErroInativacao;
    }

    public Boolean getFichaAtualizada() {
        return fichaAtualizada;
    }

    public void setFichaAtualizada(Boolean fichaAtualizada) {
        this.fichaAtualizada = fichaAtualizada;
    }

    public Boolean getCnsEditavel() {
        return cnsEditavel;
    }

    public void setCnsEditavel(Boolean cnsEditavel) {
        this.cnsEditavel = cnsEditavel;
    }

    public String getUuidOrigem() {
        return uuidOrigem;
    }

    public void setUuidOrigem(String uuidOrigem) {
        this.uuidOrigem = uuidOrigem;
    }

    public String getUuidGrupo() {
        return uuidGrupo;
    }

    public void setUuidGrupo(String uuidGrupo) {
        this.uuidGrupo = uuidGrupo;
    }

    public DataTransportFicha getDataTransport() {
        return dataTransport;
    }

    public void setDataTransport(DataTransportFicha dataTransport) {
        this.dataTransport = dataTransport;
    }

    @Override
    public boolean equals(Object obj) {
        // reflectionEquals visits each non-static, non-transient field, including the section
        // objects, whose own equals decides their match; if a section does not override equals,
        // only the same instance matches.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        // Reflects over the same fields as equals, so equal forms hash alike; since every field is
        // mutable, a form held as a key in a HashMap or HashSet must not be edited while stored
        // there.
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
