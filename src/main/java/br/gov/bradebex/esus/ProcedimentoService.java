/*
 * Serviço da tabela de procedimentos (SIGTAP).
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;
import br.gov.bradebex.esus.procedimento.filter.ProcedimentoPageSeletor;
import br.gov.bradebex.esus.procedimento.select.ProcedimentoSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

public interface ProcedimentoService {

    /**
     * Os procedimentos cujo código ou nome contém a descrição, do tipo e para o sexo do seletor,
     * quando dados.
     */
    PageDTO<ProcedimentoSelectDto> getPageTypedCombo(ProcedimentoPageSeletor seletor) throws T10Exception;

    /**
     * Os procedimentos individuais cujo código ou nome contém o filtro geral, como os "outros
     * procedimentos" das fichas os mostram.
     */
    PageDTO<SiaSelectDto> getSiaPage(BasePageSeletor seletor);
}
