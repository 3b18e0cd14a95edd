/*
 * Carries a questionnaire with its id, description and ordered list of questions, and the list
 * starts empty rather than null.
 */
package br.gov.bradebex.esus.questionario;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Questionnaire: its questions with their answers.
 */
public class QuestionarioForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String descricao;
    private List<PerguntaForm> perguntaFormList = new ArrayList<PerguntaForm>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public List<PerguntaForm> getPerguntaFormList() {
        return perguntaFormList;
    }

    public void setPerguntaFormList(List<PerguntaForm> perguntaFormList) {
        this.perguntaFormList = perguntaFormList;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares id, descricao and the question lists by reflection, so two questionnaires are
        // equal only when their questions match one by one in the same order.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        // The hash changes with any question, so a questionnaire must not be changed while it is
        // kept in a hash-based collection.
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
