/*
 * Holds one person's socio-demographic answers as a mutable, serializable bean in which each
 * private field has a plain getter and setter and nothing validates or links related answers. Most
 * answers are boxed Boolean flags or single PerguntaDetalheDbEnum values, the two multi-choice
 * answers are lists of that enum, and occupation is a CboSelectDto. No method reads another field,
 * so callers may fill the form through its setters in any order. Equality and hashing are derived
 * by reflection over all twenty instance fields.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.gov.bradebex.esus.user.CboSelectDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Socio-demographic answers of the cadastro individual.
 */
public class InformacoesSocioDemograficasForm implements Serializable {

    /**
     * Fixed version id, so Java serialization does not compute one from the class shape. A stream
     * written before a field was added still loads, with the new field left at its default.
     * Changing a field's type breaks older streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each single-answer field holds one enum constant, or null when never set. Several questions
     * share the PerguntaDetalheDbEnum type, so the compiler will not stop a constant meant for one
     * question from being set on another.
     */
    private PerguntaDetalheDbEnum relacaoParentescoCidadao;
    private CboSelectDto ocupacao;
    /**
     * Boxed flags can be true, false or null. Unboxing a null one into a primitive boolean throws
     * NullPointerException, so callers must check for null first.
     */
    private Boolean statusFrequentaEscola;
    private PerguntaDetalheDbEnum grauInstrucaoCidadao;
    private PerguntaDetalheDbEnum situacaoMercadoTrabalhoCidadao;
    /**
     * Starts as an empty list, so a new form's getter does not return null. The setter stores the
     * caller's list reference as given, which may be null. The getter returns that same object, so
     * changes made through either reference show up in the form. On deserialization this
     * initializer does not run, so the value comes only from the stream and is null if the stream
     * lacks the field.
     */
    private List<PerguntaDetalheDbEnum> responsavelPorCrianca = new ArrayList<PerguntaDetalheDbEnum>();
    private Boolean statusFrenquentaBezendeira;
    private Boolean statusParticipaGrupoComunitario;
    private Boolean statusPossuiPlanoSaudePrivado;
    private Boolean statusMembroPovoComunidadeTradicional;
    /**
     * Free text kept apart from the flag above. The setters accept any combination, such as a text
     * with the flag false or null, and nothing here keeps the two consistent.
     */
    private String povoComunidadeTradicional;
    /**
     * The orientation and identity flags are independent of the enum fields that follow them, so a
     * value may be set while its flag is false or null.
     */
    private Boolean statusDesejaInformarOrientacaoSexual;
    private PerguntaDetalheDbEnum orientacaoSexualCidadao;
    private Boolean statusDesejaInformarIdentidadeGenero;
    private PerguntaDetalheDbEnum identidadeGenero;
    private Boolean statusTemAlgumaDeficiencia;
    /**
     * Has the same list semantics as responsavelPorCrianca. No check ties its contents to
     * statusTemAlgumaDeficiencia, so the list may be non-empty while the flag is false.
     */
    private List<PerguntaDetalheDbEnum> deficienciasCidadao = new ArrayList<PerguntaDetalheDbEnum>();
    /**
     * The flag and the two enum fields after it are set independently, and a type or time may be
     * present without the flag being true.
     */
    private Boolean statusAtendimentoSocioeducativo;
    private PerguntaDetalheDbEnum tipoAtendimentoSocioeducativo;
    private PerguntaDetalheDbEnum tempoAtendimentoSocioeducativo;

    public PerguntaDetalheDbEnum getRelacaoParentescoCidadao() {
        return relacaoParentescoCidadao;
    }

    public void setRelacaoParentescoCidadao(PerguntaDetalheDbEnum relacaoParentescoCidadao) {
        this.relacaoParentescoCidadao = relacaoParentescoCidadao;
    }

    public CboSelectDto getOcupacao() {
        return ocupacao;
    }

    public void setOcupacao(CboSelectDto ocupacao) {
        this.ocupacao = ocupacao;
    }

    public Boolean getStatusFrequentaEscola() {
        return statusFrequentaEscola;
    }

    public void setStatusFrequentaEscola(Boolean statusFrequentaEscola) {
        this.statusFrequentaEscola = statusFrequentaEscola;
    }

    public PerguntaDetalheDbEnum getGrauInstrucaoCidadao() {
        return grauInstrucaoCidadao;
    }

    public void setGrauInstrucaoCidadao(PerguntaDetalheDbEnum grauInstrucaoCidadao) {
        this.grauInstrucaoCidadao = grauInstrucaoCidadao;
    }

    public PerguntaDetalheDbEnum getSituacaoMercadoTrabalhoCidadao() {
        return situacaoMercadoTrabalhoCidadao;
    }

    public void setSituacaoMercadoTrabalhoCidadao(PerguntaDetalheDbEnum situacaoMercadoTrabalhoCidadao) {
        this.situacaoMercadoTrabalhoCidadao = situacaoMercadoTrabalhoCidadao;
    }

    public List<PerguntaDetalheDbEnum> getResponsavelPorCrianca() {
        return responsavelPorCrianca;
    }

    public void setResponsavelPorCrianca(List<PerguntaDetalheDbEnum> responsavelPorCrianca) {
        this.responsavelPorCrianca = responsavelPorCrianca;
    }

