/*
 * Carries one answer option of a question, with its label and guidance. Equality and hash rest on
 * the id only, so an option matches any other copy of itself in a list.
 */
package br.gov.bradebex.esus.questionario;

import java.io.Serializable;
import java.util.Objects;

/**
 * Option of answer of a question, with the guidance for the professional when it is chosen.
 */
public class OpcaoPerguntaDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String descricao;
    private String orientacaoProfissional;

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

    public String getOrientacaoProfissional() {
        return orientacaoProfissional;
    }

    public void setOrientacaoProfissional(String orientacaoProfissional) {
        this.orientacaoProfissional = orientacaoProfissional;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Only id counts: options with id 5 and different labels are equal, and two options with
        // null ids are also equal.
        return Objects.equals(id, ((OpcaoPerguntaDto) obj).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
