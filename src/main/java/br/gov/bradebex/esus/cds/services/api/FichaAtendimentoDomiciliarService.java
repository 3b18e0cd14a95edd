/*
 * Service of the ficha de atendimento domiciliar: saves, loads and deletes the ficha and gives the
 * page of its listing.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.filter.FichaAtendimentoDomiciliarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.listing.FichaAtendimentoDomiciliarRowItem;
import br.gov.braretro.business.api.ErpBaseCrudService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * The listing row, master form, Long id and page seletor are the type arguments of the inherited
 * CRUD operations.
 */
public interface FichaAtendimentoDomiciliarService
        extends ErpBaseCrudService<FichaAtendimentoDomiciliarRowItem, FichaAtendimentoDomiciliarMasterForm, Long, FichaAtendimentoDomiciliarPageSeletor> {

    /**
     * The fichas that pass the seletor's filters, newest first.
     */
    PageDTO<FichaAtendimentoDomiciliarRowItem> getPage(
            FichaAtendimentoDomiciliarPageSeletor seletor) throws T10Exception;

    /**
     * Deletes the ficha of the given id; a failure is reported as T10Exception.
     */
    void delete(Long id) throws T10Exception;
}
