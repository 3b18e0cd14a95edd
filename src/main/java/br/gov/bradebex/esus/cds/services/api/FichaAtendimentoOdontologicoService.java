/*
 * Serviço da ficha de atendimento odontológico individual: grava, carrega e exclui a ficha e dá a
 * página da listagem dela.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoRowItem;
import br.gov.braretro.business.api.ErpBaseCrudService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

public interface FichaAtendimentoOdontologicoService
        extends ErpBaseCrudService<FichaAtendimentoOdontologicoRowItem, FichaAtendimentoOdontologicoMasterForm, Long, FichaAtendimentoOdontologicoPageSeletor> {

    /**
     * As fichas que passam nos filtros do seletor, da mais nova para a mais antiga.
     */
    PageDTO<FichaAtendimentoOdontologicoRowItem> getPage(
            FichaAtendimentoOdontologicoPageSeletor seletor) throws T10Exception;

    void delete(Long id) throws T10Exception;
}
