/*
 * Service of the ficha de cadastro domiciliar e territorial: saves, loads and deletes the ficha
 * and gives the page of its listing.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.lookups.RendaFamiliarSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.TipoImovelSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.CadastroDomiciliarForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarHistoricoPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarHistoricoRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarRowItem;
import br.gov.bradebex.esus.cds.filter.seletor.TipoImovelPageSeletor;
import br.gov.braretro.business.api.ErpBaseCrudService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

/**
 * The listing row, form, Long id and page seletor are the type arguments of the inherited CRUD
 * operations. The id type must match delete below.
 */
public interface CadastroDomiciliarService
        extends ErpBaseCrudService<FichaCadastroDomiciliarRowItem, CadastroDomiciliarForm, Long, FichaCadastroDomiciliarPageSeletor> {

    /**
     * The fichas that pass the seletor's filters, newest first.
     */
    PageDTO<FichaCadastroDomiciliarRowItem> getPage(
            FichaCadastroDomiciliarPageSeletor seletor) throws T10Exception;

    /**
     * Deletes the ficha of the given id; a failure is reported as T10Exception.
     */
    void delete(Long id) throws T10Exception;

    /**
     * The fichas of the domicílio of the seletor's uuid, newest first.
     */
    PageDTO<FichaCadastroDomiciliarHistoricoRowItem> getPageHistorico(
            FichaCadastroDomiciliarHistoricoPageSeletor seletor) throws T10Exception;

    /**
     * A copy of the newest ficha of the uuid's domicílio.
     */
    CadastroDomiciliarForm loadUltimaFichaByUuidDomicilio(String uuidDomicilio);

    /**
     * The property types whose name contains the general filter.
     */
    PageDTO<TipoImovelSelectDto> loadTiposDeImovel(TipoImovelPageSeletor seletor) throws T10Exception;

    /**
     * The family income brackets, in minimum wages.
     */
    List<RendaFamiliarSelectDto> getFaixasRendaFamiliar();
}
