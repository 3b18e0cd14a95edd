/*
 * Tests the vaccination validators for the citizen form and for each vaccine row. Both go through
 * the generic mensagens, which runs any FormValidator and keeps its messages by field. vacinado()
 * builds a citizen that passes with one empty row in vacinas; the citizen validator reports
 * nothing for that row, so rows are tested through VacinaRowItemValidator. The row tests show
 * fields becoming required in a chain. Immunobiological and route unlock the strategy, the
 * strategy unlocks dose and prescriber fields, and isPesquisaClinica switches on the Anvisa
 * fields.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.VacinaRowItem;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichavacinacaochildform.FichaVacinacaoChildFormValidator;
import br.gov.bradebex.esus.cds.common.api.user.validator.vacinarowitem.VacinaRowItemValidator;
import br.gov.bradebex.esus.vacinacao.ImunobiologicoSelectDto;
import br.gov.bradebex.esus.vacinacao.ViaAdministracaoSelectDto;
import br.ufsc.bridge.pec.model.enums.CondicaoMaternalDbEnum;
import br.ufsc.bridge.pec.model.enums.EstrategiaVacinacaoDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class FichaVacinacaoFormValidatorTest {

    private static final String OBRIGATORIO = "Campo obrigatório.";
    private static final String ALFANUMERICO = "Este campo deve conter apenas letras e/ou números.";

    @Test
    void aVaccinatedCitizenNeedsItsRequiredFieldsAndValidValues() {
        // An empty citizen form needs six fields, vacinas among them.
        assertEquals(Map.of("turno", OBRIGATORIO, "cpfCns", OBRIGATORIO, "dataNascimento", OBRIGATORIO, "sexo", OBRIGATORIO,
                "localAtendimento", OBRIGATORIO, "vacinas", OBRIGATORIO), mensagens(new FichaVacinacaoChildForm()));

        FichaVacinacaoChildForm form = vacinado(Sexo.MASCULINO);
        form.setCpfCns(new CpfCnsValue("700000000000004", null));
        // '12-A' fails the letters-and-digits rule, the '...004' CNS fails its check and
        // tomorrow's birth date is refused.
        form.setNumeroProntuario("12-A");
        form.setDataNascimento(DateUtils.addDays(new Date(), 1));
        assertEquals(Map.of("cpfCns", "CPF / CNS inválido.", "numeroProntuario", ALFANUMERICO,
                "dataNascimento", "A data de nascimento não pode ser posterior à data atual."), mensagens(form));
    }

    @Test
    void theCondicaoMaternalIsRequiredForASexoOtherThanMasculino() {
        assertTrue(mensagens(vacinado(Sexo.MASCULINO)).isEmpty());
        // A sex other than MASCULINO, here INDETERMINADO, asks for condicaoMaternal, and the first
        // declared value is enough to satisfy it.
        FichaVacinacaoChildForm form = vacinado(Sexo.INDETERMINADO);
        assertEquals(Map.of("condicaoMaternal", OBRIGATORIO), mensagens(form));
        form.setCondicaoMaternal(CondicaoMaternalDbEnum.values()[0]);
        assertTrue(mensagens(form).isEmpty());
    }

    @Test
    void aVaccinationNeedsEachFieldOnceTheFieldItDependsOnIsFilled() {
        VacinaRowItem vacina = new VacinaRowItem();
        // An empty row needs these six fields; the dependent fields stay silent until their parent
        // fields are set.
        assertEquals(Map.of("imunobiologico", OBRIGATORIO, "grupoAtendimento", OBRIGATORIO, "lote", OBRIGATORIO,
                "fabricante", OBRIGATORIO, "viaAdministracao", OBRIGATORIO, "isPesquisaClinica", OBRIGATORIO), mensagens(vacina));

        // With immunobiological id 15 and a route set, the strategy, the hanseníase contact and
        // the application site are asked for.
        vacina.setImunobiologico(imunobiologico(15L));
        vacina.setViaAdministracao(new ViaAdministracaoSelectDto());
        assertTrue(mensagens(vacina).keySet().containsAll(List.of("estrategiaVacinacao", "comunicanteHanseniase", "localAplicacao")));
        // Choosing ESPECIAL adds dose, prescriber CBO and the CID-10 reason to the missing fields.
        vacina.setEstrategiaVacinacao(EstrategiaVacinacaoDbEnum.ESPECIAL);
        assertTrue(mensagens(vacina).keySet().containsAll(List.of("dose", "cboPrescritor", "cid10MotivoIndicacao")));

        // Switching to id 9 with ROTINA drops both the hanseníase contact and the prescriber, so
        // these depend on the id and strategy chosen.
        vacina.setImunobiologico(imunobiologico(9L));
        vacina.setEstrategiaVacinacao(EstrategiaVacinacaoDbEnum.ROTINA);
        assertFalse(mensagens(vacina).containsKey("comunicanteHanseniase") || mensagens(vacina).containsKey("cboPrescritor"));
    }

    @Test
    void aPesquisaClinicaNeedsTheAnvisaFieldsOfLettersAndDigitsAndTheLoteHasAtMost30() {
        VacinaRowItem vacina = new VacinaRowItem();
        vacina.setIsPesquisaClinica(true);
        // 31 characters is one over the lote limit, and 'V-1' fails for its hyphen.
        vacina.setLote("L".repeat(31));
        vacina.setAnvisaProtocoloVersao("V-1");
        Map<String, String> mensagens = mensagens(vacina);

        assertEquals(OBRIGATORIO, mensagens.get("anvisaProtocoloEstudo"));
        assertEquals(ALFANUMERICO, mensagens.get("anvisaProtocoloVersao"));
        assertEquals(OBRIGATORIO, mensagens.get("anvisaNumeroRegistro"));
        assertEquals("Este campo deve conter no máximo 30 caracteres.", mensagens.get("lote"));
        // Clearing the flag and the bad version removes every anvisa key.
        vacina.setIsPesquisaClinica(false);
        vacina.setAnvisaProtocoloVersao(null);
        assertTrue(mensagens(vacina).keySet().stream().noneMatch(campo -> campo.startsWith("anvisa")));
    }

    private static FichaVacinacaoChildForm vacinado(Sexo sexo) {
        FichaVacinacaoChildForm form = new FichaVacinacaoChildForm();
        form.setTurno(CdsTurnoDbEnum.values()[0]);
        // '...005' passes the CNS check where '...004' fails.
        form.setCpfCns(new CpfCnsValue("700000000000005", null));
        form.setDataNascimento(DateUtils.addYears(new Date(), -30));
        form.setSexo(sexo);
        form.setLocalAtendimento(new LocalAtendimentoSelectDto());
        // One row satisfies vacinas, and its empty fields are not reported through the citizen
        // validator.
        form.getVacinas().add(new VacinaRowItem());
        return form;
    }

    private static ImunobiologicoSelectDto imunobiologico(Long id) {
        ImunobiologicoSelectDto imunobiologico = new ImunobiologicoSelectDto();
        imunobiologico.setId(id);
        return imunobiologico;
    }

    private static Map<String, String> mensagens(FichaVacinacaoChildForm form) {
        return mensagens(FichaVacinacaoChildFormValidator.newInstance(), form);
    }

    private static Map<String, String> mensagens(VacinaRowItem vacina) {
        return mensagens(VacinaRowItemValidator.newInstance(), vacina);
    }

    /**
     * Shared by both overloads: runs the validator once and keeps each message by field name.
     */
    private static <T> Map<String, String> mensagens(FormValidator<T> validador, T form) {
        Map<String, String> mensagens = new HashMap<String, String>();
        validador.getErrors(form).forEach((campo, erro) -> mensagens.put(campo, erro.getMessage()));
        return mensagens;
    }
}
