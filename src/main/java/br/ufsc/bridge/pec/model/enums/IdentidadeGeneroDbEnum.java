package br.ufsc.bridge.pec.model.enums;

import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Identidade de gênero of a citizen. Each value has the id of the same answer of the cadastro
 * individual, so a citizen's value maps to that answer by id.
 */
public enum IdentidadeGeneroDbEnum implements EnumDescription {

    HOMEM_TRANSEXUAL(PerguntaDetalheDbEnum.HOMEM_TRANSEXUAL),
    MULHER_TRANSEXUAL(PerguntaDetalheDbEnum.MULHER_TRANSEXUAL),
    TRAVESTI(PerguntaDetalheDbEnum.TRAVESTI),
    /**
     * The constant is OUTRO but its answer is OUTRA_IDENTIDADE; the mapping is by answer, not by
     * name.
     */
    OUTRO(PerguntaDetalheDbEnum.OUTRA_IDENTIDADE);

    private final PerguntaDetalheDbEnum resposta;

    IdentidadeGeneroDbEnum(final PerguntaDetalheDbEnum resposta) {
        this.resposta = resposta;
    }

    /**
     * Id and description both come from the cadastro individual answer, so a change there shows
     * here too.
     */
    public Long getId() {
        return resposta.getId();
    }

    @Override
    public String getDescricao() {
        return resposta.getDescricao();
    }
}
