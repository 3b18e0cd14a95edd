/*
 * Serviço da ficha de atividade coletiva: grava, carrega e exclui a ficha e dá a página da
 * listagem dela.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaRowItem;
import br.gov.braretro.business.api.detail.ErpBaseDetailService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

public interface FichaAtividadeColetivaService extends ErpBaseDetailService<FichaAtividadeColetivaForm, Long> {

    /**
     * As fichas que passam nos filtros do seletor, da mais nova para a mais antiga.
     */
    PageDTO<FichaAtividadeColetivaRowItem> getPage(
            FichaAtividadeColetivaPageSeletor seletor) throws T10Exception;

    void delete(Long id) throws T10Exception;

    /**
     * Se o código INEP é de uma escola do município.
     */
    boolean isInepValido(String codigoInep, Long localidadeId);
}
