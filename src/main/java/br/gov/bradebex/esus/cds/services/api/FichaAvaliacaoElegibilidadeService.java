/*
 * Serviço da ficha de avaliação de elegibilidade e admissão: grava, carrega e exclui a ficha e dá
 * a página da listagem dela.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadePageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeRowItem;
import br.gov.braretro.business.api.detail.ErpBaseDetailService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

public interface FichaAvaliacaoElegibilidadeService extends ErpBaseDetailService<FichaAvaliacaoElegibilidadeForm, Long> {

    /**
     * As fichas que passam nos filtros do seletor, da mais nova para a mais antiga.
     */
    PageDTO<FichaAvaliacaoElegibilidadeRowItem> getPage(
            FichaAvaliacaoElegibilidadePageSeletor seletor) throws T10Exception;

    void delete(Long id) throws T10Exception;
}
