/*
 * Serviço da ficha de cadastro domiciliar e territorial: grava, carrega e exclui a ficha e dá a
 * página da listagem dela.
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

public interface CadastroDomiciliarService
        extends ErpBaseCrudService<FichaCadastroDomiciliarRowItem, CadastroDomiciliarForm, Long, FichaCadastroDomiciliarPageSeletor> {

    /**
     * As fichas que passam nos filtros do seletor, da mais nova para a mais antiga.
     */
    PageDTO<FichaCadastroDomiciliarRowItem> getPage(
            FichaCadastroDomiciliarPageSeletor seletor) throws T10Exception;

    void delete(Long id) throws T10Exception;

    /**
     * As fichas do domicílio do uuid do seletor, da mais nova para a mais antiga.
     */
    PageDTO<FichaCadastroDomiciliarHistoricoRowItem> getPageHistorico(
            FichaCadastroDomiciliarHistoricoPageSeletor seletor) throws T10Exception;

    /**
     * Uma cópia da ficha mais nova do domicílio do uuid.
     */
    CadastroDomiciliarForm loadUltimaFichaByUuidDomicilio(String uuidDomicilio);

    /**
     * Os tipos de imóvel cujo nome contém o filtro geral.
     */
    PageDTO<TipoImovelSelectDto> loadTiposDeImovel(TipoImovelPageSeletor seletor) throws T10Exception;

    /**
     * As faixas de renda familiar, em salários mínimos.
     */
    List<RendaFamiliarSelectDto> getFaixasRendaFamiliar();
}
