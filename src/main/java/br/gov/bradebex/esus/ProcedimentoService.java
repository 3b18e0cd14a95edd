/*
 * Service of the table of procedures (SIGTAP).
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;
import br.gov.bradebex.esus.procedimento.filter.ProcedimentoPageSeletor;
import br.gov.bradebex.esus.procedimento.select.ProcedimentoSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * getPageTypedCombo skips the sex condition when the seletor gives none. getSiaPage uses only the
 * general filter and returns SiaSelectDto rather than ProcedimentoSelectDto.
 */
public interface ProcedimentoService {

    /**
     * The procedures whose code or name contains the description, of the seletor's type and for
     * its sex, when given.
     */
    PageDTO<ProcedimentoSelectDto> getPageTypedCombo(ProcedimentoPageSeletor seletor) throws T10Exception;

    /**
     * The individual procedures whose code or name contains the general filter, as the fichas'
     * "outros procedimentos" show them.
     */
    PageDTO<SiaSelectDto> getSiaPage(BasePageSeletor seletor);
}
