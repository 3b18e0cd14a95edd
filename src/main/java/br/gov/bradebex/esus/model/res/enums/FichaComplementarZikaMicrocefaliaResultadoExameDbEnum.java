/*
 * Keeps the results of every exam of the ficha in one enum. The static getters split it into the
 * options each exam offers, and the three imaging exams share one list built by getExameImagem.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

import java.util.Arrays;
import java.util.List;

/**
 * Results of the exams of the ficha complementar (síndrome neurológica por Zika / microcefalia),
 * grouped by exam. The three imaging exams share their results.
 */
public enum FichaComplementarZikaMicrocefaliaResultadoExameDbEnum implements EnumDescription {

    TESTE_OLHINHO_PRESENTE_BILATERAL("Presente bilateral"),
    TESTE_OLHINHO_DUVIDOSO("Duvidoso"),
    TESTE_OLHINHO_AUSENTE("Ausente"),
    FUNDO_OLHO_NORMAL("Normal"),
    FUNDO_OLHO_ALTERADO("Alterado"),
    TESTE_ORELHINHA_PASSOU("Passou"),
    TESTE_ORELHINHA_FALHOU("Falhou"),
    /**
     * Labels are not unique: FUNDO_OLHO_NORMAL and EXAME_IMAGEM_NORMAL both read "Normal", so a
     * label alone cannot tell which constant was chosen.
     */
    EXAME_IMAGEM_NORMAL("Normal"),
    EXAME_IMAGEM_SUGESTIVO_INFECCAO_CONGENITA("Sugestivo de infecção congênita"),
    EXAME_IMAGEM_OUTRAS_ALTERACOES("Outras alterações"),
    EXAME_IMAGEM_INDETERMINADO("Indeterminado");

    private final String descricao;

    FichaComplementarZikaMicrocefaliaResultadoExameDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    /**
     * Each getter builds a new fixed-size list with Arrays.asList on every call. A set on it
     * changes only that list, while add or remove throws UnsupportedOperationException.
     */
    public static List<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> getTesteOlhinho() {
        return Arrays.asList(TESTE_OLHINHO_PRESENTE_BILATERAL, TESTE_OLHINHO_DUVIDOSO, TESTE_OLHINHO_AUSENTE);
    }

    public static List<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> getExameFundoOlho() {
        return Arrays.asList(FUNDO_OLHO_NORMAL, FUNDO_OLHO_ALTERADO);
    }

    public static List<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> getTesteOrelhinha() {
        return Arrays.asList(TESTE_ORELHINHA_PASSOU, TESTE_ORELHINHA_FALHOU);
    }

    /**
     * Delegates to getExameImagem, as do the tomografia and ressonância getters, so a change there
     * changes the options of all three exams.
     */
    public static List<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> getUSTransfontanela() {
        return getExameImagem();
    }

    public static List<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> getTomografiaComputadorizada() {
        return getExameImagem();
    }

    public static List<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> getRessonanciaMagnetica() {
        return getExameImagem();
    }

    /**
     * Private, so callers reach the imaging results only through the three exam getters.
     */
    private static List<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> getExameImagem() {
        return Arrays.asList(EXAME_IMAGEM_NORMAL, EXAME_IMAGEM_SUGESTIVO_INFECCAO_CONGENITA, EXAME_IMAGEM_OUTRAS_ALTERACOES,
                EXAME_IMAGEM_INDETERMINADO);
    }
}
