package br.gov.bradebex.esus.cds.common.api.enums.common;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Turno of an attendance or activity.
 */
public enum CdsTurnoDbEnum implements EnumDescription {

    MANHA("Manhã"),
    TARDE("Tarde"),
    NOITE("Noite");

    private final String descricao;

    CdsTurnoDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    /**
     * The turno written out, as the listings show it.
     */
    public String getExtenso() {
        // Returns the same text as getDescricao, for example "Manhã". A change to the description
        // changes both.
        return descricao;
    }
}
