/*
 * Validator of the ficha de marcadores de consumo alimentar: the header (profissional, CBO, CNES and
 * data); the CPF / CNS, a valid one; the data de nascimento, not after today nor after the data of
 * the attendance; sexo and local de atendimento; and every question of the questionnaire of the
 * citizen's age band, the only one the screen enables and marks required.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaconsumoalimentarform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.MFichaConsumoAlimentarForm;
import br.gov.bradebex.esus.cds.common.api.enums.fichaconsumoalimentar.FaixaEtariaConsumoAlimentar;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.bradebex.esus.questionario.MPerguntaForm;
import br.gov.bradebex.esus.questionario.MQuestionarioForm;
import br.gov.bradebex.esus.questionario.MRespostaForm;
import br.gov.bradebex.esus.questionario.PerguntaForm;
import br.gov.bradebex.esus.questionario.QuestionarioForm;
import br.gov.bradebex.esus.questionario.TipoOpcaoPergunta;
import br.gov.braretro.common.validation.FieldValidator;
import br.gov.braretro.common.validation.FormValidator;
import br.ufsc.bridge.pec.backend.common.util.FichaConsumoAlimentarUtils;

import com.obdelix.seriet10.common.business.exceptions.T10SetException;

import java.util.Date;
import java.util.Map;

public class FichaConsumoAlimentarFormValidator extends FormValidator<FichaConsumoAlimentarForm> {

    private FichaConsumoAlimentarFormValidator() {
        MFichaConsumoAlimentarForm meta = MFichaConsumoAlimentarForm.meta;
        required(meta.headerForm());
        validateNested(meta.headerForm(), UnicaLotacaoHeaderFormValidator.newInstance());
        required(meta.cpfCns());
        check(meta.cpfCns(), (form, cpfCns) -> cpfCns == null || FieldValidator.isValidCpfCns(cpfCns), "CPF / CNS inválido.");
        required(meta.dataNascimentoUsuario);
        check(meta.dataNascimentoUsuario, (form, data) -> data == null || !data.after(new Date()),
                "A data de nascimento não pode ser posterior à data atual.");
        // With both dates and no age band, the birth comes after the attendance.
        check(meta.dataNascimentoUsuario, (form, data) -> data == null || dataAtendimento(form) == null || faixaEtaria(form) != null,
                "A data de nascimento não pode ser posterior à data do atendimento.");
        required(meta.sexo);
        required(meta.localDeAtendimento());
    }

    @Override
    protected void validateForm(FichaConsumoAlimentarForm form, Map<String, Exception> errors) {
        FaixaEtariaConsumoAlimentar faixaEtaria = faixaEtaria(form);
        // No age band means a date is missing or the birth is after the attendance. The field
        // rules report those, and no questionnaire is checked.
        if (faixaEtaria == null) {
            return;
        }
        MFichaConsumoAlimentarForm meta = MFichaConsumoAlimentarForm.meta;
        // Any band other than the two named ones falls to the questionnaire for over two years.
        MQuestionarioForm questionario = faixaEtaria == FaixaEtariaConsumoAlimentar.MENOR_SEIS_MESES ? meta.qstMenorSeisMesesForm()
                : faixaEtaria == FaixaEtariaConsumoAlimentar.MAIOR_SEIS_MESES_MENOR_DOIS_ANOS ? meta.qstMaiorSeisMesesMenorDoisAnosForm()
                        : meta.qstMaiorDoisAnosForm();
        QuestionarioForm questionarioForm = questionario.get(form);
        // A missing questionnaire adds no error.
        if (questionarioForm != null) {
            Map<String, Exception> semResposta = new QuestionarioFormValidator().getErrors(questionarioForm);
            if (!semResposta.isEmpty()) {
                // The unanswered questions go in one set exception under the questionnaire's
                // alias.
                addError(errors, questionario.getAlias(), new T10SetException(semResposta));
            }
        }
    }

    private static Date dataAtendimento(FichaConsumoAlimentarForm form) {
        // A null header gives a null date, so the age band is null and the date-of-attendance
        // check passes.
        return form.getHeaderForm() == null ? null : form.getHeaderForm().getDataAtendimento();
    }

    private static FaixaEtariaConsumoAlimentar faixaEtaria(FichaConsumoAlimentarForm form) {
        return FichaConsumoAlimentarUtils.verificarFaixaEtaria(form.getDataNascimentoUsuario(), dataAtendimento(form));
    }

    public static FichaConsumoAlimentarFormValidator newInstance() {
        return new FichaConsumoAlimentarFormValidator();
    }

    /**
     * Each question of the questionnaire needs its answer, one option or at least one of several;
     * the error goes to the answer's field, under the index of the question.
     */
    private static class QuestionarioFormValidator extends FormValidator<QuestionarioForm> {

        QuestionarioFormValidator() {
            // Each question is validated on its own, and its errors are keyed by its index in the
            // list.
            validateItems(MQuestionarioForm.meta.perguntaFormList, new PerguntaFormValidator());
        }
    }

    private static class PerguntaFormValidator extends FormValidator<PerguntaForm> {

        PerguntaFormValidator() {
            MRespostaForm resposta = MPerguntaForm.meta.respostaForm();
            // A question without a resposta form has a null type, so no answer is required.
            required(resposta.respostaUnicaEscolha(), pergunta -> tipo(pergunta) == TipoOpcaoPergunta.UNICA_ESCOLHA);
            required(resposta.respostaMultiplaEscolha, pergunta -> tipo(pergunta) == TipoOpcaoPergunta.MULTIPLA_ESCOLHA);
        }

        private static TipoOpcaoPergunta tipo(PerguntaForm pergunta) {
            // A null resposta form yields a null type instead of failing.
            return pergunta.getRespostaForm() == null ? null : pergunta.getRespostaForm().getTipoOpcaoPergunta();
        }
    }
}
