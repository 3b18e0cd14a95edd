/*
 * Checks the individual attendance validators. FichaAtendimentoIndividualChildFormValidator covers
 * one attendance's required fields, input limits and sex-specific rules, and
 * FichaAtendimentoIndividualMasterFormValidator covers the shared-attendance lotação in the
 * header. atendimento builds a child form that passes, and the tests alter it. mensagens flattens
 * the errors with Erros.porCaminho, so errors of the nested problema/condição form show under
 * dotted keys, and each assertion compares the exact map of messages.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.ProblemaCondicaoAvaliadaAIForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.VariasLotacoesHeaderForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.CiapDbEnum;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoindividualchildform.FichaAtendimentoIndividualChildFormValidator;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoindividualmasterform.FichaAtendimentoIndividualMasterFormValidator;
import br.gov.bradebex.esus.filter.seletor.ciap.CiapSelectDto;
import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoIndividualDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class FichaAtendimentoIndividualFormValidatorTest {

    /**
     * Gestante fields refused for a male patient get this wording; problems or codes whose
     * declared sex differs from the patient's get the next one.
     */
    private static final String SEXO_MASCULINO = "Não pode ser informado para o sexo masculino.";
    private static final String OUTRO_SEXO = "Não se aplica ao sexo informado.";

    @Test
    void anAttendanceNeedsItsRequiredFieldsAndKeepsTheLimitsOfItsInputs() {
        // A blank attendance misses seven fields, while CpfCns, prontuário and the gestante fields
        // are optional.
        assertEquals(Map.of("turno", "Campo obrigatório.", "dataNascimento", "Campo obrigatório.", "sexo", "Campo obrigatório.",
                "localDeAtendimento", "Campo obrigatório.", "tipoDeAtendimento", "Campo obrigatório.",
                "problemaCondicaoAvaliada", "Campo obrigatório.", "condutas", "Campo obrigatório."),
                mensagens(new FichaAtendimentoIndividualChildForm()));
        assertTrue(mensagens(atendimento(Sexo.FEMININO)).isEmpty());

        FichaAtendimentoIndividualChildForm form = atendimento(Sexo.FEMININO);
        // Six faults at once, one per key: a CNS the test expects to be refused, a hyphen in the
        // prontuário, a future birth date, a weight of 1000.0 over 999,999, a future DUM, and a
        // gestational age of 100 over 99.
        form.setCpfCns(new CpfCnsValue("700000000000004", null));
        form.setNumeroProntuario("12-A");
        form.setDataNascimento(DateUtils.addDays(new Date(), 1));
        form.setPesoAcompanhamentoNutricional(1000.0);
        form.setDumDaGestante(DateUtils.addDays(new Date(), 1));
        form.setIdadeGestacional(100);
        assertEquals(Map.of("cpfCns", "CPF / CNS inválido.", "numeroProntuario", "Este campo deve conter apenas letras e/ou números.",
                "dataNascimento", "A data de nascimento não pode ser posterior à data atual.",
                "pesoAcompanhamentoNutricional", "O valor máximo para este campo é 999,999",
                "dumDaGestante", "A DUM não pode ser posterior à data atual.", "idadeGestacional", "O valor máximo para este campo é 99"),
                mensagens(form));
    }

    @Test
    void theGestanteFieldsAndTheConditionsAndCodesOfTheOtherSexAreRefused() {
        FichaAtendimentoIndividualChildForm homem = atendimento(Sexo.MASCULINO);
        // A past DUM and one parto are not wrong in themselves; they fail only because the patient
        // is male.
        homem.setDumDaGestante(DateUtils.addDays(new Date(), -30));
        homem.setPartos(1);
        // For a man, PRE_NATAL in the problem list and a CIAP marked for women are refused, while
        // a CID marked for both sexes passes.
        homem.getProblemaCondicaoAvaliada().getProblemasCondicoesAvaliadas().add(CiapDbEnum.PRE_NATAL);
        homem.getProblemaCondicaoAvaliada().setCodigoCiap1ProblemaCondicaoAvaliadaOutros(ciap(Sexo.FEMININO));
        homem.getProblemaCondicaoAvaliada().setCodigoCid10ProblemaCondicaoAvaliadaOutros(cid(Sexo.AMBOS));
        assertEquals(Map.of("dumDaGestante", SEXO_MASCULINO, "partos", SEXO_MASCULINO,
                "problemaCondicaoAvaliada.problemasCondicoesAvaliadas", OUTRO_SEXO,
                "problemaCondicaoAvaliada.codigoCiap1ProblemaCondicaoAvaliadaOutros", OUTRO_SEXO), mensagens(homem));

        FichaAtendimentoIndividualChildForm mulher = atendimento(Sexo.FEMININO);
        // For a woman, both the problem list and the second CID field refuse codes marked male, so
        // the sex rule runs on each code field, not just the first.
        mulher.getProblemaCondicaoAvaliada().getProblemasCondicoesAvaliadas().add(CiapDbEnum.SIFILIS_MASCULINA);
        mulher.getProblemaCondicaoAvaliada().setCodigoCid102ProblemaCondicaoAvaliadaOutros(cid(Sexo.MASCULINO));
        assertEquals(Map.of("problemaCondicaoAvaliada.problemasCondicoesAvaliadas", OUTRO_SEXO,
                "problemaCondicaoAvaliada.codigoCid102ProblemaCondicaoAvaliadaOutros", OUTRO_SEXO), mensagens(mulher));

        // With INDETERMINADO the test expects no sex rule to fire.
        mulher.setSexo(Sexo.INDETERMINADO);
        assertTrue(mensagens(mulher).isEmpty());
    }

    @Test
    void theAtendimentoCompartilhadoNeedsItsCboAndCnesOnceItsProfissionalIsChosen() {
        FichaAtendimentoIndividualMasterForm ficha = new FichaAtendimentoIndividualMasterForm();
        UnicaLotacaoHeaderForm principal = new UnicaLotacaoHeaderForm();
        principal.setCpfCns(new CpfCnsValue("226018159080006", null));
        principal.setCboCodigo_2002("223565");
        principal.setCnes("2691841");
        principal.setDataAtendimento(new Date());
        // The master form gets a multi-lotação header whose principal lotação is fully filled in
        // and whose shared lotação is empty.
        ficha.setHeaderForm(new VariasLotacoesHeaderForm());
        ficha.getHeaderForm().setLotacaoFormPrincipal(principal);
        ficha.getHeaderForm().setLotacaoFormAtendimentoCompartilhado(new UnicaLotacaoHeaderForm());
        // An empty shared lotação raises nothing; it stays optional until a professional is
        // chosen.
        assertTrue(FichaAtendimentoIndividualMasterFormValidator.newInstance().getErrors(ficha).isEmpty());

        // Once a CpfCns is set, the shared lotação needs its CBO and CNES, reported under the
        // nested headerForm path.
        ficha.getHeaderForm().getLotacaoFormAtendimentoCompartilhado().setCpfCns(new CpfCnsValue("209139099600009", null));
        Map<String, String> mensagens = Erros.porCaminho(FichaAtendimentoIndividualMasterFormValidator.newInstance().getErrors(ficha));
        assertEquals(Map.of("headerForm.lotacaoFormAtendimentoCompartilhado.cboCodigo_2002", "Campo obrigatório.",
                "headerForm.lotacaoFormAtendimentoCompartilhado.cnes", "Campo obrigatório."), mensagens);
    }

    private static FichaAtendimentoIndividualChildForm atendimento(Sexo sexo) {
        FichaAtendimentoIndividualChildForm form = new FichaAtendimentoIndividualChildForm();
        // Takes the first turno value, so the test does not depend on any particular constant.
        form.setTurno(CdsTurnoDbEnum.values()[0]);
        form.setDataNascimento(DateUtils.addYears(new Date(), -30));
        form.setSexo(sexo);
        form.setLocalDeAtendimento(new LocalAtendimentoSelectDto());
        form.setTipoDeAtendimento(TipoAtendimentoDbEnum.CONSULTA_NO_DIA);
        // The nested form is set explicitly and given one problem, DIABETES, which the female
        // baseline accepts.
        form.setProblemaCondicaoAvaliada(new ProblemaCondicaoAvaliadaAIForm());
        form.getProblemaCondicaoAvaliada().getProblemasCondicoesAvaliadas().add(CiapDbEnum.DIABETES);
        form.getCondutas().add(TipoEncaminhamentoIndividualDbEnum.ALTA_DO_EPISODIO);
        return form;
    }

    /**
     * Carries only the sex that the sex rule compares with the patient's.
     */
    private static CiapSelectDto ciap(Sexo sexo) {
        CiapSelectDto ciap = new CiapSelectDto();
        ciap.setSexoCiap(sexo);
        return ciap;
    }

    private static CidSelectDto cid(Sexo sexo) {
        CidSelectDto cid = new CidSelectDto();
        cid.setSexoCid(sexo);
        return cid;
    }

    private static Map<String, String> mensagens(FichaAtendimentoIndividualChildForm form) {
        // Errors from the nested problema/condição form come back flattened as
        // problemaCondicaoAvaliada.campo.
        return Erros.porCaminho(FichaAtendimentoIndividualChildFormValidator.newInstance().getErrors(form));
    }
}
