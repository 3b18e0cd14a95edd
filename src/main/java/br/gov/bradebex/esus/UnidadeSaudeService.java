/*
 * Service of the health units (CNES) and of the município of each.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.filter.seletor.cnes.CnesPageSeletor;
import br.gov.bradebex.esus.filter.seletor.cnes.CnesSelectDto;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * getPageCombo also narrows by the seletor's profissional and CBO, while loadCnesList filters only
 * by município and text, so use loadCnesList when every unit of the município is needed.
 */
public interface UnidadeSaudeService {

    /**
     * The IBGE code of the município of the CNES's unit, or null for an unknown CNES.
     */
    String getCodigoIbgeMunicipioByCNES(String cnes);

    /**
     * The units of the seletor: of the município, the unit itself, those where the profissional
     * (with the CBO, when given) has a lotação, and whose CNES or name contains the general filter.
     */
    PageDTO<CnesSelectDto> getPageCombo(CnesPageSeletor seletor) throws T10Exception;

    /**
     * The units of the município whose CNES or name contains the general filter.
     */
    PageDTO<CnesSelectDto> loadCnesList(CnesPageSeletor seletor) throws T10Exception;

    /**
     * The unit of the CNES, or null.
     */
    CnesSelectDto getCnesSelectDto(String cnes);
}
