/*
 * Lists every motivo a visita domiciliar can record, and each constant carries the label returned
 * by getDescricao. The five static getters split the constants into the ficha's groups. Each
 * constant falls in exactly one group, and each list keeps declaration order, so reading the
 * groups top to bottom gives the declarations in sequence.
 */
package br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar;

import br.ufsc.bridge.pec.model.common.EnumDescription;

import java.util.Arrays;
import java.util.List;

/**
 * Motivos of a visita domiciliar, in the groups the ficha shows them.
 */
public enum MotivoVisitaDbEnum implements EnumDescription {

    /**
     * The constants are declared group by group. A new motivo goes inside its group's run and must
     * also be added to that group's getter, or no list will offer it.
     */
    CADASTRAMENTO_ATUALIZACAO("Cadastramento / Atualização"),
    VISITA_PERIODICA("Visita periódica"),
    CONSULTA("Consulta"),
    EXAME("Exame"),
    VACINA("Vacina"),
    CONDICIONALIDADES_BOLSA_FAMILIA("Condicionalidades do Bolsa Família"),
    GESTANTE("Gestante"),
    PUERPERA("Puérpera"),
    RECEM_NASCIDO("Recém-nascido"),
    CRIANCA("Criança"),
    PESSOA_DESNUTRICAO("Pessoa com desnutrição"),
    PESSOA_REABILITACAO_DEFICIENCIA("Pessoa em reabilitação ou com deficiência"),
    PESSOA_HIPERTENSAO("Pessoa com hipertensão"),
    PESSOA_DIABETES("Pessoa com diabetes"),
    PESSOA_ASMA("Pessoa com asma"),
    PESSOA_DPOC_ENFISEMA("Pessoa com DPOC / enfisema"),
    PESSOA_CANCER("Pessoa com câncer"),
    PESSOA_OUTRAS_DOENCAS_CRONICAS("Pessoa com outras doenças crônicas"),
    PESSOA_HANSENIASE("Pessoa com hanseníase"),
    PESSOA_TUBERCULOSE("Pessoa com tuberculose"),
    SINTOMATICOS_RESPIRATORIOS("Sintomáticos respiratórios"),
    TABAGISTA("Tabagista"),
    DOMICILIADOS_ACAMADOS("Domiciliados / Acamados"),
    CONDICOES_VULNERABILIDADE_SOCIAL("Condições de vulnerabilidade social"),
    SAUDE_MENTAL("Saúde mental"),
    USUARIO_ALCOOL("Usuário de álcool"),
    USUARIO_OUTRAS_DROGAS("Usuário de outras drogas"),
    ACAO_EDUCATIVA("Ação educativa"),
    IMOVEL_COM_FOCO("Imóvel com foco"),
    ACAO_MECANICA("Ação mecânica"),
    TRATAMENTO_FOCAL("Tratamento focal"),
    EGRESSO_INTERNACAO("Egresso de internação"),
    CONVITE_ATIVIDADES_COLETIVAS("Convite para atividades coletivas / campanha de saúde"),
    ORIENTACAO_PREVENCAO("Orientação / Prevenção"),
    OUTROS("Outros");

    private final String descricao;

    MotivoVisitaDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    /**
     * Each getter builds a new fixed-size list with Arrays.asList: add or remove throws
     * UnsupportedOperationException, and set affects only the returned copy. This one holds the
     * two kinds of visit, registration and periodic.
     */
    public static List<MotivoVisitaDbEnum> getTipoVisita() {
        return Arrays.asList(CADASTRAMENTO_ATUALIZACAO, VISITA_PERIODICA);
    }

    /**
     * Active search for four reasons: consultation, exam, vaccine and the Bolsa Família
     * conditions.
     */
    public static List<MotivoVisitaDbEnum> getBuscaAtiva() {
        return Arrays.asList(CONSULTA, EXAME, VACINA, CONDICIONALIDADES_BOLSA_FAMILIA);
    }

    /**
     * The largest group, 21 entries from GESTANTE to USUARIO_OUTRAS_DROGAS: the people and
     * conditions being followed.
     */
    public static List<MotivoVisitaDbEnum> getAcompanhamento() {
        return Arrays.asList(GESTANTE, PUERPERA, RECEM_NASCIDO, CRIANCA, PESSOA_DESNUTRICAO, PESSOA_REABILITACAO_DEFICIENCIA,
                PESSOA_HIPERTENSAO, PESSOA_DIABETES, PESSOA_ASMA, PESSOA_DPOC_ENFISEMA, PESSOA_CANCER, PESSOA_OUTRAS_DOENCAS_CRONICAS,
                PESSOA_HANSENIASE, PESSOA_TUBERCULOSE, SINTOMATICOS_RESPIRATORIOS, TABAGISTA, DOMICILIADOS_ACAMADOS,
                CONDICOES_VULNERABILIDADE_SOCIAL, SAUDE_MENTAL, USUARIO_ALCOOL, USUARIO_OUTRAS_DROGAS);
    }

    /**
     * The four actions of environmental and vector control.
     */
    public static List<MotivoVisitaDbEnum> getControleAmbientalVetorial() {
        return Arrays.asList(ACAO_EDUCATIVA, IMOVEL_COM_FOCO, ACAO_MECANICA, TRATAMENTO_FOCAL);
    }

    /**
     * The motivos outside the groups above.
     */
    public static List<MotivoVisitaDbEnum> getMotivoVisita() {
        return Arrays.asList(EGRESSO_INTERNACAO, CONVITE_ATIVIDADES_COLETIVAS, ORIENTACAO_PREVENCAO, OUTROS);
    }
}
