/*
 * Lists the 17 público-alvo options of an atividade coletiva; getDescricao returns each option's
 * display label.
 */
package br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Público-alvo of an atividade coletiva.
 */
public enum CdsPublicoAlvoDbEnum implements EnumDescription {

    COMUNIDADE_EM_GERAL("Comunidade em geral"),
    /**
     * The child bands run 0–3, 4–5 and 6–11 years with no overlap or gap, so an age in that span
     * matches one band; a 4-year-old falls in CRIANCA_4_A_5_ANOS.
     */
    CRIANCA_0_A_3_ANOS("Criança 0 a 3 anos"),
    CRIANCA_4_A_5_ANOS("Criança 4 a 5 anos"),
    CRIANCA_6_A_11_ANOS("Criança 6 a 11 anos"),
    ADOLESCENTE("Adolescente"),
    MULHER("Mulher"),
    GESTANTE("Gestante"),
    HOMEM("Homem"),
    FAMILIARES("Familiares"),
    IDOSO("Idoso"),
    PESSOAS_DOENCAS_CRONICAS("Pessoas com doenças crônicas"),
    USUARIO_TABACO("Usuário de tabaco"),
    USUARIO_ALCOOL("Usuário de álcool"),
    USUARIO_OUTRAS_DROGAS("Usuário de outras drogas"),
    PESSOAS_SOFRIMENTO_TRANSTORNO_MENTAL("Pessoas com sofrimento ou transtorno mental"),
    PROFISSIONAL_EDUCACAO("Profissional de educação"),
    /**
     * Catch-all option; it is a different constant from CdsTemaReuniaoDbEnum.OUTROS despite the
     * shared name.
     */
    OUTROS("Outros");

    private final String descricao;

    CdsPublicoAlvoDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
