/*
 * Service of the register of addresses: the CEPs, with the street and neighbourhood of each, and
 * the street types.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.cep.filter.CepPageSeletor;
import br.gov.bradebex.esus.endereco.TipoLogradouroSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * loadBy is typed Object, so callers cast the result to CepSelectDto and must handle null when the
 * seletor selects no record.
 */
public interface CrudService {

    /**
     * The first record the seletor selects (a CepSelectDto), or null when none.
     */
    Object loadBy(CepPageSeletor seletor) throws T10Exception;

    /**
     * The street types whose name contains the general filter.
     */
    PageDTO<TipoLogradouroSelectDto> getTipoLogradouroPage(BasePageSeletor seletor);
}
