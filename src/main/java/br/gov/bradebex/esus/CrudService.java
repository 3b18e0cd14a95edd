/*
 * Serviço do cadastro de endereços: os CEPs, com o logradouro e o bairro de cada um, e os tipos de
 * logradouro.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.cep.filter.CepPageSeletor;
import br.gov.bradebex.esus.endereco.TipoLogradouroSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

public interface CrudService {

    /**
     * O primeiro registro que o seletor seleciona (um CepSelectDto), ou nulo quando nenhum.
     */
    Object loadBy(CepPageSeletor seletor) throws T10Exception;

    /**
     * Os tipos de logradouro cujo nome contém o filtro geral.
     */
    PageDTO<TipoLogradouroSelectDto> getTipoLogradouroPage(BasePageSeletor seletor);
}
