/*
 * Holds an ethnic group's id, code and name as a serializable value; equals and hashCode depend
 * only on etniaId, so two instances match when their ids are equal, including both null, whatever
 * their code or name.
 */
package br.gov.bradebex.esus.etnia.select;

import java.io.Serializable;
import java.util.Objects;

/**
 * Ethnic group of an indigenous citizen.
 */
public class EtniaSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long etniaId;
    /**
     * The code is kept apart from the id, and only the id decides equality.
     */
    private String etniaCod;
    private String etniaNome;

    public Long getEtniaId() {
        return etniaId;
    }

    public void setEtniaId(Long etniaId) {
        this.etniaId = etniaId;
    }

    public String getEtniaCod() {
        return etniaCod;
    }

    public void setEtniaCod(String etniaCod) {
        this.etniaCod = etniaCod;
    }

    public String getEtniaNome() {
        return etniaNome;
    }

    public void setEtniaNome(String etniaNome) {
        this.etniaNome = etniaNome;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return Objects.equals(etniaId, ((EtniaSelectDto) obj).etniaId);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both read etniaId alone.
        return Objects.hashCode(etniaId);
    }
}
