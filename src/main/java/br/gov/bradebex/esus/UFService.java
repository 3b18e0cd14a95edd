/*
 * Serviço das unidades federativas e dos municípios (localidades) de cada uma.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.endereco.UfDto;
import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

public interface UFService {

    /**
     * Todas as UFs, pela sigla.
     */
    List<UfDto> getUfDtoList();

    /**
     * Os municípios cujo nome contém o filtro geral; só os da UF dada, quando há uma.
     */
    PageDTO<LocalidadeSelectDto> getLocalidadePage(BasePageSeletor seletor, Long ufId);
}
