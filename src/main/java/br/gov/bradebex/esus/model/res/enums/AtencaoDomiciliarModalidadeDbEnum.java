package br.gov.bradebex.esus.model.res.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

import java.util.Arrays;
import java.util.List;

/**
 * Modalidade of atenção domiciliar (AD1, AD2, AD3), and the conclusion that the citizen is not
 * eligible for it.
 */
public enum AtencaoDomiciliarModalidadeDbEnum implements EnumDescription {

    AD1("AD1"),
    AD2("AD2"),
    AD3("AD3"),
    /**
     * Of the two lists below, this constant appears only in getModalidadesAdEInelegivel.
     */
    INELEGIVEL("Inelegível");

    private final String descricao;

    AtencaoDomiciliarModalidadeDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    /**
     * The modalidades of atenção domiciliar.
     */
    public static List<AtencaoDomiciliarModalidadeDbEnum> getModalidadesAd() {
        // Arrays.asList gives a fixed-size list built anew on each call. add or remove throw
        // UnsupportedOperationException, and changes never reach other callers.
        return Arrays.asList(AD1, AD2, AD3);
    }

    /**
     * The conclusions of an avaliação de elegibilidade: a modalidade or inelegível.
     */
    public static List<AtencaoDomiciliarModalidadeDbEnum> getModalidadesAdEInelegivel() {
        return Arrays.asList(AD1, AD2, AD3, INELEGIVEL);
    }
}
