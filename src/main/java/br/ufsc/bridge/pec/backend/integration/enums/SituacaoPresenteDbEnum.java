/*
 * Lists the conditions assessed for a citizen in home care, each with the description shown on
 * screen. The two static methods split them, in declaration order, into halves for a two-column
 * layout.
 */
package br.ufsc.bridge.pec.backend.integration.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

import java.util.Arrays;
import java.util.List;

/**
 * Condições avaliadas of a citizen in atenção domiciliar.
 */
public enum SituacaoPresenteDbEnum implements EnumDescription {

    /**
     * Declaration order is the display order and decides each value's column. Of these twenty-four
     * values, the first twelve go to the first column.
     */
    ACAMADO("Acamado"),
    DOMICILIADO("Domiciliado"),
    ULCERAS_FERIDAS("Úlceras / Feridas (grau III ou IV)"),
    ACOMPANHAMENTO_NUTRICIONAL("Acompanhamento nutricional"),
    SONDA_NASOGASTRICA("Uso de sonda nasogástrica - SNG"),
    SONDA_NASOENTERAL("Uso de sonda nasoenteral - SNE"),
    GASTROSTOMIA("Uso de gastrostomia"),
    COLOSTOMIA("Uso de colostomia"),
    CISTOSTOMIA("Uso de cistostomia"),
    SONDA_VESICAL_DEMORA("Uso de sonda vesical de demora - SVD"),
    ACOMPANHAMENTO_PRE_OPERATORIO("Acompanhamento pré-operatório"),
    ACOMPANHAMENTO_POS_OPERATORIO("Acompanhamento pós-operatório"),
    ADAPTACAO_ORTESE_PROTESE("Adaptação ao uso de órtese / prótese"),
    REABILITACAO_DOMICILIAR("Reabilitação domiciliar"),
    CUIDADOS_PALIATIVOS_ONCOLOGICO("Cuidados paliativos oncológico"),
    CUIDADOS_PALIATIVOS_NAO_ONCOLOGICO("Cuidados paliativos não oncológico"),
    OXIGENOTERAPIA_DOMICILIAR("Oxigenoterapia domiciliar"),
    TRAQUEOSTOMIA("Uso de traqueostomia"),
    ASPIRADOR_VIAS_AEREAS("Uso de aspirador de vias aéreas para higiene brônquica"),
    SUPORTE_VENTILATORIO_CPAP("Suporte ventilatório não invasivo - CPAP"),
    SUPORTE_VENTILATORIO_BIPAP("Suporte ventilatório não invasivo - BiPAP"),
    DIALISE_PERITONEAL("Diálise peritoneal"),
    PARACENTESE("Paracentese"),
    MEDICACAO_PARENTERAL("Medicação parenteral");

    private final String descricao;

    SituacaoPresenteDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    /**
     * The first half of the condições, for a screen that shows them in two columns.
     */
    public static List<SituacaoPresenteDbEnum> getFirstColumn() {
        // Because (size + 1) / 2 rounds up, an odd count gives the extra value to the first
        // column. With the 24 values here it is 12, so indexes 0 to 11 are taken.
        final List<SituacaoPresenteDbEnum> values = Arrays.asList(values());
        return values.subList(0, (values.size() + 1) / 2);
    }

    /**
     * The second half of the condições, for a screen that shows them in two columns.
     */
    public static List<SituacaoPresenteDbEnum> getSecondColumn() {
        // The second column starts where the first stops, so the two lists together hold every
        // value exactly once. Here that is indexes 12 to 23, from ADAPTACAO_ORTESE_PROTESE to
        // MEDICACAO_PARENTERAL.
        final List<SituacaoPresenteDbEnum> values = Arrays.asList(values());
        return values.subList((values.size() + 1) / 2, values.size());
    }
}
