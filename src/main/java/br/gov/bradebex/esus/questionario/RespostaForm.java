/*
 * Holds the answer to a question in one of four fields, chosen by type: text, number, one option
 * or a list of options. It also holds the options offered and the guidance. equals and hashCode
 * skip the has* flags through CAMPOS_FORA_DA_COMPARACAO, so only answer data decides equality.
 */
package br.gov.bradebex.esus.questionario;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Answer of a question: its type and options, the answer given in the field of that type and
 * which of the fields holds it.
 */
public class RespostaForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Markers the screen sets on every read to tell which field holds the answer. They are no
     * data of the answer, so the comparison for changes leaves them out.
     */
    private static final String[] CAMPOS_FORA_DA_COMPARACAO = { "hasRespostaTexto", "hasRespostaNumero", "hasRespostaUnicaEscolha", "hasRespostaMultiplaEscolha" };

    private TipoOpcaoPergunta tipoOpcaoPergunta;
    private String perguntaDescricao;
    /**
     * The options offered start as an empty list, as does respostaMultiplaEscolha, so both can be
     * read before any setter runs.
     */
    private List<OpcaoPerguntaDto> opcoesDeRespostas = new ArrayList<OpcaoPerguntaDto>();
    private String respostaTexto;
    /**
     * This is an Integer object, so an unanswered number can stay null, which is a state apart
     * from zero.
     */
    private Integer respostaNumero;
    /**
     * A single choice is one OpcaoPerguntaDto compared by id, so it equals any copy of the same
     * option taken from opcoesDeRespostas.
     */
    private OpcaoPerguntaDto respostaUnicaEscolha;
    /**
     * A multiple choice compares as a list, needing the same option ids in the same order, so
     * options 2 then 5 differ from 5 then 2.
     */
    private List<OpcaoPerguntaDto> respostaMultiplaEscolha = new ArrayList<OpcaoPerguntaDto>();
    private String orientacaoProfissional;
    /**
     * Each has* name must match its string in CAMPOS_FORA_DA_COMPARACAO exactly. Renaming one
     * without changing its string puts it back into equals and hashCode, with no compile error.
     */
    private Boolean hasRespostaTexto;
    private Boolean hasRespostaNumero;
    private Boolean hasRespostaUnicaEscolha;
    private Boolean hasRespostaMultiplaEscolha;

    public TipoOpcaoPergunta getTipoOpcaoPergunta() {
        return tipoOpcaoPergunta;
    }

    public void setTipoOpcaoPergunta(TipoOpcaoPergunta tipoOpcaoPergunta) {
        this.tipoOpcaoPergunta = tipoOpcaoPergunta;
    }

    public String getPerguntaDescricao() {
        return perguntaDescricao;
    }

    public void setPerguntaDescricao(String perguntaDescricao) {
        this.perguntaDescricao = perguntaDescricao;
    }

    public List<OpcaoPerguntaDto> getOpcoesDeRespostas() {
        return opcoesDeRespostas;
    }

    public void setOpcoesDeRespostas(List<OpcaoPerguntaDto> opcoesDeRespostas) {
        this.opcoesDeRespostas = opcoesDeRespostas;
    }

    public String getRespostaTexto() {
        return respostaTexto;
    }

    public void setRespostaTexto(String respostaTexto) {
        this.respostaTexto = respostaTexto;
    }

    public Integer getRespostaNumero() {
        return respostaNumero;
    }

    public void setRespostaNumero(Integer respostaNumero) {
        this.respostaNumero = respostaNumero;
    }

    public OpcaoPerguntaDto getRespostaUnicaEscolha() {
        return respostaUnicaEscolha;
    }

    public void setRespostaUnicaEscolha(OpcaoPerguntaDto respostaUnicaEscolha) {
        this.respostaUnicaEscolha = respostaUnicaEscolha;
    }

    public List<OpcaoPerguntaDto> getRespostaMultiplaEscolha() {
        return respostaMultiplaEscolha;
    }

    public void setRespostaMultiplaEscolha(List<OpcaoPerguntaDto> respostaMultiplaEscolha) {
        this.respostaMultiplaEscolha = respostaMultiplaEscolha;
    }

    public String getOrientacaoProfissional() {
        return orientacaoProfissional;
    }

    public void setOrientacaoProfissional(String orientacaoProfissional) {
        this.orientacaoProfissional = orientacaoProfissional;
    }

    public Boolean getHasRespostaTexto() {
        return hasRespostaTexto;
    }

    public void setHasRespostaTexto(Boolean hasRespostaTexto) {
        this.hasRespostaTexto = hasRespostaTexto;
    }

    public Boolean getHasRespostaNumero() {
        return hasRespostaNumero;
    }

    public void setHasRespostaNumero(Boolean hasRespostaNumero) {
        this.hasRespostaNumero = hasRespostaNumero;
    }

    public Boolean getHasRespostaUnicaEscolha() {
        return hasRespostaUnicaEscolha;
    }

    public void setHasRespostaUnicaEscolha(Boolean hasRespostaUnicaEscolha) {
        this.hasRespostaUnicaEscolha = hasRespostaUnicaEscolha;
    }

    public Boolean getHasRespostaMultiplaEscolha() {
        return hasRespostaMultiplaEscolha;
    }

    public void setHasRespostaMultiplaEscolha(Boolean hasRespostaMultiplaEscolha) {
        this.hasRespostaMultiplaEscolha = hasRespostaMultiplaEscolha;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares every non-static field except the four markers. Two answers with the same text
        // and options are equal even if one has hasRespostaTexto true and the other null.
        return EqualsBuilder.reflectionEquals(this, obj, CAMPOS_FORA_DA_COMPARACAO);
    }

    @Override
    public int hashCode() {
        // Leaves out the same four fields as equals, so equal answers always get equal hashes, and
        // a change to any other field changes the hash.
        return HashCodeBuilder.reflectionHashCode(this, CAMPOS_FORA_DA_COMPARACAO);
    }
}
