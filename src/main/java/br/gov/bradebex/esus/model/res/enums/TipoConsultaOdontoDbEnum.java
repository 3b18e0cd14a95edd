/*
 * Lists the three tipos de consulta odontológica, each with the full display label that
 * getDescricao returns.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Tipo de consulta of the ficha de atendimento odontológico.
 */
public enum TipoConsultaOdontoDbEnum implements EnumDescription {

    PRIMEIRA_CONSULTA("Primeira consulta odontológica programática"),
    CONSULTA_DE_RETORNO("Consulta de retorno em odontologia"),
    CONSULTA_DE_MANUTENCAO("Consulta de manutenção em odontologia");

    /**
     * Fixed per constant at construction; no method here changes it.
     */
    private final String descricao;

    TipoConsultaOdontoDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
