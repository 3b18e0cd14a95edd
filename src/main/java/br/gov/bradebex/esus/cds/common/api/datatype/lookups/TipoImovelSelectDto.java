/*
 * Holds one property-type option as an id and a name, compared and hashed by id only.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.lookups;

import java.io.Serializable;
import java.util.Objects;

/**
 * Type of property (domicílio, comércio, abrigo...).
 */
public class TipoImovelSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String nome;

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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            // The getClass test, rather than instanceof, keeps a subclass instance from ever
            // equalling this one, even with the same id.
            return false;
        }
        // Two options with null ids are equal.
        return Objects.equals(id, ((TipoImovelSelectDto) obj).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
