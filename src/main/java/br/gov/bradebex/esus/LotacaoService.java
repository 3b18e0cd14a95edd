/*
 * Service of the profissionais' lotações: in which unit (CNES), with which occupation (CBO) and in
 * which team (INE) each profissional works.
 */
package br.gov.bradebex.esus;

/**
 * A lotação with the CBO that has a team gives false.
 */
public interface LotacaoService {

    /**
     * Whether the CNS's profissional has, in the CNES's unit, a lotação with the CBO and no team.
     */
    boolean hasIneEqualNullInLotacao(String cbo, String profissionalCns, String cnes);
}
