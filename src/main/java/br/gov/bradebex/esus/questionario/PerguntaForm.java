/*
 * Carries one question of a questionnaire: its ids, text, answer type, links to other questions
 * and its answer. The link list and the answer both start non-null, so a new question can be read
 * without null checks unless a setter sets them to null.
 */
package br.gov.bradebex.esus.questionario;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Question of a questionnaire with its answer.
 */
public class PerguntaForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long perguntaId;
    /**
     * perguntaId and questionarioPerguntaId are separate values, and both take part in equals and
     * hashCode.
     */
    private Long questionarioPerguntaId;
    private String descricao;
    private TipoOpcaoPergunta tipoOpcaoPergunta;
    private List<AssociacaoPerguntaForm> associacaoPerguntaFormList = new ArrayList<AssociacaoPerguntaForm>();
    private RespostaForm respostaForm = new RespostaForm();

    public Long getPerguntaId() {
        return perguntaId;
    }

    public void setPerguntaId(Long perguntaId) {
        this.perguntaId = perguntaId;
    }

    public Long getQuestionarioPerguntaId() {
        return questionarioPerguntaId;
    }

    public void setQuestionarioPerguntaId(Long questionarioPerguntaId) {
        this.questionarioPerguntaId = questionarioPerguntaId;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public TipoOpcaoPergunta getTipoOpcaoPergunta() {
        return tipoOpcaoPergunta;
    }

    public void setTipoOpcaoPergunta(TipoOpcaoPergunta tipoOpcaoPergunta) {
        this.tipoOpcaoPergunta = tipoOpcaoPergunta;
    }

    public List<AssociacaoPerguntaForm> getAssociacaoPerguntaFormList() {
        return associacaoPerguntaFormList;
    }

    public void setAssociacaoPerguntaFormList(List<AssociacaoPerguntaForm> associacaoPerguntaFormList) {
        this.associacaoPerguntaFormList = associacaoPerguntaFormList;
    }

    public RespostaForm getRespostaForm() {
        return respostaForm;
    }

    public void setRespostaForm(RespostaForm respostaForm) {
        this.respostaForm = respostaForm;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares every non-static field by reflection. The answer goes through
        // RespostaForm.equals, and links go through AssociacaoPerguntaForm's identity equals.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        // The hash follows every field, so a question must not be changed while it sits in a
        // HashSet or serves as a HashMap key, or it can no longer be found.
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
