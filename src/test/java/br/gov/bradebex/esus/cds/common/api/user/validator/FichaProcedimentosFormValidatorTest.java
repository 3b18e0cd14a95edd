/*
 * Tests the validators of the procedures ficha: the child form for one attendance, and the master
 * form holding the consolidated counts and the attendance list. atendimento() builds a child that
 * passes. Each test changes one thing on it and compares the resulting messages. The master test
 * checks only the error type under procedimentos.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.common.validation.exception.ChildRequiredException;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaprocedimentoschildform.FichaProcedimentosChildFormValidator;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaprocedimentosmasterform.FichaProcedimentosMasterFormValidator;
import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class FichaProcedimentosFormValidatorTest {

    @Test
    void anAttendanceNeedsItsRequiredFieldsAValidCpfCnsAndAPastBirthDate() {
        // An empty attendance needs four fields; cpfCns is not among them, unlike the vaccination
        // citizen form.
        assertEquals(Map.of("turno", "Campo obrigatório.", "dataNascimento", "Campo obrigatório.", "sexo", "Campo obrigatório.",
                "localAtendimento", "Campo obrigatório."), mensagens(new FichaProcedimentosChildForm()));

        FichaProcedimentosChildForm form = atendimento();
        form.setCpfCns(new CpfCnsValue("700000000000004", null));
        // '12-A' is refused for its hyphen, the '...004' CNS fails its check and tomorrow's birth
        // date is refused.
        form.setNumeroProntuario("12-A");
        form.setDataNascimento(DateUtils.addDays(new Date(), 1));
        assertEquals(Map.of("cpfCns", "CPF / CNS inválido.", "numeroProntuario", "Este campo deve conter apenas letras e/ou números.",
                "dataNascimento", "A data de nascimento não pode ser posterior à data atual."), mensagens(form));
    }

    @Test
    void withoutTheEscutaAProcedureOrAnotherSigtapProcedureIsRequired() {
        FichaProcedimentosChildForm form = atendimento();
        // procedimentosRequired demands a procedure from one of two lists. An empty SiaSelectDto
        // or a ProcedimentoDbEnum value each clears it on its own.
        form.setProcedimentosRequired(true);
        assertEquals(Map.of("procedimentos", "Campo obrigatório."), mensagens(form));

        form.getSiaSelectDtos().add(new SiaSelectDto());
        assertTrue(mensagens(form).isEmpty());
        form.getSiaSelectDtos().clear();
        form.getProcedimentos().add(ProcedimentoDbEnum.values()[0]);
        assertTrue(mensagens(form).isEmpty());
        form.getProcedimentos().clear();
        // With the flag off, both lists may stay empty.
        form.setProcedimentosRequired(false);
        assertTrue(mensagens(form).isEmpty());
    }

    @Test
    void theFichaNeedsConsolidatedCountsOrAnAttendance() {
        FichaProcedimentosMasterForm ficha = new FichaProcedimentosMasterForm();
        // A master with neither counts nor attendances reports a ChildRequiredException under
        // procedimentos.
        assertTrue(FichaProcedimentosMasterFormValidator.newInstance().getErrors(ficha).get("procedimentos") instanceof ChildRequiredException);

        // A single consolidated count, here a weight measurement of 2, is enough. It is reset
        // before the attendance case so that each path is checked alone.
        ficha.getProcedimentosConsolidadosForm().setMedicaoPeso(2L);
        assertFalse(FichaProcedimentosMasterFormValidator.newInstance().getErrors(ficha).containsKey("procedimentos"));
        ficha.getProcedimentosConsolidadosForm().setMedicaoPeso(null);
        ficha.getChildList().add(atendimento());
        assertFalse(FichaProcedimentosMasterFormValidator.newInstance().getErrors(ficha).containsKey("procedimentos"));
    }

    private static FichaProcedimentosChildForm atendimento() {
        FichaProcedimentosChildForm form = new FichaProcedimentosChildForm();
        // Sets exactly the four fields an empty attendance lacked, so this child passes with no
        // CPF/CNS.
        form.setTurno(CdsTurnoDbEnum.values()[0]);
        form.setDataNascimento(DateUtils.addYears(new Date(), -30));
        form.setSexo(Sexo.values()[0]);
        form.setLocalAtendimento(new LocalAtendimentoSelectDto());
        return form;
    }

    private static Map<String, String> mensagens(FichaProcedimentosChildForm form) {
        Map<String, String> mensagens = new HashMap<String, String>();
        // Uses a fresh validator per call and flattens its result to messages by field.
        FichaProcedimentosChildFormValidator.newInstance().getErrors(form).forEach((campo, erro) -> mensagens.put(campo, erro.getMessage()));
        return mensagens;
    }
}
