/*
 * Checks CadastroIndividualFormValidator on an individual registration. It covers which fields are
 * required without a termo de recusa, which follow-ups the nationality flags and certain answers
 * make required, and which lengths, CpfCns values and dates are rejected. preenchido builds a form
 * that passes as it stands, and each test changes a few of its fields. mensagens flattens the
 * errors into path-keyed messages without the header's, so assertEquals compares the exact map of
 * expected errors. obrigatorios builds such a map in which every message is the required-field
 * one.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.CadastroIndividualForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.IdentificacaoUsuarioCidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.InformacoesSocioDemograficasForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.cadastroindividualform.CadastroIndividualFormValidator;
import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;
import br.ufsc.bridge.pec.model.enums.RacaCorDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class CadastroIndividualFormValidatorTest {

    /**
     * Path prefixes of the nested identification and socio-demographic forms, used to spell out
     * the expected keys.
     */
    private static final String I = "identificacaoUsuarioCidadao.";
    private static final String S = "informacoesSocioDemograficasForm.";

    @Test
    void withoutTheTermoDeRecusaTheFieldsTheScreenMarksAreRequired() {
        CadastroIndividualForm form = new CadastroIndividualForm();

        // An empty form misses the identification fields, the father's name among them because
        // desconheceNomePai is unset, plus the two "deseja informar" answers and the situação de
        // rua answer.
        assertEquals(obrigatorios(I + "cpfCns", I + "nomeCidadao", I + "dataNascimentoCidadao", I + "sexoCidadao", I + "racaCorCidadao",
                I + "nomeMaeCidadao", I + "nomePaiCidadao", I + "nacionalidadeCidadao",
                S + "statusDesejaInformarOrientacaoSexual", S + "statusDesejaInformarIdentidadeGenero",
                "emSituacaoDeRuaForm.statusSituacaoRua"), mensagens(form));
        // Every other test builds on preenchido, so it must stay free of errors.
        assertTrue(mensagens(preenchido()).isEmpty());

        // The termo de recusa waives every requirement listed above.
        form.setStatusTermoRecusaCadastroIndividualAtencaoBasica(true);
        assertTrue(mensagens(form).isEmpty());
    }

    @Test
    void eachNacionalidadeRequiresTheFieldsItsFlagsMark() {
        CadastroIndividualForm form = preenchido();
        IdentificacaoUsuarioCidadaoForm cidadao = form.getIdentificacaoUsuarioCidadao();
        // For a Brazilian national, localidade and celular are required even with no required flag
        // set.
        cidadao.setLocalidadeSelectDto(null);
        cidadao.setNumeroCelularCidadao(null);
        assertEquals(obrigatorios(I + "localidadeSelectDto", I + "numeroCelularCidadao"), mensagens(form));

        // For NATURALIZADA, localidade is no longer reported but celular still is, and
        // dtNaturalizacaoRequired adds the date and the portaria.
        cidadao.setNacionalidadeCidadao(NacionalidadeDbEnum.NATURALIZADA);
        cidadao.setDtNaturalizacaoRequired(true);
        assertEquals(obrigatorios(I + "dtNaturalizacao", I + "portariaNaturalizacao", I + "numeroCelularCidadao"), mensagens(form));

        // For ESTRANGEIRA, with país de nascimento and data de entrada flagged, those two are
        // reported and celular no longer is; clearing the naturalization flag first keeps its
        // fields out.
        cidadao.setNacionalidadeCidadao(NacionalidadeDbEnum.ESTRANGEIRA);
        cidadao.setDtNaturalizacaoRequired(false);
        cidadao.setPaisNascimentoRequired(true);
        cidadao.setDtEntradaBrasilRequired(true);
        assertEquals(obrigatorios(I + "paisSelectDto", I + "dtEntradaBrasil"), mensagens(form));
    }

    @Test
    void answersRequireTheirFollowUps() {
        CadastroIndividualForm form = preenchido();
        IdentificacaoUsuarioCidadaoForm cidadao = form.getIdentificacaoUsuarioCidadao();
        // Each change below triggers one follow-up: indígena with etniaRequired needs etnia, and a
        // known father needs his name. A yes to orientação, identidade or povo tradicional needs
        // the matching field, the last one reported under a top-level key rather than the
        // socio-demographic prefix.
        cidadao.setRacaCorCidadao(RacaCorDbEnum.INDIGENA);
        cidadao.setEtniaRequired(true);
        cidadao.setDesconheceNomePai(false);
        InformacoesSocioDemograficasForm sociodemografico = form.getInformacoesSocioDemograficasForm();
        sociodemografico.setStatusDesejaInformarOrientacaoSexual(true);
        sociodemografico.setStatusDesejaInformarIdentidadeGenero(true);
        sociodemografico.setStatusMembroPovoComunidadeTradicional(true);
        // A false here makes the related food question required. For the health and hygiene
        // answers, true makes the detail required, while false for respiratory disease adds
        // nothing.
        form.getInformacoesSocioEconomicasForm().setStatusComeuAlgunsAlimentosQueTinhaDinheiroAcabou(false);
        form.getSaidaCidadaoCadastroForm().setDataObitoRequired(true);
        form.getCondicoesDeSaudeForm().setStatusTeveDoencaCardiaca(true);
        form.getCondicoesDeSaudeForm().setStatusTemTeveDoencasRins(true);
        form.getCondicoesDeSaudeForm().setStatusTemDoencaRespiratorio(false);
        form.getEmSituacaoDeRuaForm().setStatusTemAcessoHigienePessoalSituacaoRua(true);

        assertEquals(obrigatorios(I + "etnia", I + "nomePaiCidadao", S + "orientacaoSexualCidadao", S + "identidadeGenero",
                "povoComunidadeTradicional", "informacoesSocioEconomicasForm.statusAlimentosAcabaramAntesTerDinheiroComprarMais",
                "saidaCidadaoCadastroForm.dataObito", "condicoesDeSaudeForm.doencaCardiaca", "condicoesDeSaudeForm.doencaRins",
                "emSituacaoDeRuaForm.higienePessoalSituacaoRua"), mensagens(form));
    }

    @Test
    void theInputLimitsTheCpfCnsAndTheDatesAreChecked() {
        CadastroIndividualForm form = preenchido();
        IdentificacaoUsuarioCidadaoForm cidadao = form.getIdentificacaoUsuarioCidadao();
        // Limits traced: 71 characters exceeds the 70 allowed for the name and 101 exceeds the 100
        // for the maternity; one validation reports each fault on its own key.
        cidadao.setNomeCidadao(StringUtils.repeat('A', 71));
        // The test expects this CNS to be refused, while the one preenchido sets passes; the error
        // lands on cpfCns, not cns.
        cidadao.setCns("700000000000004");
        cidadao.setDataNascimentoCidadao(DateUtils.addDays(new Date(), 1));
        // A naturalization date of today falls before a birth date of tomorrow, so it is rejected
        // even though it is not in the future.
        cidadao.setDtNaturalizacao(new Date());
        form.getCondicoesDeSaudeForm().setMaternidadeDeReferencia(StringUtils.repeat('B', 101));
        form.getSaidaCidadaoCadastroForm().setDataObito(DateUtils.addDays(new Date(), 1));

        assertEquals(Map.of(I + "nomeCidadao", "O tamanho máximo para este campo é 70", I + "cpfCns", "CPF / CNS inválido.",
                I + "dataNascimentoCidadao", "A data de nascimento não pode ser posterior à data atual.",
                I + "dtNaturalizacao", "A data de naturalização não pode ser anterior à data de nascimento.",
                "condicoesDeSaudeForm.maternidadeDeReferencia", "O tamanho máximo para este campo é 100",
                "saidaCidadaoCadastroForm.dataObito", "A data do óbito não pode ser posterior à data atual."), mensagens(form));
    }

    /**
     * A cadastro of a Brazilian citizen with what the screen requires, and no header.
     */
    private static CadastroIndividualForm preenchido() {
        // Sets each field the first test reports as required for a Brazilian national, plus
        // localidade and celular, and gives explicit false answers to several socio-demographic
        // questions and to situação de rua.
        CadastroIndividualForm form = new CadastroIndividualForm();
        IdentificacaoUsuarioCidadaoForm cidadao = form.getIdentificacaoUsuarioCidadao();
        cidadao.setCns("700000000000005");
        cidadao.setNomeCidadao("ANA SOUZA");
        cidadao.setDataNascimentoCidadao(DateUtils.addYears(new Date(), -30));
        cidadao.setSexoCidadao(Sexo.FEMININO);
        cidadao.setRacaCorCidadao(RacaCorDbEnum.PARDA);
        cidadao.setNomeMaeCidadao("MARIA SOUZA");
        // With desconheceNomePai true, nomePaiCidadao can stay empty without an error.
        cidadao.setDesconheceNomePai(true);
        cidadao.setNacionalidadeCidadao(NacionalidadeDbEnum.BRASILEIRA);
        // An empty LocalidadeSelectDto already counts as filled in.
        cidadao.setLocalidadeSelectDto(new LocalidadeSelectDto());
        cidadao.setNumeroCelularCidadao("48999990002");
        InformacoesSocioDemograficasForm sociodemografico = form.getInformacoesSocioDemograficasForm();
        sociodemografico.setStatusFrequentaEscola(false);
        sociodemografico.setStatusDesejaInformarOrientacaoSexual(false);
        sociodemografico.setStatusDesejaInformarIdentidadeGenero(false);
        sociodemografico.setStatusTemAlgumaDeficiencia(false);
        form.getEmSituacaoDeRuaForm().setStatusSituacaoRua(false);
        return form;
    }

    private static Map<String, String> obrigatorios(String... campos) {
        // A TreeMap, like the one Erros.porCaminho returns, so failure output lists keys in the
        // same sorted order; map equality does not depend on the map type.
        Map<String, String> mensagens = new TreeMap<String, String>();
        for (String campo : campos) {
            mensagens.put(campo, "Campo obrigatório.");
        }
        return mensagens;
    }

    /**
     * The messages by field path, without the header's.
     */
    private static Map<String, String> mensagens(CadastroIndividualForm form) {
        Map<String, String> mensagens = Erros.porCaminho(CadastroIndividualFormValidator.newInstance().getErrors(form));
        // The prefix has no dot, so any key beginning with dadosGerais is dropped, including
        // nested paths under it.
        mensagens.keySet().removeIf(campo -> campo.startsWith("dadosGerais"));
        return mensagens;
    }
}
