/*
 * Service of the ficha de cadastro individual: saves, loads and deletes the ficha and gives the
 * page of its listing.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.CadastroIndividualForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualHistoricoPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualHistoricoRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualRowItem;
import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.api.CpfCnsValue;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import org.apache.commons.lang3.tuple.Pair;

/**
 * The CRUD base is typed with the same row item and seletor as getPage. The historico page has its
 * own seletor and row item, outside the base's types.
 */
public interface FichaCadastroIndividualService
        extends ErpBaseCrudService<FichaCadastroIndividualRowItem, CadastroIndividualForm, Long, FichaCadastroIndividualPageSeletor> {

    /**
     * The fichas that pass the seletor's filters, newest first.
     */
    PageDTO<FichaCadastroIndividualRowItem> getPage(
            FichaCadastroIndividualPageSeletor seletor) throws T10Exception;

    /**
     * Deletes by the Long id the base is keyed by. The uuids that loadUuidOrigem and
     * loadUltimaFichaByUuidFichaOrigem work with are separate from this id.
     */
    void delete(Long id) throws T10Exception;

    /**
     * The fichas of the cidadão of the seletor's group uuid, newest first.
     */
    PageDTO<FichaCadastroIndividualHistoricoRowItem> getPageHistorico(
            FichaCadastroIndividualHistoricoPageSeletor seletor) throws T10Exception;

    /**
     * Whether the município has a cadastro inactivated by mistake.
     */
    boolean haveFichaErroInativacao(Long municipioId);

    /**
     * A copy of the newest ficha of the chain of updates that starts at the uuid's ficha.
     */
    CadastroIndividualForm loadUltimaFichaByUuidFichaOrigem(String uuidFichaOrigem);

    /**
     * The origin uuid and the group uuid of the newest ficha of the cidadão of the CPF or CNS, not
     * counting the ficha of the given code; both null when the cidadão has no other ficha.
     */
    Pair<String, String> loadUuidOrigem(CpfCnsValue cpfCns, Long codigo);
}
