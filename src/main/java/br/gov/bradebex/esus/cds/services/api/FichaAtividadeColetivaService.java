/*
 * Service of the ficha de atividade coletiva: saves, loads and deletes the ficha and gives the
 * page of its listing.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaRowItem;
import br.gov.braretro.business.api.detail.ErpBaseDetailService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * This extends the detail service rather than the CRUD one. The listing page and delete are
 * therefore declared here, with Long ids.
 */
public interface FichaAtividadeColetivaService extends ErpBaseDetailService<FichaAtividadeColetivaForm, Long> {

    /**
     * The fichas that pass the seletor's filters, newest first.
     */
    PageDTO<FichaAtividadeColetivaRowItem> getPage(
            FichaAtividadeColetivaPageSeletor seletor) throws T10Exception;

    /**
     * Deletes the ficha of the given id; a failure is reported as T10Exception.
     */
    void delete(Long id) throws T10Exception;

    /**
     * Whether the INEP code is of a school of the município.
     */
    boolean isInepValido(String codigoInep, Long localidadeId);
}
