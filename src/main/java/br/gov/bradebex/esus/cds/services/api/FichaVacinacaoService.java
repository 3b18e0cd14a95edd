/*
 * Serviço da ficha de vacinação: grava, carrega e exclui a ficha e dá a página da listagem dela.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.filter.FichaVacinacaoPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.FichaVacinacaoRowItem;
import br.gov.bradebex.esus.filter.seletor.vacinacao.DoseImunobiologicoPageSeletor;
import br.gov.bradebex.esus.filter.seletor.vacinacao.EstrategiaVacinacaoPageSeletor;
import br.gov.bradebex.esus.vacinacao.DoseImunobiologicoSelectDto;
import br.gov.bradebex.esus.vacinacao.EstrategiaVacinacaoSelectDto;
import br.gov.bradebex.esus.vacinacao.FabricanteSelectDto;
import br.gov.bradebex.esus.vacinacao.GrupoAtendimentoVacinacaoSelectDto;
import br.gov.bradebex.esus.vacinacao.ImunobiologicoSelectDto;
import br.gov.bradebex.esus.vacinacao.LocalAplicacaoSelectDto;
import br.gov.bradebex.esus.vacinacao.ViaAdministracaoSelectDto;
import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

public interface FichaVacinacaoService
        extends ErpBaseCrudService<FichaVacinacaoRowItem, FichaVacinacaoMasterForm, Long, FichaVacinacaoPageSeletor> {

    /**
     * As fichas que passam nos filtros do seletor, da mais nova para a mais antiga.
     */
    PageDTO<FichaVacinacaoRowItem> getPage(FichaVacinacaoPageSeletor seletor) throws T10Exception;

    void delete(Long id) throws T10Exception;

    /**
     * Cancela a ficha: os atendimentos dela deixam de valer, e ela fica na listagem só para ser
     * vista.
     */
    void cancelarFicha(Long id) throws T10Exception;

    /**
     * Os imunobiológicos cuja sigla ou nome contém o filtro geral.
     */
    PageDTO<ImunobiologicoSelectDto> loadImunobiologicoPage(BasePageSeletor seletor);

    /**
     * As estratégias em que o imunobiológico do seletor (quando dado) é aplicado.
     */
    PageDTO<EstrategiaVacinacaoSelectDto> loadEstrategiaVacinacaoPage(EstrategiaVacinacaoPageSeletor seletor);

    /**
     * As doses do imunobiológico na estratégia do seletor (cada um, quando dado).
     */
    PageDTO<DoseImunobiologicoSelectDto> loadDoseImunobiologicoPage(DoseImunobiologicoPageSeletor seletor);

    /**
     * Os grupos de atendimento cujo nome contém o filtro geral.
     */
    PageDTO<GrupoAtendimentoVacinacaoSelectDto> loadGrupoAtendimentoVacinacao(BasePageSeletor seletor);

    /**
     * Os fabricantes cujo nome contém o filtro geral.
     */
    PageDTO<FabricanteSelectDto> loadFabricantePage(BasePageSeletor seletor);

    /**
     * Os locais de aplicação da via de administração dada (de todas, sem ela) cujo nome contém o
     * filtro geral.
     */
    PageDTO<LocalAplicacaoSelectDto> loadLocalAplicacaoPage(BasePageSeletor seletor, Long viaAdministracaoId);

    /**
     * As vias de administração cujo nome contém o filtro geral.
     */
    PageDTO<ViaAdministracaoSelectDto> loadViaAdministracaoPage(BasePageSeletor seletor);

    /**
     * Os lotes já registrados nas fichas que começam pelo texto, sem repetição, em ordem.
     */
    List<String> lookupLotes(String query);
}
