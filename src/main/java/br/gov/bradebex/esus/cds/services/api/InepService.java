/*
 * Serviço do cadastro de escolas e creches (INEP) de cada município.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.lookups.InepSelectDto;
import br.gov.bradebex.esus.inep.InepPageSeletor;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

public interface InepService {

    /**
     * As escolas do município do seletor cujo código INEP ou nome contém o filtro geral.
     */
    PageDTO<InepSelectDto> getPage(InepPageSeletor seletor) throws T10Exception;
}
