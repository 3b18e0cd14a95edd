/*
 * Serviço dos profissionais de saúde e das ocupações (CBO).
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.filter.seletor.profissional.ProfissionalHeaderCdsPageSeletor;
import br.gov.bradebex.esus.user.CboSelectDto;
import br.gov.bradebex.esus.user.ProfissionalSelectDto;
import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.Set;

public interface ProfissionalService {

    /**
     * Os profissionais do cabeçalho das fichas: lotados no município do seletor, dentre os CNS
     * pedidos e fora dos excluídos, cujo CPF ou CNS (ou nome) contém o texto.
     */
    PageDTO<ProfissionalSelectDto> getHeaderCdsPageCombo(ProfissionalHeaderCdsPageSeletor seletor) throws T10Exception;

    /**
     * O profissional do id, ou nulo.
     */
    ProfissionalSelectDto getSelectDto(Long id) throws T10Exception;

    /**
     * O profissional do CNS (ou, sem CNS, do CPF), ou nulo.
     */
    ProfissionalSelectDto getSelectDtoByCpfCns(CpfCnsValue cpfCns);

    /**
     * As ocupações cujo código ou nome contém o filtro geral: com um profissional, só as das
     * lotações dele (no município, quando dado); com códigos permitidos, só esses.
     */
    PageDTO<CboSelectDto> getCboPage(BasePageSeletor seletor, String profissionalCns, Long municipioId, Set<String> cboCodigo2002In);

    /**
     * A ocupação do código CBO 2002, ou nula.
     */
    CboSelectDto getCboByCodigo(String codigo2002);
}
