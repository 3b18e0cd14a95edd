package br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva;

import java.util.Arrays;
import java.util.List;

/**
 * Categories of the tipos of atividade coletiva; the fields the ficha asks for depend on the
 * category of the tipo chosen.
 */
public enum CdsCategoriaTipoAtividadeColetivaDbEnum {

    /**
     * Each of the seven tipos appears in exactly one category, so the lookup below never has two
     * candidates.
     */
    REUNIAO(CdsTipoAtividadeColetivaDbEnum.REUNIAO_EQUIPE, CdsTipoAtividadeColetivaDbEnum.REUNIAO_OUTRAS_EQUIPES,
            CdsTipoAtividadeColetivaDbEnum.REUNIAO_INTERSETORIAL),
    /**
     * MOBILIZACAO_SOCIAL (id 7) is grouped with EDUCACAO_SAUDE (id 4), not with a neighbour by id.
     */
    EDUCACAO_SAUDE_MOBILIZACAO(CdsTipoAtividadeColetivaDbEnum.EDUCACAO_SAUDE, CdsTipoAtividadeColetivaDbEnum.MOBILIZACAO_SOCIAL),
    ATENDIMENTO_GRUPO(CdsTipoAtividadeColetivaDbEnum.ATENDIMENTO_GRUPO),
    AVALIACAO_PROCEDIMENTO_COLETIVO(CdsTipoAtividadeColetivaDbEnum.AVALIACAO_PROCEDIMENTO_COLETIVO);

    private final List<CdsTipoAtividadeColetivaDbEnum> tiposAtividade;

    CdsCategoriaTipoAtividadeColetivaDbEnum(final CdsTipoAtividadeColetivaDbEnum... tiposAtividade) {
        // The list is fixed-size and backed by the varargs array, so a category's tipos cannot
        // grow at run time.
        this.tiposAtividade = Arrays.asList(tiposAtividade);
    }

    /**
     * The category of the tipo of atividade with this id, or null when there is none.
     */
    public static CdsCategoriaTipoAtividadeColetivaDbEnum getCategoriaByTipoAtividadeId(final Long tipoAtividadeId) {
        // This is a linear scan over all tipos, and the first match wins. For example, id 7 gives
        // EDUCACAO_SAUDE_MOBILIZACAO. A null or unknown id matches nothing, because equals on a
        // non-null id is false.
        for (final CdsCategoriaTipoAtividadeColetivaDbEnum categoria : values()) {
            for (final CdsTipoAtividadeColetivaDbEnum tipo : categoria.tiposAtividade) {
                if (tipo.getId().equals(tipoAtividadeId)) {
                    return categoria;
                }
            }
        }
        return null;
    }
}
