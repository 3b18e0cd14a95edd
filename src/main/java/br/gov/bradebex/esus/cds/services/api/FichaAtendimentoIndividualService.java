/*
 * Serviço da ficha de atendimento individual: grava, carrega e exclui a ficha e dá a página da
 * listagem dela; e as tabelas que outras fichas também usam: os problemas e condições avaliados
 * (CID-10 e CIAP-2) e os locais de atendimento; e os itens de aleitamento materno e de
 * racionalidade em saúde do atendimento.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.AleitamentoMaternoSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualRowItem;
import br.gov.bradebex.esus.filter.seletor.ciap.CiapSelectDto;
import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;
import br.gov.bradebex.esus.racionalidadesaude.RacionalidadeSaudeDto;
import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

public interface FichaAtendimentoIndividualService
        extends ErpBaseCrudService<FichaAtendimentoIndividualRowItem, FichaAtendimentoIndividualMasterForm, Long, FichaAtendimentoIndividualPageSeletor> {

    /**
     * As fichas que passam nos filtros do seletor, da mais nova para a mais antiga.
     */
    PageDTO<FichaAtendimentoIndividualRowItem> getPage(
            FichaAtendimentoIndividualPageSeletor seletor) throws T10Exception;

    void delete(Long id) throws T10Exception;

    /**
     * Os CID-10 cujo código ou descrição contém o filtro geral e que servem ao sexo do cidadão.
     */
    PageDTO<CidSelectDto> loadCidPage(BasePageSeletor seletor, Sexo sexoCidadao);

    /**
     * Os CIAP-2 cujo código ou nome contém o filtro geral e que servem ao sexo do cidadão.
     */
    PageDTO<CiapSelectDto> loadCiapPage(BasePageSeletor seletor, Sexo sexoCidadao);

    /**
     * Os locais de atendimento cujo nome contém o filtro geral; só os da atenção básica (sem os
     * hospitalares e de urgência), quando pedido.
     */
    PageDTO<LocalAtendimentoSelectDto> loadLocalAtendimentoPage(BasePageSeletor seletor, boolean apenasAtencaoBasica);

    /**
     * As situações de aleitamento materno.
     */
    List<AleitamentoMaternoSelectDto> getAleitamentoMaternoItens();

    /**
     * As racionalidades em saúde (práticas integrativas) de um atendimento.
     */
    List<RacionalidadeSaudeDto> getRacionalidadeSaudeItens();
}
