/*
 * Serviço da ficha de marcadores de consumo alimentar: grava, carrega e exclui a ficha e dá a
 * página da listagem dela.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarRowItem;
import br.gov.bradebex.esus.questionario.QuestionarioForm;
import br.gov.braretro.business.api.ErpBaseCrudService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

public interface FichaConsumoAlimentarService
        extends ErpBaseCrudService<FichaConsumoAlimentarRowItem, FichaConsumoAlimentarForm, Long, FichaConsumoAlimentarPageSeletor> {

    /**
     * As fichas que passam nos filtros do seletor, da mais nova para a mais antiga.
     */
    PageDTO<FichaConsumoAlimentarRowItem> getPage(
            FichaConsumoAlimentarPageSeletor seletor) throws T10Exception;

    void delete(Long id) throws T10Exception;

    /**
     * O questionário, sem respostas, das crianças menores de seis meses.
     */
    QuestionarioForm loadQuestionarioMenorSeisMeses();

    /**
     * O questionário, sem respostas, das crianças de seis a 23 meses.
     */
    QuestionarioForm loadQuestionarioMaiorSeisMesesMenosDoisAnos();

    /**
     * O questionário, sem respostas, das pessoas de dois anos ou mais.
     */
    QuestionarioForm loadQuestionarioMaiorDoisAnos();
}
