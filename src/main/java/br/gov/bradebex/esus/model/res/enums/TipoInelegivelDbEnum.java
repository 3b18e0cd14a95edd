/*
 * Lists the six reasons a citizen is found ineligible, each with a fixed display label, and OUTRO
 * comes last for any reason not listed.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Why a citizen is not eligible for atenção domiciliar.
 */
public enum TipoInelegivelDbEnum implements EnumDescription {

    INSTABILIDADE_CLINICA("Instabilidade clínica"),
    NECESSIDADE_MONITORIZACAO_CONTINUA("Necessidade de monitorização contínua"),
    NECESSIDADE_PROPEDEUTICA("Necessidade de propedêutica complementar, com demanda potencial para a realização de vários procedimentos diagnósticos, em sequência, com urgência"),
    NECESSIDADE_TRATAMENTO_CIRURGICO("Necessidade de tratamento cirúrgico ou em caráter de urgência"),
    AUSENCIA_CUIDADOR("Ausência de cuidador"),
    OUTRO("Outro");

    /**
     * Labels range from one word to the full sentence of NECESSIDADE_PROPEDEUTICA, so anything
     * that shows them must allow for long text.
     */
    private final String descricao;

    TipoInelegivelDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
