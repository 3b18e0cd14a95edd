/*
 * Service of the ficha de visita domiciliar e territorial: saves, loads and deletes the ficha and
 * gives the page of its listing.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarRowItem;
import br.gov.braretro.business.api.ErpBaseCrudService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * The CRUD base is typed with the same row item, form, Long id and seletor as the getPage below.
 */
public interface FichaVisitaDomiciliarService
        extends ErpBaseCrudService<FichaVisitaDomiciliarRowItem, FichaVisitaDomiciliarMasterForm, Long, FichaVisitaDomiciliarPageSeletor> {

    /**
     * The fichas that pass the seletor's filters, newest first.
     */
    PageDTO<FichaVisitaDomiciliarRowItem> getPage(
            FichaVisitaDomiciliarPageSeletor seletor) throws T10Exception;

    /**
     * Deletes by that Long id. The ficha then no longer comes in getPage.
     */
    void delete(Long id) throws T10Exception;
}
