/*
 * Service of the ficha de avaliação de elegibilidade e admissão: saves, loads and deletes the
 * ficha and gives the page of its listing.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadePageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeRowItem;
import br.gov.braretro.business.api.detail.ErpBaseDetailService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * Built on the detail service, not on the CRUD service the other ficha services use, so its only
 * type arguments are the form and its Long id. The listing is the getPage below.
 */
public interface FichaAvaliacaoElegibilidadeService extends ErpBaseDetailService<FichaAvaliacaoElegibilidadeForm, Long> {

    /**
     * The fichas that pass the seletor's filters, newest first.
     */
    PageDTO<FichaAvaliacaoElegibilidadeRowItem> getPage(
            FichaAvaliacaoElegibilidadePageSeletor seletor) throws T10Exception;

    /**
     * Deletes by that Long id. The ficha then no longer comes in getPage.
     */
    void delete(Long id) throws T10Exception;
}
