/*
 * Service of the registry of schools and daycare centres (INEP) of each município.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.lookups.InepSelectDto;
import br.gov.bradebex.esus.inep.InepPageSeletor;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * Has no save or load. It only pages the INEP registry, filtered by the seletor's município.
 */
public interface InepService {

    /**
     * The schools of the seletor's município whose INEP code or name contains the general filter.
     */
    PageDTO<InepSelectDto> getPage(InepPageSeletor seletor) throws T10Exception;
}
