/*
 * Lists 24 problems and conditions assessed in an atendimento individual, each with a display
 * label, and splits them into three fixed groups. The groups follow declaration order and between
 * them hold every constant exactly once: 15, then 6, then 3.
 */
package br.gov.bradebex.esus.cds.common.api.enums.common;

import br.ufsc.bridge.pec.model.common.EnumDescription;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Problemas / condições avaliadas of the ficha de atendimento individual, in the groups the ficha
 * shows them.
 */
public enum CiapDbEnum implements EnumDescription {

    ASMA("Asma"),
    DESNUTRICAO("Desnutrição"),
    DIABETES("Diabetes"),
    DPOC("DPOC"),
    HIPERTENSAO_ARTERIAL("Hipertensão arterial"),
    OBESIDADE("Obesidade"),
    PRE_NATAL("Pré-natal"),
    PUERICULTURA("Puericultura"),
    PUERPERIO("Puerpério (até 42 dias)"),
    SAUDE_SEXUAL_REPRODUTIVA("Saúde sexual e reprodutiva"),
    TABAGISMO("Tabagismo"),
    USUARIO_ALCOOL("Usuário de álcool"),
    USUARIO_OUTRAS_DROGAS("Usuário de outras drogas"),
    SAUDE_MENTAL("Saúde mental"),
    REABILITACAO("Reabilitação"),
    DENGUE("Dengue"),
    IST("IST"),
    HANSENIASE("Hanseníase"),
    TUBERCULOSE("Tuberculose"),
    SIFILIS_FEMININA("Sífilis feminina"),
    SIFILIS_MASCULINA("Sífilis masculina"),
    CANCER_COLO_UTERO("Câncer do colo do útero"),
    CANCER_MAMA("Câncer de mama"),
    RISCO_CARDIOVASCULAR("Risco cardiovascular");

    /**
     * Holds the first 15 constants, ASMA to REABILITACAO. unmodifiableList makes add, remove and
     * set throw UnsupportedOperationException, so every caller shares this one list and cannot
     * change it.
     */
    public static final List<CiapDbEnum> PROBLEMA_CONDICAO_AVALIACAO = Collections.unmodifiableList(Arrays.asList(ASMA, DESNUTRICAO,
            DIABETES, DPOC, HIPERTENSAO_ARTERIAL, OBESIDADE, PRE_NATAL, PUERICULTURA, PUERPERIO, SAUDE_SEXUAL_REPRODUTIVA, TABAGISMO,
            USUARIO_ALCOOL, USUARIO_OUTRAS_DROGAS, SAUDE_MENTAL, REABILITACAO));

    /**
     * Communicable, infectious and parasitic diseases. IST is kept only to show fichas that used
     * it.
     */
    public static final List<CiapDbEnum> DOENCAS_TRANSMISSIVEIS = Collections.unmodifiableList(Arrays.asList(DENGUE, IST, HANSENIASE,
            TUBERCULOSE, SIFILIS_FEMININA, SIFILIS_MASCULINA));

    /**
     * Holds the last three constants, the screening group. A new constant must be added to one of
     * the three lists by hand, because none of them is built from values().
     */
    public static final List<CiapDbEnum> RASTREAMENTO_PROBLEMA_CONDICAO_AVALIADO = Collections.unmodifiableList(Arrays.asList(
            CANCER_COLO_UTERO, CANCER_MAMA, RISCO_CARDIOVASCULAR));

    private final String descricao;

    CiapDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
