/*
 * Lists the seven tipos of atividade coletiva, each with a fixed Long id and a display label.
 * CdsCategoriaTipoAtividadeColetivaDbEnum groups these constants and finds a category by comparing
 * getId() with equals.
 */
package br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Tipo of an atividade coletiva. Ids run from 1 in the order of declaration.
 */
public enum CdsTipoAtividadeColetivaDbEnum implements EnumDescription {

    REUNIAO_EQUIPE(1L, "Reunião de equipe"),
    REUNIAO_OUTRAS_EQUIPES(2L, "Reunião com outras equipes de saúde"),
    REUNIAO_INTERSETORIAL(3L, "Reunião intersetorial / Conselho local de saúde / Controle social"),
    EDUCACAO_SAUDE(4L, "Educação em saúde"),
    ATENDIMENTO_GRUPO(5L, "Atendimento em grupo"),
    AVALIACAO_PROCEDIMENTO_COLETIVO(6L, "Avaliação / Procedimento coletivo"),
    /**
     * Id 7 is declared last, although its category, EDUCACAO_SAUDE_MOBILIZACAO, also holds id 4.
     * Ids are set in the constructor, so reordering the constants changes ordinal() but not
     * getId().
     */
    MOBILIZACAO_SOCIAL(7L, "Mobilização social");

    private final Long id;
    private final String descricao;

    CdsTipoAtividadeColetivaDbEnum(final Long id, final String descricao) {
        this.id = id;
        this.descricao = descricao;
    }

    public Long getId() {
        return id;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}
