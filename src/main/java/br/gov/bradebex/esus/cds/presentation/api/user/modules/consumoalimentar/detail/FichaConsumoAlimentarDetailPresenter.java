package br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarForm;

import java.util.Date;

/**
 * Presenter of the detail of one ficha de consumo alimentar, as its view calls it.
 */
public interface FichaConsumoAlimentarDetailPresenter extends ErpBaseDetailPresenter<FichaConsumoAlimentarForm> {

    /**
     * The birth or attendance date changed: enables the questionnaire of the citizen's age group.
     */
    void enableQuestionarioByDate(Date dataNascimento, Date dataAtendimento);
}
