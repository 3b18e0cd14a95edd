/*
 * Serializable holder of one team option: its id, INE number, team name and the sigla of its team
 * type, as plain properties without checks. It defines no equals or hashCode, so two options
 * compare by identity.
 */
package br.gov.bradebex.esus.user.identificadornacionalequipe.filter;

import java.io.Serializable;

/**
 * Team (INE) offered in the team combos.
 */
public class EquipeSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String numeroIne;
    private String nomeEquipe;
    private String siglaTipoEquipe;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumeroIne() {
        return numeroIne;
    }

    public void setNumeroIne(String numeroIne) {
        this.numeroIne = numeroIne;
    }

    public String getNomeEquipe() {
        return nomeEquipe;
    }

    public void setNomeEquipe(String nomeEquipe) {
        this.nomeEquipe = nomeEquipe;
    }

    public String getSiglaTipoEquipe() {
        return siglaTipoEquipe;
    }

    public void setSiglaTipoEquipe(String siglaTipoEquipe) {
        this.siglaTipoEquipe = siglaTipoEquipe;
    }
}
