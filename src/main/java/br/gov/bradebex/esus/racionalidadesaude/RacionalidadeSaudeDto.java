/*
 * Serializable holder of one racionalidade em saúde for its combo: a Long codigo that keys it and
 * the nome shown, each set and read through plain accessors.
 */
package br.gov.bradebex.esus.racionalidadesaude;

import java.io.Serializable;

/**
 * Racionalidade em saúde offered in its combo, keyed by codigo.
 */
public class RacionalidadeSaudeDto implements Serializable {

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
}
