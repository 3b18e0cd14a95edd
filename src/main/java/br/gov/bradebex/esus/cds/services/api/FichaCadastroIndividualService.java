/*
 * Serviço da ficha de cadastro individual: grava, carrega e exclui a ficha e dá a página da
 * listagem dela.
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

public interface FichaCadastroIndividualService
        extends ErpBaseCrudService<FichaCadastroIndividualRowItem, CadastroIndividualForm, Long, FichaCadastroIndividualPageSeletor> {

    /**
     * As fichas que passam nos filtros do seletor, da mais nova para a mais antiga.
     */
    PageDTO<FichaCadastroIndividualRowItem> getPage(
            FichaCadastroIndividualPageSeletor seletor) throws T10Exception;

    void delete(Long id) throws T10Exception;

    /**
     * As fichas do cidadão do uuid de grupo do seletor, da mais nova para a mais antiga.
     */
    PageDTO<FichaCadastroIndividualHistoricoRowItem> getPageHistorico(
            FichaCadastroIndividualHistoricoPageSeletor seletor) throws T10Exception;

    /**
     * Se há, no município, cadastro inativado incorretamente.
     */
    boolean haveFichaErroInativacao(Long municipioId);

    /**
     * Uma cópia da ficha mais nova da cadeia de atualizações que começa na ficha do uuid.
     */
    CadastroIndividualForm loadUltimaFichaByUuidFichaOrigem(String uuidFichaOrigem);

    /**
     * O uuid de origem e o uuid de grupo da ficha mais nova do cidadão do CPF ou CNS, sem contar a
     * ficha do código dado; os dois nulos quando o cidadão não tem outra ficha.
     */
    Pair<String, String> loadUuidOrigem(CpfCnsValue cpfCns, Long codigo);
}
