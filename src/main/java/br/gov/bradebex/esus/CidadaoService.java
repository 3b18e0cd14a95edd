/*
 * Serviço do cadastro de cidadãos, com as tabelas de países e de etnias que a identificação do
 * cidadão usa.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.etnia.select.EtniaSelectDto;
import br.gov.bradebex.esus.pais.PaisSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.types.PageDTO;

public interface CidadaoService {

    /**
     * O cidadão do CNS, ou nulo.
     */
    CidadaoForm getCidadaoFormByCns(String cns);

    /**
     * O cidadão do CPF, ou nulo; com um CNS dado, só se o cidadão tem também esse CNS.
     */
    CidadaoForm getCidadaoFormByCpf(String cpf, String cns);

    /**
     * Os países cujo nome contém o filtro geral; para um estrangeiro, sem o Brasil.
     */
    PageDTO<PaisSelectDto> getPaisPage(BasePageSeletor seletor, boolean estrangeiro);

    /**
     * As etnias cujo código ou nome contém o filtro geral.
     */
    PageDTO<EtniaSelectDto> getEtniaPage(BasePageSeletor seletor);
}
