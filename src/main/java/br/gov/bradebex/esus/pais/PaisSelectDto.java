/*
 * Carries a country's code and Portuguese name for selection. Equality and hash rest on the code
 * alone, and a shared instance stands for Brazil.
 */
package br.gov.bradebex.esus.pais;

import java.io.Serializable;
import java.util.Objects;

/**
 * Country, by its ISO 3166-1 numeric code.
 */
public class PaisSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This instance is shared and mutable, so calling its setters changes it for every user of the
     * constant.
     */
    public static final PaisSelectDto PAIS_BRASIL = new PaisSelectDto(76L, "BRASIL");

    private Long coPais;
    private String noPaisPortugues;

    public PaisSelectDto() {
    }

    public PaisSelectDto(Long coPais, String noPaisPortugues) {
        this.coPais = coPais;
        this.noPaisPortugues = noPaisPortugues;
    }

    public Long getCoPais() {
        return coPais;
    }

    public void setCoPais(Long coPais) {
        this.coPais = coPais;
    }

    public String getNoPaisPortugues() {
        return noPaisPortugues;
    }

    public void setNoPaisPortugues(String noPaisPortugues) {
        this.noPaisPortugues = noPaisPortugues;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Only coPais counts: new PaisSelectDto(76L, "Brasil") equals PAIS_BRASIL despite the
        // different name, and two objects with null codes are equal.
        return Objects.equals(coPais, ((PaisSelectDto) obj).coPais);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(coPais);
    }
}
