/*
 * Holds one breastfeeding option as a code and a name; equality and hashing use the code alone.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.lookups;

import java.io.Serializable;
import java.util.Objects;

/**
 * Option of breastfeeding of the atendimento individual.
 */
public class AleitamentoMaternoSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long codigo;
    private String nome;

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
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
            return false;
        }
        // Only codigo counts: codes 1 and 1 with different names are equal, two null codes are
        // equal, and getClass rejects subclasses.
        return Objects.equals(codigo, ((AleitamentoMaternoSelectDto) obj).codigo);
    }

    @Override
    public int hashCode() {
        // Matches equals: Objects.hashCode gives 0 for a null code.
        return Objects.hashCode(codigo);
    }
}
