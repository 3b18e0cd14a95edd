/*
 * Carries a health unit's id, CNES number and name as a serializable bean. The number is kept as a
 * String, so leading zeros survive, and since equals is not overridden, two instances match only
 * by identity.
 */
package br.gov.bradebex.esus.filter.seletor.cnes;

import java.io.Serializable;

/**
 * Unidade de saúde offered in the CNES combos.
 */
public class CnesSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long idUnidadeSaude;
    private String numeroCnes;
    private String nome;

    public Long getIdUnidadeSaude() {
        return idUnidadeSaude;
    }

    public void setIdUnidadeSaude(Long idUnidadeSaude) {
        this.idUnidadeSaude = idUnidadeSaude;
    }

    public String getNumeroCnes() {
        return numeroCnes;
    }

    public void setNumeroCnes(String numeroCnes) {
        this.numeroCnes = numeroCnes;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
