/*
 * Serviço das lotações dos profissionais: em que unidade (CNES), com que ocupação (CBO) e em que
 * equipe (INE) cada profissional trabalha.
 */
package br.gov.bradebex.esus;

public interface LotacaoService {

    /**
     * Se o profissional do CNS tem, na unidade do CNES, uma lotação com a CBO e sem equipe.
     */
    boolean hasIneEqualNullInLotacao(String cbo, String profissionalCns, String cnes);
}
