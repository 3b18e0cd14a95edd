/*
 * Serviço da ficha de atendimento domiciliar: grava, carrega e exclui a ficha e dá a página da
 * listagem dela.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.filter.FichaAtendimentoDomiciliarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.listing.FichaAtendimentoDomiciliarRowItem;
import br.gov.braretro.business.api.ErpBaseCrudService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

public interface FichaAtendimentoDomiciliarService
        extends ErpBaseCrudService<FichaAtendimentoDomiciliarRowItem, FichaAtendimentoDomiciliarMasterForm, Long, FichaAtendimentoDomiciliarPageSeletor> {

    /**
     * As fichas que passam nos filtros do seletor, da mais nova para a mais antiga.
     */
    PageDTO<FichaAtendimentoDomiciliarRowItem> getPage(
            FichaAtendimentoDomiciliarPageSeletor seletor) throws T10Exception;

    void delete(Long id) throws T10Exception;
}
