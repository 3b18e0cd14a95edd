/*
 * Serviço das unidades de saúde (CNES) e do município de cada uma.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.filter.seletor.cnes.CnesPageSeletor;
import br.gov.bradebex.esus.filter.seletor.cnes.CnesSelectDto;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

public interface UnidadeSaudeService {

    /**
     * O código IBGE do município da unidade do CNES, ou nulo para um CNES desconhecido.
     */
    String getCodigoIbgeMunicipioByCNES(String cnes);

    /**
     * As unidades do seletor: do município, a própria unidade, as em que o profissional (com a
     * CBO, quando dada) tem lotação, e cujo CNES ou nome contém o filtro geral.
     */
    PageDTO<CnesSelectDto> getPageCombo(CnesPageSeletor seletor) throws T10Exception;

    /**
     * As unidades do município cujo CNES ou nome contém o filtro geral.
     */
    PageDTO<CnesSelectDto> loadCnesList(CnesPageSeletor seletor) throws T10Exception;

    /**
     * A unidade do CNES, ou nula.
     */
    CnesSelectDto getCnesSelectDto(String cnes);
}
