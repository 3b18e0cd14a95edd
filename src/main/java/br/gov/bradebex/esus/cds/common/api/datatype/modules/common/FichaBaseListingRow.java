package br.gov.bradebex.esus.cds.common.api.datatype.modules.common;

import br.gov.bradebex.esus.model.cds.StatusFichaEnum;

import java.io.Serializable;

/**
 * Base of the listing rows of the fichas: the id of the record the row shows and whether
 * the ficha is a draft, not sent yet or sent. ACTION is the row action type of the listing.
 */
public abstract class FichaBaseListingRow<ACTION> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields are null until set, because no constructor fills them.
     */
    private Long id;
    private StatusFichaEnum statusEnvio;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public StatusFichaEnum getStatusEnvio() {
        return statusEnvio;
    }

    public void setStatusEnvio(StatusFichaEnum statusEnvio) {
        this.statusEnvio = statusEnvio;
    }
}
