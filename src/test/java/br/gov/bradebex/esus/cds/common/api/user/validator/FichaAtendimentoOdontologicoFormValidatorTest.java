/*
 * Checks FichaAtendimentoOdontologicoChildFormValidator on one dental attendance. It covers the
 * required fields, the CpfCns, prontuário and birth-date checks, a gestante flag refused for men,
 * and the rules tying tipo de consulta and condutas to the tipo de atendimento. atendimento builds
 * a scheduled first consultation that passes, and each test edits that one form between
 * assertions. Unlike the other validator tests, mensagens keeps top-level keys and messages as
 * they come, without flattening nested errors.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoChildForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoodontologicochildform.FichaAtendimentoOdontologicoChildFormValidator;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoConsultaOdontoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoOdontoDbEnum;
import br.gov.bradebex.esus.model.res.enums.VigilanciaEmSaudeBucalDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class FichaAtendimentoOdontologicoFormValidatorTest {

    @Test
    void anAttendanceNeedsItsRequiredFieldsAValidCpfCnsAPastBirthDateAndNoGestanteForAMan() {
        // A blank form misses seven fields, vigilância em saúde bucal among them.
        assertEquals(Map.of("turno", "Campo obrigatório.", "dataNascimento", "Campo obrigatório.", "sexo", "Campo obrigatório.",
                "localDeAtendimento", "Campo obrigatório.", "tipoDeAtendimento", "Campo obrigatório.",
                "vigilanciaEmSaudeBucal", "Campo obrigatório.", "condutas", "Campo obrigatório."),
                mensagens(new FichaAtendimentoOdontologicoChildForm()));

        FichaAtendimentoOdontologicoChildForm form = atendimento();
        form.setCpfCns(new CpfCnsValue("700000000000004", null));
        form.setNumeroProntuario("12-A");
        form.setDataNascimento(DateUtils.addDays(new Date(), 1));
        // A male patient marked gestante adds a single error on statusGestante, next to the
        // CpfCns, prontuário and birth-date faults.
        form.setSexo(Sexo.MASCULINO);
        form.setStatusGestante(true);
        assertEquals(Map.of("cpfCns", "CPF / CNS inválido.", "numeroProntuario", "Este campo deve conter apenas letras e/ou números.",
                "dataNascimento", "A data de nascimento não pode ser posterior à data atual.",
                "statusGestante", "Gestante não pode ser informado para o sexo masculino."), mensagens(form));
    }

    @Test
    void theTipoDeConsultaFollowsTheTipoDeAtendimento() {
        FichaAtendimentoOdontologicoChildForm form = atendimento();
        // An empty tipo de consulta is an error while tipoConsultaOdontoRequired is true; clearing
        // the flag clears the error.
        form.getTipoDeConsulta().clear();
        assertEquals(Map.of("tipoDeConsulta", "Campo obrigatório."), mensagens(form));
        form.setTipoConsultaOdontoRequired(false);
        assertTrue(mensagens(form).isEmpty());

        // For escuta inicial / orientação, any tipo de consulta is refused, even with the required
        // flag off.
        form.setTipoDeAtendimento(TipoAtendimentoDbEnum.ESCUTA_INICIAL_ORIENTACAO);
        form.getTipoDeConsulta().add(TipoConsultaOdontoDbEnum.PRIMEIRA_CONSULTA);
        assertEquals(Map.of("tipoDeConsulta", "Tipo de consulta não pode ser informado para escuta inicial / orientação."), mensagens(form));

        // For urgência a first consultation passes but a return one is refused; set(0, ...)
        // replaces the single entry instead of adding one.
        form.setTipoConsultaOdontoRequired(true);
        form.setTipoDeAtendimento(TipoAtendimentoDbEnum.ATENDIMENTO_DE_URGENCIA);
        assertTrue(mensagens(form).isEmpty());
        form.getTipoDeConsulta().set(0, TipoConsultaOdontoDbEnum.CONSULTA_DE_RETORNO);
        assertEquals(Map.of("tipoDeConsulta", "Consulta de retorno não pode ser informada para atendimento de urgência."), mensagens(form));
    }

    @Test
    void manutencaoTakesAltaDoEpisodioAndTheOtherTiposTakeTratamentoConcluido() {
        FichaAtendimentoOdontologicoChildForm form = atendimento();
        // Without a manutenção consultation, tratamento concluído passes and alta do episódio is
        // refused.
        form.setCondutas(List.of(TipoEncaminhamentoOdontoDbEnum.TRATAMENTO_CONCLUIDO));
        assertTrue(mensagens(form).isEmpty());
        form.setCondutas(List.of(TipoEncaminhamentoOdontoDbEnum.ALTA_DO_EPISODIO));
        assertEquals(Map.of("condutas", "Alta do episódio só pode ser informada com consulta de manutenção ou sem tipo de consulta."),
                mensagens(form));

        // Switching the consultation to manutenção reverses both: alta do episódio passes and
        // tratamento concluído is refused.
        form.setTipoDeConsulta(List.of(TipoConsultaOdontoDbEnum.CONSULTA_DE_MANUTENCAO));
        assertTrue(mensagens(form).isEmpty());
        form.setCondutas(List.of(TipoEncaminhamentoOdontoDbEnum.TRATAMENTO_CONCLUIDO));
        assertEquals(Map.of("condutas", "Tratamento concluído não pode ser informado com consulta de manutenção."), mensagens(form));
    }

    private static FichaAtendimentoOdontologicoChildForm atendimento() {
        FichaAtendimentoOdontologicoChildForm form = new FichaAtendimentoOdontologicoChildForm();
        // Takes the first turno value, so no particular constant matters.
        form.setTurno(CdsTurnoDbEnum.values()[0]);
        form.setDataNascimento(DateUtils.addYears(new Date(), -30));
        form.setSexo(Sexo.FEMININO);
        form.setLocalDeAtendimento(new LocalAtendimentoSelectDto());
        form.setTipoDeAtendimento(TipoAtendimentoDbEnum.CONSULTA_AGENDADA);
        // The required flag is set with PRIMEIRA_CONSULTA already in the list, so the baseline
        // meets the tipo de consulta rule; tests clear one or the other to reach the other
        // branches.
        form.setTipoConsultaOdontoRequired(true);
        form.getTipoDeConsulta().add(TipoConsultaOdontoDbEnum.PRIMEIRA_CONSULTA);
        form.getVigilanciaEmSaudeBucal().add(VigilanciaEmSaudeBucalDbEnum.values()[0]);
        form.getCondutas().add(TipoEncaminhamentoOdontoDbEnum.RETORNO_CONSULTA_AGENDADA);
        return form;
    }

    private static Map<String, String> mensagens(FichaAtendimentoOdontologicoChildForm form) {
        Map<String, String> mensagens = new HashMap<String, String>();
        // Copies each top-level key and its exception's message; a nested form's errors would show
        // as one entry carrying that exception's message.
        FichaAtendimentoOdontologicoChildFormValidator.newInstance().getErrors(form).forEach((campo, erro) -> mensagens.put(campo, erro.getMessage()));
        return mensagens;
    }
}
