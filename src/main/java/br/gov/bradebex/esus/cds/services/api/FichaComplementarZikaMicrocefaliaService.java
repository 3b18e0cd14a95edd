/*
 * Serviço da ficha de complementar síndrome neurológica por Zika / microcefalia: grava, carrega e
 * exclui a ficha e dá a página da listagem dela.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaListingPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaRowItem;
import br.gov.braretro.business.api.ErpBaseCrudService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

public interface FichaComplementarZikaMicrocefaliaService
        extends ErpBaseCrudService<FichaComplementarZikaMicrocefaliaRowItem, FichaComplementarZikaMicrocefaliaForm, Long, FichaComplementarZikaMicrocefaliaListingPageSeletor> {

    /**
     * As fichas que passam nos filtros do seletor, da mais nova para a mais antiga.
     */
    PageDTO<FichaComplementarZikaMicrocefaliaRowItem> getPage(
            FichaComplementarZikaMicrocefaliaListingPageSeletor seletor) throws T10Exception;

    void delete(Long id) throws T10Exception;
}
