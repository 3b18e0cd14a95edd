package br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarForm;
import br.gov.bradebex.esus.questionario.QuestionarioForm;

/**
 * View of the detail of one ficha de consumo alimentar.
 */
public interface FichaConsumoAlimentarDetailView extends ErpBaseDetailView<FichaConsumoAlimentarForm, FichaConsumoAlimentarDetailViewParameters> {

    /**
     * Locks all the questionnaires (no age group known).
     */
    void disableQuestionariosPanel();

    /**
     * Each enable method unlocks the questionnaire of one age group. The presenter picks it from
     * the birth and attendance dates.
     */
    void enableQstMenorSeisMesesPanel();

    void enableQstMaiorSeisMesesMenorSeisAnosPanel();

    void enableQstMaiorDoisAnosPanel();

    /**
     * Hides the questionnaires (read-only view of a ficha), before one of them is shown.
     */
    void excludeVisibilityQuestionariosPanel();

    /**
     * These show the internal panel of one questionnaire. They are called after
     * excludeVisibilityQuestionariosPanel has hidden them all.
     */
    void setInternalPanelMenorSeisMesesVisibility();

    void setInternalPanelMaiorSeisMesesMenorDoisAnosVisibility();

    void setInternalPanelMaiorDoisAnosVisibility();

    /**
     * These fill one questionnaire's panel with the given form.
     */
    void setQstMenorSeisMesesForm(QuestionarioForm questionarioForm);

    void setQstMaiorSeisMesesMenorDoisAnosForm(QuestionarioForm questionarioForm);

    void setQstMaiorDoisForm(QuestionarioForm questionarioForm);
}
