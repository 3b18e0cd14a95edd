/*
 * Serializable card for one release: ReleaseVersaoXmlReader fills versao from the release
 * element's versao attribute and descricao from its trimmed text, and the release-notes view shows
 * one card each.
 */
package br.gov.bradebex.esus.release;

import java.io.Serializable;

/**
 * One release of the notes: its version and what it brought.
 */
public class ReleaseVersaoCardDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String versao;
    private String descricao;

    public String getVersao() {
        return versao;
    }

    public void setVersao(final String versao) {
        this.versao = versao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }
}