    public Boolean getStatusFrenquentaBezendeira() {
        return statusFrenquentaBezendeira;
    }

    public void setStatusFrenquentaBezendeira(Boolean statusFrenquentaBezendeira) {
        this.statusFrenquentaBezendeira = statusFrenquentaBezendeira;
    }

    public Boolean getStatusParticipaGrupoComunitario() {
        return statusParticipaGrupoComunitario;
    }

    public void setStatusParticipaGrupoComunitario(Boolean statusParticipaGrupoComunitario) {
        this.statusParticipaGrupoComunitario = statusParticipaGrupoComunitario;
    }

    public Boolean getStatusPossuiPlanoSaudePrivado() {
        return statusPossuiPlanoSaudePrivado;
    }

    public void setStatusPossuiPlanoSaudePrivado(Boolean statusPossuiPlanoSaudePrivado) {
        this.statusPossuiPlanoSaudePrivado = statusPossuiPlanoSaudePrivado;
    }

    public Boolean getStatusMembroPovoComunidadeTradicional() {
        return statusMembroPovoComunidadeTradicional;
    }

    public void setStatusMembroPovoComunidadeTradicional(Boolean statusMembroPovoComunidadeTradicional) {
        this.statusMembroPovoComunidadeTradicional = statusMembroPovoComunidadeTradicional;
    }

    public String getPovoComunidadeTradicional() {
        return povoComunidadeTradicional;
    }

    public void setPovoComunidadeTradicional(String povoComunidadeTradicional) {
        this.povoComunidadeTradicional = povoComunidadeTradicional;
    }

    public Boolean getStatusDesejaInformarOrientacaoSexual() {
        return statusDesejaInformarOrientacaoSexual;
    }

    public void setStatusDesejaInformarOrientacaoSexual(Boolean statusDesejaInformarOrientacaoSexual) {
        this.statusDesejaInformarOrientacaoSexual = statusDesejaInformarOrientacaoSexual;
    }

    public PerguntaDetalheDbEnum getOrientacaoSexualCidadao() {
        return orientacaoSexualCidadao;
    }

    public void setOrientacaoSexualCidadao(PerguntaDetalheDbEnum orientacaoSexualCidadao) {
        this.orientacaoSexualCidadao = orientacaoSexualCidadao;
    }

    public Boolean getStatusDesejaInformarIdentidadeGenero() {
        return statusDesejaInformarIdentidadeGenero;
    }

    public void setStatusDesejaInformarIdentidadeGenero(Boolean statusDesejaInformarIdentidadeGenero) {
        this.statusDesejaInformarIdentidadeGenero = statusDesejaInformarIdentidadeGenero;
    }

    public PerguntaDetalheDbEnum getIdentidadeGenero() {
        return identidadeGenero;
    }

    public void setIdentidadeGenero(PerguntaDetalheDbEnum identidadeGenero) {
        this.identidadeGenero = identidadeGenero;
    }

    public Boolean getStatusTemAlgumaDeficiencia() {
        return statusTemAlgumaDeficiencia;
    }

    public void setStatusTemAlgumaDeficiencia(Boolean statusTemAlgumaDeficiencia) {
        this.statusTemAlgumaDeficiencia = statusTemAlgumaDeficiencia;
    }

    public List<PerguntaDetalheDbEnum> getDeficienciasCidadao() {
        return deficienciasCidadao;
    }

    public void setDeficienciasCidadao(List<PerguntaDetalheDbEnum> deficienciasCidadao) {
        this.deficienciasCidadao = deficienciasCidadao;
    }

    public Boolean getStatusAtendimentoSocioeducativo() {
        return statusAtendimentoSocioeducativo;
    }

    public void setStatusAtendimentoSocioeducativo(Boolean statusAtendimentoSocioeducativo) {
        this.statusAtendimentoSocioeducativo = statusAtendimentoSocioeducativo;
    }

    public PerguntaDetalheDbEnum getTipoAtendimentoSocioeducativo() {
        return tipoAtendimentoSocioeducativo;
    }

    public void setTipoAtendimentoSocioeducativo(PerguntaDetalheDbEnum tipoAtendimentoSocioeducativo) {
        this.tipoAtendimentoSocioeducativo = tipoAtendimentoSocioeducativo;
    }

    public PerguntaDetalheDbEnum getTempoAtendimentoSocioeducativo() {
        return tempoAtendimentoSocioeducativo;
    }

    public void setTempoAtendimentoSocioeducativo(PerguntaDetalheDbEnum tempoAtendimentoSocioeducativo) {
        this.tempoAtendimentoSocioeducativo = tempoAtendimentoSocioeducativo;
    }

    /**
     * Commons Lang reflectionEquals compares every non-static, non-transient field and returns
     * false for a null argument. Two forms are equal only when all twenty answers match: null
     * equals only null, lists compare element by element in order, and ocupacao uses
     * CboSelectDto's own equals. For example, forms that differ only in deficienciasCidadao being
     * [A, B] versus [B, A] are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    /**
     * Hashes the same fields that equals compares, which keeps the two consistent. Every field is
     * mutable, so changing an answer after the form is stored in a HashSet or used as a HashMap
     * key changes its hash, and the entry can no longer be found.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
