/*
 * Serializable holder of an imunobiológico's id, nome, sigla and hanseníase-comunicante flag,
 * whose identity rests on the id alone.
 */
package br.gov.bradebex.esus.vacinacao;

import java.io.Serializable;
import java.util.Objects;

/**
 * Imunobiológico offered in the vaccination combos. Two entries are the same imunobiológico when
 * their ids are equal, which is how the vaccine list refuses a repeated one.
 */
public class ImunobiologicoSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String nome;
    private String sigla;
    private Boolean comunicanteHanseniase;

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

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    public Boolean getComunicanteHanseniase() {
        return comunicanteHanseniase;
    }

    public void setComunicanteHanseniase(Boolean comunicanteHanseniase) {
        this.comunicanteHanseniase = comunicanteHanseniase;
    }

    /**
     * Only the id is compared, so entries that differ in nome, sigla or the flag are still equal,
     * and two entries whose ids are both null are equal as well. Because the check uses
     * instanceof, a subclass instance can equal a base instance.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImunobiologicoSelectDto)) {
            return false;
        }
        return Objects.equals(id, ((ImunobiologicoSelectDto) other).id);
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so equal entries share a hash; a null id hashes
        // to 0.
        return Objects.hashCode(id);
    }
}
