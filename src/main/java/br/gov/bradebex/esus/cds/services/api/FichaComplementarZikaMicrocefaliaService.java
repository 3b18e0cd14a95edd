/*
 * Service of the ficha complementar síndrome neurológica por Zika / microcefalia: saves, loads and
 * deletes the ficha and gives the page of its listing.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaListingPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaRowItem;
import br.gov.braretro.business.api.ErpBaseCrudService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * The CRUD base is typed with the same row item, form, Long id and listing seletor as the getPage
 * below.
 */
public interface FichaComplementarZikaMicrocefaliaService
        extends ErpBaseCrudService<FichaComplementarZikaMicrocefaliaRowItem, FichaComplementarZikaMicrocefaliaForm, Long, FichaComplementarZikaMicrocefaliaListingPageSeletor> {

    /**
     * The fichas that pass the seletor's filters, newest first.
     */
    PageDTO<FichaComplementarZikaMicrocefaliaRowItem> getPage(
            FichaComplementarZikaMicrocefaliaListingPageSeletor seletor) throws T10Exception;

    /**
     * Deletes by that Long id. The ficha then no longer comes in getPage.
     */
    void delete(Long id) throws T10Exception;
}
