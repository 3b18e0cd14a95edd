/*
 * Holds a locality's id, description and the UF it belongs to as a serializable value; equality
 * and hash use only the id, so neither the nested UF nor the description plays any part in
 * matching two instances.
 */
package br.gov.bradebex.esus.endereco.localidade;

import br.gov.bradebex.esus.endereco.UfDto;

import java.io.Serializable;
import java.util.Objects;

/**
 * Locality (município) with its UF.
 */
public class LocalidadeSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String descricao;
    /**
     * Serialized along with the locality, which works because UfDto is Serializable too.
     */
    private UfDto uf;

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

    public UfDto getUf() {
        return uf;
    }

    public void setUf(UfDto uf) {
        this.uf = uf;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Null ids on both sides compare equal.
        return Objects.equals(id, ((LocalidadeSelectDto) obj).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
