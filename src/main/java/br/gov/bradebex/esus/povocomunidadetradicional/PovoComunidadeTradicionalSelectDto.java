/*
 * Carries a traditional people or community's code and name for selection. equals and hashCode use
 * the code alone, so list and set lookups match by code.
 */
package br.gov.bradebex.esus.povocomunidadetradicional;

import java.io.Serializable;
import java.util.Objects;

/**
 * Traditional people or community.
 */
public class PovoComunidadeTradicionalSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields start null, since only the default constructor exists, and callers fill them
     * through the setters.
     */
    private Long coPovoComunidadeTradicional;
    private String noPovoComunidadeTradicional;

    public Long getCoPovoComunidadeTradicional() {
        return coPovoComunidadeTradicional;
    }

    public void setCoPovoComunidadeTradicional(Long coPovoComunidadeTradicional) {
        this.coPovoComunidadeTradicional = coPovoComunidadeTradicional;
    }

    public String getNoPovoComunidadeTradicional() {
        return noPovoComunidadeTradicional;
    }

    public void setNoPovoComunidadeTradicional(String noPovoComunidadeTradicional) {
        this.noPovoComunidadeTradicional = noPovoComunidadeTradicional;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // The name is ignored: objects with code 3 and different names are equal, and two objects
        // with null codes equal each other.
        return Objects.equals(coPovoComunidadeTradicional, ((PovoComunidadeTradicionalSelectDto) obj).coPovoComunidadeTradicional);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(coPovoComunidadeTradicional);
    }
}
