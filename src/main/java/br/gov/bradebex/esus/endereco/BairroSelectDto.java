/*
 * Serializable neighbourhood bean whose identity is its id alone, since equals and hashCode ignore
 * descricao and localidade.
 */
package br.gov.bradebex.esus.endereco;

import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;

import java.io.Serializable;
import java.util.Objects;

/**
 * Neighbourhood of a locality.
 */
public class BairroSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String descricao;
    private LocalidadeSelectDto localidade;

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

    public LocalidadeSelectDto getLocalidade() {
        return localidade;
    }

    public void setLocalidade(LocalidadeSelectDto localidade) {
        this.localidade = localidade;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass test means an instance of a subclass never equals a BairroSelectDto, nor
        // the reverse.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Objects.equals makes two neighbourhoods with null ids equal to each other.
        return Objects.equals(id, ((BairroSelectDto) obj).id);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals; a null id hashes to 0.
        return Objects.hashCode(id);
    }
}
