/*
 * Service of the ficha de marcadores de consumo alimentar: saves, loads and deletes the ficha and
 * gives the page of its listing.
 */
package br.gov.bradebex.esus.cds.services.api;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarRowItem;
import br.gov.bradebex.esus.questionario.QuestionarioForm;
import br.gov.braretro.business.api.ErpBaseCrudService;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * The CRUD base is typed with the same row item and seletor as getPage. The questionnaires below
 * are separate from the ficha's form and come without answers.
 */
public interface FichaConsumoAlimentarService
        extends ErpBaseCrudService<FichaConsumoAlimentarRowItem, FichaConsumoAlimentarForm, Long, FichaConsumoAlimentarPageSeletor> {

    /**
     * The fichas that pass the seletor's filters, newest first.
     */
    PageDTO<FichaConsumoAlimentarRowItem> getPage(
            FichaConsumoAlimentarPageSeletor seletor) throws T10Exception;

    /**
     * Deletes by the Long id the base is keyed by. The ficha then no longer comes in getPage.
     */
    void delete(Long id) throws T10Exception;

    /**
     * The questionnaire, without answers, for children under six months.
     */
    QuestionarioForm loadQuestionarioMenorSeisMeses();

    /**
     * The questionnaire, without answers, for children from six to 23 months.
     */
    QuestionarioForm loadQuestionarioMaiorSeisMesesMenosDoisAnos();

    /**
     * The questionnaire, without answers, for people aged two years or more.
     */
    QuestionarioForm loadQuestionarioMaiorDoisAnos();
}
