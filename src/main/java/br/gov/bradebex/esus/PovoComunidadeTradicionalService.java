/*
 * Service of the table of traditional peoples and communities.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.povocomunidadetradicional.PovoComunidadeTradicionalSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * The single lookup matches by the name as the ficha stores it, not by an id, and callers must
 * handle null when no entry has that name.
 */
public interface PovoComunidadeTradicionalService {

    /**
     * The peoples and communities whose name contains the general filter.
     */
    PageDTO<PovoComunidadeTradicionalSelectDto> getPageCombo(BasePageSeletor seletor) throws T10Exception;

    /**
     * The people or community of the given name (as the ficha stores it), or null.
     */
    PovoComunidadeTradicionalSelectDto getPovoComunidadeTradicionalDto(String nome);
}
