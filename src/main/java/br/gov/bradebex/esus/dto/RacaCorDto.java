/*
 * Holds only the race/colour id, as a serializable bean that compares by identity.
 */
package br.gov.bradebex.esus.dto;

import java.io.Serializable;

/**
 * Race / colour of a citizen record.
 */
public class RacaCorDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long racaCorId;

    public Long getRacaCorId() {
        return racaCorId;
    }

    public void setRacaCorId(Long racaCorId) {
        this.racaCorId = racaCorId;
    }
}
