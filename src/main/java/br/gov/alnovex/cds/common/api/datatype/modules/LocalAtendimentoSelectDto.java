/*
 * Holds a place of attendance as a code and a name, both settable and either may be null. Identity
 * in sets and maps rests on codigo alone, so equals and hashCode agree.
 */
package br.gov.alnovex.cds.common.api.datatype.modules;

import java.io.Serializable;
import java.util.Objects;

/**
 * Place of attendance (UBS, domicílio, escola...).
 */
public class LocalAtendimentoSelectDto implements Serializable {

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
        // Both must be the same class, so an instance of a subclass never equals this one. Nome is
        // ignored, and two null codigos compare equal.
        return Objects.equals(codigo, ((LocalAtendimentoSelectDto) obj).codigo);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null codigo, which matches equals treating null codigos
        // as equal.
        return Objects.hashCode(codigo);
    }
}
