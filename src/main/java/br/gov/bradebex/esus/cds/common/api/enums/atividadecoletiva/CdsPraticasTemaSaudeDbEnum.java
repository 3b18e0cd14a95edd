/*
 * Lists the 30 options for the health topic or practice of an atividade coletiva, each with the
 * label getDescricao returns. The constants are declared in two runs, 16 temas and then 14
 * práticas. getTemasParaSaude and getPraticasEmSaude return those runs in declaration order, so
 * between them they cover every constant once. getPncts returns a slice of the práticas run.
 */
package br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva;

import br.ufsc.bridge.pec.model.common.EnumDescription;

import java.util.Arrays;
import java.util.List;

/**
 * Temas para saúde and práticas em saúde of an atividade coletiva.
 */
public enum CdsPraticasTemaSaudeDbEnum implements EnumDescription {

    /**
     * Temas run from here through OUTROS_TEMAS; a new tema must also be added to the list in
     * getTemasParaSaude, or that getter will leave it out.
     */
    ACOES_COMBATE_AEDES_AEGYPTI("Ações de combate ao Aedes aegypti"),
    AGRAVOS_NEGLIGENCIADOS("Agravos negligenciados"),
    ALIMENTACAO_SAUDAVEL("Alimentação saudável"),
    AUTOCUIDADO_DOENCAS_CRONICAS("Autocuidado de pessoas com doenças crônicas"),
    CIDADANIA_DIREITOS_HUMANOS("Cidadania e direitos humanos"),
    DEPENDENCIA_QUIMICA("Dependência química / tabaco / álcool / outras drogas"),
    ENVELHECIMENTO("Envelhecimento / Climatério / Andropausa / etc."),
    PLANTAS_MEDICINAIS_FITOTERAPIA("Plantas medicinais / Fitoterapia"),
    PREVENCAO_VIOLENCIA("Prevenção da violência e promoção da cultura da paz"),
    SAUDE_AMBIENTAL("Saúde ambiental"),
    SAUDE_BUCAL("Saúde bucal"),
    SAUDE_DO_TRABALHADOR("Saúde do trabalhador"),
    SAUDE_MENTAL("Saúde mental"),
    SAUDE_SEXUAL_REPRODUTIVA("Saúde sexual e reprodutiva"),
    SEMANA_SAUDE_NA_ESCOLA("Semana saúde na escola"),
    OUTROS_TEMAS("Outros"),
    /**
     * Práticas run from here to the last constant, OUTRO_PROCEDIMENTO_COLETIVO, and all of them
     * are returned by getPraticasEmSaude.
     */
    ANTROPOMETRIA("Antropometria"),
    APLICACAO_TOPICA_DE_FLUOR("Aplicação tópica de flúor"),
    DESENVOLVIMENTO_LINGUAGEM("Desenvolvimento da linguagem"),
    ESCOVACAO_DENTAL_SUPERVISIONADA("Escovação dental supervisionada"),
    PRATICAS_CORPORAIS_ATIVIDADE_FISICA("Práticas corporais e atividade física"),
    PNCT_SESSAO_1("PNCT sessão 1"),
    PNCT_SESSAO_2("PNCT sessão 2"),
    PNCT_SESSAO_3("PNCT sessão 3"),
    PNCT_SESSAO_4("PNCT sessão 4"),
    SAUDE_AUDITIVA("Saúde auditiva"),
    SAUDE_OCULAR("Saúde ocular"),
    VERIFICACAO_SITUACAO_VACINAL("Verificação da situação vacinal"),
    OUTRAS_PRATICAS("Outras"),
    OUTRO_PROCEDIMENTO_COLETIVO("Outro procedimento coletivo");

    private final String descricao;

    CdsPraticasTemaSaudeDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    /**
     * Builds a new fixed-size list on each call: set works on that copy, but add and remove throw
     * UnsupportedOperationException, and no change reaches the enum.
     */
    public static List<CdsPraticasTemaSaudeDbEnum> getTemasParaSaude() {
        return Arrays.asList(ACOES_COMBATE_AEDES_AEGYPTI, AGRAVOS_NEGLIGENCIADOS, ALIMENTACAO_SAUDAVEL, AUTOCUIDADO_DOENCAS_CRONICAS,
                CIDADANIA_DIREITOS_HUMANOS, DEPENDENCIA_QUIMICA, ENVELHECIMENTO, PLANTAS_MEDICINAIS_FITOTERAPIA, PREVENCAO_VIOLENCIA,
                SAUDE_AMBIENTAL, SAUDE_BUCAL, SAUDE_DO_TRABALHADOR, SAUDE_MENTAL, SAUDE_SEXUAL_REPRODUTIVA, SEMANA_SAUDE_NA_ESCOLA,
                OUTROS_TEMAS);
    }

    public static List<CdsPraticasTemaSaudeDbEnum> getPraticasEmSaude() {
        return Arrays.asList(ANTROPOMETRIA, APLICACAO_TOPICA_DE_FLUOR, DESENVOLVIMENTO_LINGUAGEM, ESCOVACAO_DENTAL_SUPERVISIONADA,
                PRATICAS_CORPORAIS_ATIVIDADE_FISICA, PNCT_SESSAO_1, PNCT_SESSAO_2, PNCT_SESSAO_3, PNCT_SESSAO_4, SAUDE_AUDITIVA, SAUDE_OCULAR,
                VERIFICACAO_SITUACAO_VACINAL, OUTRAS_PRATICAS, OUTRO_PROCEDIMENTO_COLETIVO);
    }

    /**
     * The sessions of the Programa Nacional de Controle do Tabagismo (PNCT).
     */
    public static List<CdsPraticasTemaSaudeDbEnum> getPncts() {
        // Each of these four sessions is also in getPraticasEmSaude, so a PNCT session counts as a
        // prática and is not a third group.
        return Arrays.asList(PNCT_SESSAO_1, PNCT_SESSAO_2, PNCT_SESSAO_3, PNCT_SESSAO_4);
    }
}
