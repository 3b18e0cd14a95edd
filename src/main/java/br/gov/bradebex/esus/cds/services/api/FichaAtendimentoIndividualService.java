/*
 * Service of the ficha de atendimento individual: saves, loads and deletes the ficha and gives the
 * page of its listing; and the tables other fichas also use: the problems and conditions assessed
 * (CID-10 and CIAP-2) and the locais de atendimento; and the aleitamento materno and racionalidade
 * em saúde items of the atendimento.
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

/**
 * Unlike getPage and delete, the lookup pages and item lists declare no checked exception. Callers
 * of those lookups get no T10Exception to handle.
 */
public interface FichaAtendimentoIndividualService
        extends ErpBaseCrudService<FichaAtendimentoIndividualRowItem, FichaAtendimentoIndividualMasterForm, Long, FichaAtendimentoIndividualPageSeletor> {

    /**
     * The fichas that pass the seletor's filters, newest first.
     */
    PageDTO<FichaAtendimentoIndividualRowItem> getPage(
            FichaAtendimentoIndividualPageSeletor seletor) throws T10Exception;

    /**
     * Deletes the ficha of the given id; a failure is reported as T10Exception.
     */
    void delete(Long id) throws T10Exception;

    /**
     * The CID-10 codes whose code or description contains the general filter and that fit the
     * cidadão's sex.
     */
    PageDTO<CidSelectDto> loadCidPage(BasePageSeletor seletor, Sexo sexoCidadao);

    /**
     * The CIAP-2 codes whose code or name contains the general filter and that fit the cidadão's
     * sex.
     */
    PageDTO<CiapSelectDto> loadCiapPage(BasePageSeletor seletor, Sexo sexoCidadao);

    /**
     * The locais de atendimento whose name contains the general filter; only those of primary care
     * (without the hospital and emergency ones), when asked.
     */
    PageDTO<LocalAtendimentoSelectDto> loadLocalAtendimentoPage(BasePageSeletor seletor, boolean apenasAtencaoBasica);

    /**
     * The aleitamento materno situations.
     */
    List<AleitamentoMaternoSelectDto> getAleitamentoMaternoItens();

    /**
     * The racionalidades em saúde (integrative practices) of an atendimento.
     */
    List<RacionalidadeSaudeDto> getRacionalidadeSaudeItens();
}
