/*
 * Carries a street's id and description as a serializable value whose equals and hashCode depend
 * only on the id, so two instances with the same id match in hash-based collections even when
 * their descriptions differ.
 */
package br.gov.bradebex.esus.endereco;

import java.io.Serializable;
import java.util.Objects;

/**
 * Street of the CEP register.
 */
public class LogradouroSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String descricao;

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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two instances whose ids are both null also compare equal here.
        return Objects.equals(id, ((LogradouroSelectDto) obj).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
