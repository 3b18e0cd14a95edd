/*
 * Tests the validator of the food-consumption ficha. It covers the citizen fields, the birth date
 * checked against today and against the attendance date, and the questionnaire that matches the
 * citizen's age. ficha() loads the three questionnaires from FichaConsumoAlimentarServiceImpl and
 * sets the attendance 10 days back, so the birth date decides which questionnaire must be
 * answered. Unanswered questions come back nested: a T10SetException per questionnaire, a
 * T10IndexedException for its question list, and a set per question under respostaForm.
 * semResposta unwraps these into an index and a message.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaconsumoalimentarform.FichaConsumoAlimentarFormValidator;
import br.gov.bradebex.esus.cds.services.impl.FichaConsumoAlimentarServiceImpl;
import br.gov.bradebex.esus.questionario.PerguntaForm;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.obdelix.seriet10.common.business.exceptions.T10IndexedException;
import com.obdelix.seriet10.common.business.exceptions.T10SetException;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class FichaConsumoAlimentarFormValidatorTest {

    @Test
    void theCitizenNeedsAValidCpfCnsABirthDateNotAfterTheAttendanceASexoAndALocal() {
        FichaConsumoAlimentarForm form = new FichaConsumoAlimentarForm();
        // The header is needed to carry the attendance date; its other fields stay empty, and
        // their errors are dropped.
        form.setHeaderForm(new UnicaLotacaoHeaderForm());
        form.getHeaderForm().setDataAtendimento(DateUtils.addDays(new Date(), -10));
        assertEquals(Map.of("cpfCns", "Campo obrigatório.", "dataNascimentoUsuario", "Campo obrigatório.", "sexo", "Campo obrigatório.",
                "localDeAtendimento", "Campo obrigatório."), mensagens(form));

        // A birth date of tomorrow fails against today, and the '...004' CNS fails its check.
        form = ficha(DateUtils.addDays(new Date(), 1));
        form.setCpfCns(new CpfCnsValue("700000000000004", null));
        assertEquals(Map.of("cpfCns", "CPF / CNS inválido.", "dataNascimentoUsuario", "A data de nascimento não pode ser posterior à data atual."),
                mensagens(form));
        // A birth date 5 days ago is before today but after the attendance 10 days ago, so the
        // second date rule fires.
        form = ficha(DateUtils.addDays(new Date(), -5));
        assertEquals(Map.of("dataNascimentoUsuario", "A data de nascimento não pode ser posterior à data do atendimento."), mensagens(form));
    }

    @Test
    void everyQuestionOfTheQuestionnaireOfTheAgeBandAndOnlyItNeedsItsAnswer() {
        // A 30-year-old falls in the over-two-years questionnaire. Only that questionnaire reports
        // errors; the other two stay silent although unanswered.
        FichaConsumoAlimentarForm form = ficha(DateUtils.addYears(new Date(), -30));
        Map<String, Exception> errors = FichaConsumoAlimentarFormValidator.newInstance().getErrors(form);
        assertEquals(Set.of("headerForm", "qstMaiorDoisAnosForm"), errors.keySet());
        Map<Integer, String> semResposta = semResposta(errors.get("qstMaiorDoisAnosForm"));
        // All nine questions are unanswered: question 0 lacks a single choice and question 1 a
        // multiple choice.
        assertEquals(9, semResposta.size());
        assertEquals("respostaUnicaEscolha=Campo obrigatório.", semResposta.get(0));
        assertEquals("respostaMultiplaEscolha=Campo obrigatório.", semResposta.get(1));

        for (PerguntaForm pergunta : form.getQstMaiorDoisAnosForm().getPerguntaFormList()) {
            // Giving every question its first option as the single choice satisfies all but
            // question 1, which is judged on its multiple choice alone.
            pergunta.getRespostaForm().setRespostaUnicaEscolha(pergunta.getRespostaForm().getOpcoesDeRespostas().get(0));
        }
        errors = FichaConsumoAlimentarFormValidator.newInstance().getErrors(form);
        assertEquals(Map.of(1, "respostaMultiplaEscolha=Campo obrigatório."), semResposta(errors.get("qstMaiorDoisAnosForm")));
        PerguntaForm refeicoes = form.getQstMaiorDoisAnosForm().getPerguntaFormList().get(1);
        // Adding the third option to question 1's multiple choices clears the whole questionnaire.
        refeicoes.getRespostaForm().getRespostaMultiplaEscolha().add(refeicoes.getRespostaForm().getOpcoesDeRespostas().get(2));
        assertFalse(FichaConsumoAlimentarFormValidator.newInstance().getErrors(form).containsKey("qstMaiorDoisAnosForm"));
    }

    /**
     * A ficha with the citizen filled in, attended 10 days ago, and the three questionnaires
     * unanswered; its header (the professional) is left empty.
     */
    private static FichaConsumoAlimentarForm ficha(Date nascimento) {
        // The service is used here only to load the three questionnaires.
        FichaConsumoAlimentarServiceImpl service = new FichaConsumoAlimentarServiceImpl();
        FichaConsumoAlimentarForm form = new FichaConsumoAlimentarForm();
        form.setHeaderForm(new UnicaLotacaoHeaderForm());
        form.getHeaderForm().setDataAtendimento(DateUtils.addDays(new Date(), -10));
        form.setCpfCns(new CpfCnsValue("898001160660761", null));
        form.setDataNascimentoUsuario(nascimento);
        form.setSexo(Sexo.values()[0]);
        form.setLocalDeAtendimento(new LocalAtendimentoSelectDto());
        form.setQstMenorSeisMesesForm(service.loadQuestionarioMenorSeisMeses());
        form.setQstMaiorSeisMesesMenorDoisAnosForm(service.loadQuestionarioMaiorSeisMesesMenosDoisAnos());
        form.setQstMaiorDoisAnosForm(service.loadQuestionarioMaiorDoisAnos());
        return form;
    }

    private static Map<String, String> mensagens(FichaConsumoAlimentarForm form) {
        Map<String, String> mensagens = new HashMap<String, String>();
        FichaConsumoAlimentarFormValidator.newInstance().getErrors(form).forEach((campo, erro) -> mensagens.put(campo, erro.getMessage()));
        // headerForm is removed because its professional fields are never set.
        mensagens.remove("headerForm");
        return mensagens;
    }

    /**
     * The questions left unanswered, by index: the answer's field and its message.
     */
    private static Map<Integer, String> semResposta(Exception questionario) {
        Map<Integer, String> semResposta = new TreeMap<Integer, String>();
        // Joins each question's respostaForm errors as 'field=message'. If a question had several,
        // the last one written would win for its index.
        T10IndexedException perguntas = (T10IndexedException) ((T10SetException) questionario).getErrors().get("perguntaFormList");
        perguntas.getIndexedErrorMap().forEach((indice, erros) -> ((T10SetException) erros.get("respostaForm")).getErrors()
                .forEach((campo, erro) -> semResposta.put(indice, campo + "=" + erro.getMessage())));
        return semResposta;
    }
}
