/*
 * Service of the ficha de vacinação: saves, loads and deletes the ficha and gives the page of its
 * listing.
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

/**
 * The CRUD base is typed with the same row item and seletor as getPage. The lookup pages below
 * take their own seletors and return select DTOs, not fichas.
 */
public interface FichaVacinacaoService
        extends ErpBaseCrudService<FichaVacinacaoRowItem, FichaVacinacaoMasterForm, Long, FichaVacinacaoPageSeletor> {

    /**
     * The fichas that pass the seletor's filters, newest first.
     */
    PageDTO<FichaVacinacaoRowItem> getPage(FichaVacinacaoPageSeletor seletor) throws T10Exception;

    /**
     * Removes the ficha, while cancelarFicha keeps it in the listing to be viewed. Choose by
     * whether the ficha must still be seen.
     */
    void delete(Long id) throws T10Exception;

    /**
     * Cancels the ficha: its atendimentos no longer count, and it stays in the listing only to be
     * viewed.
     */
    void cancelarFicha(Long id) throws T10Exception;

    /**
     * The imunobiológicos whose acronym or name contains the general filter.
     */
    PageDTO<ImunobiologicoSelectDto> loadImunobiologicoPage(BasePageSeletor seletor);

    /**
     * The strategies in which the seletor's imunobiológico (when given) is applied.
     */
    PageDTO<EstrategiaVacinacaoSelectDto> loadEstrategiaVacinacaoPage(EstrategiaVacinacaoPageSeletor seletor);

    /**
     * The doses of the imunobiológico in the seletor's strategy (each, when given).
     */
    PageDTO<DoseImunobiologicoSelectDto> loadDoseImunobiologicoPage(DoseImunobiologicoPageSeletor seletor);

    /**
     * The grupos de atendimento whose name contains the general filter.
     */
    PageDTO<GrupoAtendimentoVacinacaoSelectDto> loadGrupoAtendimentoVacinacao(BasePageSeletor seletor);

    /**
     * The manufacturers whose name contains the general filter.
     */
    PageDTO<FabricanteSelectDto> loadFabricantePage(BasePageSeletor seletor);

    /**
     * The application sites of the given route of administration (of all, without it) whose name
     * contains the general filter.
     */
    PageDTO<LocalAplicacaoSelectDto> loadLocalAplicacaoPage(BasePageSeletor seletor, Long viaAdministracaoId);

    /**
     * The routes of administration whose name contains the general filter.
     */
    PageDTO<ViaAdministracaoSelectDto> loadViaAdministracaoPage(BasePageSeletor seletor);

    /**
     * The batches already recorded in the fichas that start with the text, without repetition, in
     * order.
     */
    List<String> lookupLotes(String query);
}
