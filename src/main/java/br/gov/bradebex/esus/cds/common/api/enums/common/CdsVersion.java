/*
 * Names each CDS ficha type whose screens show a layout version. Each constant carries only the
 * ficha's display name, which CdsVersionHelper.getVersionText joins with a version string.
 */
package br.gov.bradebex.esus.cds.common.api.enums.common;

/**
 * The fichas of the CDS whose detail screens show the version of the layout they are filled in.
 */
public enum CdsVersion {

    CADASTRO_INDIVIDUAL("Cadastro individual"),
    CADASTRO_DOMICILIAR("Cadastro domiciliar e territorial"),
    ATENDIMENTO_INDIVIDUAL("Ficha de atendimento individual"),
    ATENDIMENTO_ODONTOLOGICO("Ficha de atendimento odontológico individual"),
    ATIVIDADE_COLETIVA("Ficha de atividade coletiva"),
    PROCEDIMENTOS("Ficha de procedimentos"),
    VISITA_DOMICILIAR("Ficha de visita domiciliar e territorial"),
    ATENDIMENTO_DOMICILIAR("Ficha de atendimento domiciliar"),
    CONSUMO_ALIMENTAR("Marcadores de consumo alimentar"),
    AVALIACAO_ELEGIBILIDADE("Avaliação de elegibilidade e admissão"),
    COMPLEMENTAR_ZIKA_MICROCEFALIA("Ficha complementar - síndrome neurológica por Zika / microcefalia"),
    VACINACAO("Ficha de vacinação");

    private final String nomeFicha;

    CdsVersion(final String nomeFicha) {
        this.nomeFicha = nomeFicha;
    }

    /**
     * Package-private, so only code in this package, such as CdsVersionHelper, can read it. For
     * VACINACAO, getVersionText builds "Ficha de vacinação - versão " followed by the version.
     */
    String getNomeFicha() {
        return nomeFicha;
    }
}
