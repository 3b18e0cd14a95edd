/*
 * Service of the ficha de procedimentos: saves, loads and deletes the ficha and gives the page of
 * its listing.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosRowItem;
import br.gov.braretro.business.api.ErpBaseCrudService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * The CRUD base is typed with the same row item, form, Long id and seletor as the getPage below.
 */
public interface FichaProcedimentosService
        extends ErpBaseCrudService<FichaProcedimentosRowItem, FichaProcedimentosMasterForm, Long, FichaProcedimentosPageSeletor> {

    /**
     * The fichas that pass the seletor's filters, newest first.
     */
    PageDTO<FichaProcedimentosRowItem> getPage(FichaProcedimentosPageSeletor seletor) throws T10Exception;

    /**
     * Deletes by that Long id. The ficha then no longer comes in getPage.
     */
    void delete(Long id) throws T10Exception;
}
