/*
 * Lists the moments a glycaemia reading can be tied to, each with a Portuguese label returned
 * through EnumDescription. It also offers an ordering of all values that puts the unspecified one
 * at the front.
 */
package br.gov.bradebex.esus.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

import java.util.ArrayList;
import java.util.List;

/**
 * When the capillary glycaemia of a visita domiciliar was collected.
 */
public enum TipoGlicemiaDbEnum implements EnumDescription {

    JEJUM("Jejum"),
    PRE_PRANDIAL("Pré-prandial"),
    POS_PRANDIAL("Pós-prandial"),
    NAO_ESPECIFICADO("Não especificado");

    private final String descricao;

    TipoGlicemiaDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    /**
     * Every value, "não especificado" first.
     */
    public static List<TipoGlicemiaDbEnum> firstNaoEspecificado() {
        // Builds a fresh list on each call, e.g. JEJUM, PRE_PRANDIAL, POS_PRANDIAL,
        // NAO_ESPECIFICADO becomes NAO_ESPECIFICADO, JEJUM, PRE_PRANDIAL, POS_PRANDIAL; the others
        // keep their declaration order.
        final List<TipoGlicemiaDbEnum> tipos = new ArrayList<TipoGlicemiaDbEnum>();
        tipos.add(NAO_ESPECIFICADO);
        for (final TipoGlicemiaDbEnum value : values()) {
            if (value != NAO_ESPECIFICADO) {
                tipos.add(value);
            }
        }
        return tipos;
    }
}
