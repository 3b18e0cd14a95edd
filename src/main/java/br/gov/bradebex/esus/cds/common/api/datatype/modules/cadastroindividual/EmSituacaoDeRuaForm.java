/*
 * Holds the street-situation answers of the cadastro individual: Boolean flags where null means
 * unanswered, single PerguntaDetalheDbEnum choices, enum lists for multiple choice, and free text.
 * Each has a getter and setter that store and return the value unchanged. validateRequired travels
 * in the same object, but equals and hashCode both pass CAMPOS_FORA_DA_COMPARACAO to the
 * reflection builders. As a result, changing that flag never makes otherwise equal forms differ or
 * hash apart. No method ties a flag to the answers that follow it.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Answers of the cadastro individual about a citizen living on the street.
 */
public class EmSituacaoDeRuaForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Flags the screen sets for its own validation. They are no data of the ficha, so the
     * comparison for changes leaves them out.
     */
    private static final String[] CAMPOS_FORA_DA_COMPARACAO = { "validateRequired" };

    /**
     * Null, FALSE and TRUE are three distinct values for equals. Setting this to FALSE does not
     * clear tempoSituacaoRua or any later answer.
     */
    private Boolean statusSituacaoRua;
    private PerguntaDetalheDbEnum tempoSituacaoRua;
    private Boolean statusRecebeBeneficio;
    private Boolean statusPossuiReferenciaFamiliar;
    private Boolean statusAcompanhadoPorOutraInstituicao;
    /**
     * Independent of statusAcompanhadoPorOutraInstituicao; the text stays and is compared even
     * when that flag is FALSE.
     */
    private String outraInstituicaoQueAcompanha;
    private Boolean statusVisitaFamiliarFrequentemente;
    private String grauParentescoFamiliarFrequentado;
    private PerguntaDetalheDbEnum quantidadeAlimentacoesAoDiaSituacaoRua;
    /**
     * Starts as an empty ArrayList so callers can add items through the getter at once. The setter
     * may replace it with any list, null included, and an empty list and null compare unequal.
     */
    private List<PerguntaDetalheDbEnum> origemAlimentoSituacaoRua = new ArrayList<PerguntaDetalheDbEnum>();
    private Boolean statusTemAcessoHigienePessoalSituacaoRua;
    private List<PerguntaDetalheDbEnum> higienePessoalSituacaoRua = new ArrayList<PerguntaDetalheDbEnum>();
    /**
     * Left out of equals and hashCode only because its name appears in CAMPOS_FORA_DA_COMPARACAO.
     * For example, two forms identical except that this is TRUE in one and null in the other are
     * equal and hash alike. Any other screen-only field would need its name added to that array as
     * well.
     */
    private Boolean validateRequired;

    public Boolean getStatusSituacaoRua() {
        return statusSituacaoRua;
    }

    public void setStatusSituacaoRua(Boolean statusSituacaoRua) {
        this.statusSituacaoRua = statusSituacaoRua;
    }

    public PerguntaDetalheDbEnum getTempoSituacaoRua() {
        return tempoSituacaoRua;
    }

    public void setTempoSituacaoRua(PerguntaDetalheDbEnum tempoSituacaoRua) {
        this.tempoSituacaoRua = tempoSituacaoRua;
    }

    public Boolean getStatusRecebeBeneficio() {
        return statusRecebeBeneficio;
    }

    public void setStatusRecebeBeneficio(Boolean statusRecebeBeneficio) {
        this.statusRecebeBeneficio = statusRecebeBeneficio;
    }

    public Boolean getStatusPossuiReferenciaFamiliar() {
        return statusPossuiReferenciaFamiliar;
    }

    public void setStatusPossuiReferenciaFamiliar(Boolean statusPossuiReferenciaFamiliar) {
        this.statusPossuiReferenciaFamiliar = statusPossuiReferenciaFamiliar;
    }

    public Boolean getStatusAcompanhadoPorOutraInstituicao() {
        return statusAcompanhadoPorOutraInstituicao;
    }

    public void setStatusAcompanhadoPorOutraInstituicao(Boolean statusAcompanhadoPorOutraInstituicao) {
        this.statusAcompanhadoPorOutraInstituicao = statusAcompanhadoPorOutraInstituicao;
    }

    public String getOutraInstituicaoQueAcompanha() {
        return outraInstituicaoQueAcompanha;
    }

    public void setOutraInstituicaoQueAcompanha(String outraInstituicaoQueAcompanha) {
        this.outraInstituicaoQueAcompanha = outraInstituicaoQueAcompanha;
    }

    public Boolean getStatusVisitaFamiliarFrequentemente() {
        return statusVisitaFamiliarFrequentemente;
    }

    public void setStatusVisitaFamiliarFrequentemente(Boolean statusVisitaFamiliarFrequentemente) {
        this.statusVisitaFamiliarFrequentemente = statusVisitaFamiliarFrequentemente;
    }

    public String getGrauParentescoFamiliarFrequentado() {
        return grauParentescoFamiliarFrequentado;
    }

    public void setGrauParentescoFamiliarFrequentado(String grauParentescoFamiliarFrequentado) {
        this.grauParentescoFamiliarFrequentado = grauParentescoFamiliarFrequentado;
    }

    public PerguntaDetalheDbEnum getQuantidadeAlimentacoesAoDiaSituacaoRua() {
        return quantidadeAlimentacoesAoDiaSituacaoRua;
    }

    public void setQuantidadeAlimentacoesAoDiaSituacaoRua(PerguntaDetalheDbEnum quantidadeAlimentacoesAoDiaSituacaoRua) {
        this.quantidadeAlimentacoesAoDiaSituacaoRua = quantidadeAlimentacoesAoDiaSituacaoRua;
    }

    /**
     * Returns the live list; changing it changes this form's equality and hash.
     */
    public List<PerguntaDetalheDbEnum> getOrigemAlimentoSituacaoRua() {
        return origemAlimentoSituacaoRua;
    }

    /**
     * Keeps the caller's reference as given, so later changes made through that reference affect
     * this form.
     */
    public void setOrigemAlimentoSituacaoRua(List<PerguntaDetalheDbEnum> origemAlimentoSituacaoRua) {
        this.origemAlimentoSituacaoRua = origemAlimentoSituacaoRua;
    }

    public Boolean getStatusTemAcessoHigienePessoalSituacaoRua() {
        return statusTemAcessoHigienePessoalSituacaoRua;
    }

    public void setStatusTemAcessoHigienePessoalSituacaoRua(Boolean statusTemAcessoHigienePessoalSituacaoRua) {
        this.statusTemAcessoHigienePessoalSituacaoRua = statusTemAcessoHigienePessoalSituacaoRua;
    }

    public List<PerguntaDetalheDbEnum> getHigienePessoalSituacaoRua() {
        return higienePessoalSituacaoRua;
    }

    public void setHigienePessoalSituacaoRua(List<PerguntaDetalheDbEnum> higienePessoalSituacaoRua) {
        this.higienePessoalSituacaoRua = higienePessoalSituacaoRua;
    }

    public Boolean getValidateRequired() {
        return validateRequired;
    }

    public void setValidateRequired(Boolean validateRequired) {
        this.validateRequired = validateRequired;
    }

    @Override
    public boolean equals(Object obj) {
        // Exclusions are matched against field names as strings. If validateRequired is renamed
        // without updating the array, the flag silently joins the comparison again.
        return EqualsBuilder.reflectionEquals(this, obj, CAMPOS_FORA_DA_COMPARACAO);
    }

    @Override
    public int hashCode() {
        // Uses the same exclusion array as equals. If the two lists drifted apart, equal forms
        // could get different hashes and break hash-based collections.
        return HashCodeBuilder.reflectionHashCode(this, CAMPOS_FORA_DA_COMPARACAO);
    }
}
