/*
 * These tests check which field errors FichaVisitaDomiciliarChildFormValidator reports for a home
 * visit form. visita() builds a form that passes, and each test changes a few fields on it.
 * mensagens() then runs the validator and turns its errors into a map from field name to message
 * text. Because each assertion compares whole maps, an error that is extra or missing fails the
 * test just as a wrong message does.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.TipoImovelSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.DesfechoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.MotivoVisitaDbEnum;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichavisitadomiciliarchildform.FichaVisitaDomiciliarChildFormValidator;
import br.gov.bradebex.esus.enums.TipoGlicemiaDbEnum;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class FichaVisitaDomiciliarFormValidatorTest {

    private static final String OBRIGATORIO = "Campo obrigatório.";

    @Test
    void aVisitNeedsTurnoMicroareaTipoDeImovelAndDesfechoAndKeepsTheLimitsOfItsInputs() {
        // An empty form yields exactly these four required-field errors and nothing else, so every
        // other field is optional unless a flag or a partner field says otherwise.
        assertEquals(Map.of("turno", OBRIGATORIO, "microArea", OBRIGATORIO, "tipoDeImovel", OBRIGATORIO, "desfechoDbEnum", OBRIGATORIO),
                mensagens(new FichaVisitaDomiciliarChildForm()));

        FichaVisitaDomiciliarChildForm form = visita();
        // Three digits exceed the two-digit limit that the microArea message states.
        form.setMicroArea("123");
        // The hyphen is what makes this value fail the letters-and-digits rule.
        form.setNumeroProntuario("12-A");
        // The test expects the validator to reject this 15-digit value as a CPF / CNS.
        form.setCpfCns(new CpfCnsValue("700000000000004", null));
        // Tomorrow is used so the date is always after the current date, whenever the test runs.
        form.setDataNascimento(DateUtils.addDays(new Date(), 1));
        form.setPesoAcompanhamentoNutricional(1234.567);
        // Height 175.5 gets no entry in the expected map, so it stays within its limit. This is
        // unlike the weight, temperature and glicemia values, which all overflow theirs.
        form.setAlturaAcompanhamentoNutricional(175.5);
        form.setTemperatura(36.55);
        form.setGlicemia(1000);
        // The collection type is set so that glicemia is not left without its partner. Without it,
        // the map would also hold a "tipoGlicemia" required error, as the pairing test shows.
        form.setTipoGlicemia(TipoGlicemiaDbEnum.values()[0]);
        assertEquals(Map.of("microArea", "Este campo deve conter até 2 números.",
                "numeroProntuario", "Este campo deve conter apenas letras e/ou números.", "cpfCns", "CPF / CNS inválido.",
                "dataNascimento", "A data de nascimento não pode ser posterior à data atual.",
                "pesoAcompanhamentoNutricional", "O tamanho máximo para este campo é 7", "temperatura", "O tamanho máximo para este campo é 4",
                "glicemia", "O tamanho máximo para este campo é 3"), mensagens(form));
    }

    @Test
    void outsideTheAreaTheMicroareaIsFa() {
        FichaVisitaDomiciliarChildForm form = visita();
        // When foraArea is true, a missing microArea is not reported as required.
        form.setMicroArea(null);
        form.setForaArea(true);
        assertTrue(mensagens(form).isEmpty());
        form.setMicroArea("FA");
        assertTrue(mensagens(form).isEmpty());
        // The same "FA" value becomes a format error once foraArea is false, so it is accepted
        // only outside the area.
        form.setForaArea(false);
        assertEquals(Map.of("microArea", "Este campo deve conter até 2 números."), mensagens(form));
    }

    @Test
    void motivosBirthDateAndSexAreRequiredWhenTheViewAsksForThemButNotForAComercialImovel() {
        FichaVisitaDomiciliarChildForm form = visita();
        form.setMotivoRequired(true);
        form.setDataNascimentoSexoRequired(true);
        // The two flags together add three required errors, and each of them appears only because
        // its flag is on.
        assertEquals(Map.of("motivoVisitaDbEnum", OBRIGATORIO, "dataNascimento", OBRIGATORIO, "sexo", OBRIGATORIO), mensagens(form));

        form.getMotivoVisitaDbEnum().add(MotivoVisitaDbEnum.ACAO_EDUCATIVA);
        form.setValidacaoCompleta(false);
        // With a motivo added and validacaoCompleta turned off, nothing is reported, even though
        // dataNascimentoSexoRequired is still true.
        assertTrue(mensagens(form).isEmpty());
    }

    @Test
    void thePressuresGoTogetherAsDoTheGlicemiaAndItsMomentoDaColeta() {
        FichaVisitaDomiciliarChildForm form = visita();
        form.setPressaoSistolica(120);
        form.setGlicemia(90);
        // A systolic value without a diastolic one makes the diastolic required. Likewise, a
        // glicemia without its type makes the type required.
        assertEquals(Map.of("pressaoDiastolica", OBRIGATORIO, "tipoGlicemia", OBRIGATORIO), mensagens(form));

        form.setPressaoSistolica(null);
        form.setPressaoDiastolica(80);
        form.setGlicemia(null);
        form.setTipoGlicemia(TipoGlicemiaDbEnum.values()[0]);
        // The reverse case also holds: each partner left empty is the one reported.
        assertEquals(Map.of("pressaoSistolica", OBRIGATORIO, "glicemia", OBRIGATORIO), mensagens(form));
    }

    /**
     * The turno is the first enum constant, since any of them satisfies the rule. An empty
     * TipoImovelSelectDto already counts as filled.
     */
    private static FichaVisitaDomiciliarChildForm visita() {
        FichaVisitaDomiciliarChildForm form = new FichaVisitaDomiciliarChildForm();
        form.setTurno(CdsTurnoDbEnum.values()[0]);
        form.setMicroArea("01");
        form.setTipoDeImovel(new TipoImovelSelectDto());
        form.setDesfechoDbEnum(DesfechoDbEnum.VISITA_REALIZADA);
        return form;
    }

    /**
     * Comparing with Map.of only works because messages are copied into a HashMap, whose equality
     * ignores order. A new validator is made for each call.
     */
    private static Map<String, String> mensagens(FichaVisitaDomiciliarChildForm form) {
        Map<String, String> mensagens = new HashMap<String, String>();
        FichaVisitaDomiciliarChildFormValidator.newInstance().getErrors(form).forEach((campo, erro) -> mensagens.put(campo, erro.getMessage()));
        return mensagens;
    }
}
