/*
 * Serviço da tabela de povos e comunidades tradicionais.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.povocomunidadetradicional.PovoComunidadeTradicionalSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

public interface PovoComunidadeTradicionalService {

    /**
     * Os povos e comunidades cujo nome contém o filtro geral.
     */
    PageDTO<PovoComunidadeTradicionalSelectDto> getPageCombo(BasePageSeletor seletor) throws T10Exception;

    /**
     * O povo ou comunidade de nome dado (como a ficha o guarda), ou nulo.
     */
    PovoComunidadeTradicionalSelectDto getPovoComunidadeTradicionalDto(String nome);
}
