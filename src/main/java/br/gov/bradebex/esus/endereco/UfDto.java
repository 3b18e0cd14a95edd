/*
 * Holds a federative unit's id, name and sigla as a serializable value; only the id takes part in
 * equals and hashCode, so two instances with the same id match even when name or sigla differ, and
 * two with null ids also match.
 */
package br.gov.bradebex.esus.endereco;

import java.io.Serializable;
import java.util.Objects;

/**
 * Federative unit (state).
 */
public class UfDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String nome;
    private String sigla;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return Objects.equals(id, ((UfDto) obj).id);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since both read the id alone; a null id hashes to 0.
        return Objects.hashCode(id);
    }
}
