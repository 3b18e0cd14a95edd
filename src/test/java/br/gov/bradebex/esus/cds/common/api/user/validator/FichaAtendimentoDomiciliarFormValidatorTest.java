/*
 * Checks FichaAtendimentoDomiciliarChildFormValidator by comparing its full error map, reduced to
 * alias and message, with an exact expected map. atendimento builds a form that passes every rule.
 * Each test then changes one or two fields of that form and expects only the matching errors. A
 * missing key in the expected map therefore means that field must not fail.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentodomiciliarchildform.FichaAtendimentoDomiciliarChildFormValidator;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;
import br.gov.bradebex.esus.model.res.enums.CondutaDesfechoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class FichaAtendimentoDomiciliarFormValidatorTest {

    @Test
    void anAttendanceNeedsItsRequiredFieldsAValidCpfCnsWhenGivenAndAPastBirthDate() {
        // An empty form must fail these seven fields as required and no others, because
        // assertEquals compares whole maps.
        assertEquals(Map.of("turno", "Campo obrigatório.", "dataNascimento", "Campo obrigatório.", "sexo", "Campo obrigatório.",
                "localDeAtendimento", "Campo obrigatório.", "atencaoDomiciliarModalidade", "Campo obrigatório.",
                "tipoDeAtendimento", "Campo obrigatório.", "condutaDesfecho", "Campo obrigatório."),
                mensagens(new FichaAtendimentoDomiciliarChildForm()));
        // The baseline must be valid, so each later error comes from the field the test changes.
        assertTrue(mensagens(atendimento()).isEmpty());

        FichaAtendimentoDomiciliarChildForm form = atendimento();
        // Both empty CPF / CNS values must pass, as must the null one the baseline already has:
        // only a typed number is checked.
        for (CpfCnsValue vazio : new CpfCnsValue[] { new CpfCnsValue(), new CpfCnsValue(null, "") }) {
            form.setCpfCns(vazio);
            assertTrue(mensagens(form).isEmpty());
        }
        form.setCpfCns(new CpfCnsValue("700000000000004", null));
        // One day past the current time is already after new Date(), so the birth date must fail.
        form.setDataNascimento(DateUtils.addDays(new Date(), 1));
        assertEquals(Map.of("cpfCns", "CPF / CNS inválido.", "dataNascimento", "A data de nascimento não pode ser posterior à data atual."),
                mensagens(form));
    }

    @Test
    void aVisitaPosObitoNeedsNoModalidade() {
        FichaAtendimentoDomiciliarChildForm form = atendimento();
        form.setAtencaoDomiciliarModalidade(null);
        assertEquals(Map.of("atencaoDomiciliarModalidade", "Campo obrigatório."), mensagens(form));

        // The modalidade left null above is no longer required once the attendance is a post-óbito
        // visit.
        form.setTipoDeAtendimento(TipoAtendimentoDbEnum.VISITA_DOMICILIAR_POS_OBITO);
        assertTrue(mensagens(form).isEmpty());
    }

    /**
     * The birth date is seventy years back, well before now, and the enum fields take the first
     * value their lists give.
     */
    private static FichaAtendimentoDomiciliarChildForm atendimento() {
        FichaAtendimentoDomiciliarChildForm form = new FichaAtendimentoDomiciliarChildForm();
        form.setTurno(CdsTurnoDbEnum.values()[0]);
        form.setDataNascimento(DateUtils.addYears(new Date(), -70));
        form.setSexo(Sexo.FEMININO);
        form.setLocalDeAtendimento(new LocalAtendimentoSelectDto());
        form.setAtencaoDomiciliarModalidade(AtencaoDomiciliarModalidadeDbEnum.getModalidadesAd().get(0));
        form.setTipoDeAtendimento(TipoAtendimentoDbEnum.ATENDIMENTO_PROGRAMADO);
        form.setCondutaDesfecho(CondutaDesfechoDbEnum.getCondutaDesfechoFichaAtendimentoAd().get(0));
        return form;
    }

    private static Map<String, String> mensagens(FichaAtendimentoDomiciliarChildForm form) {
        // A HashMap of messages makes the comparison with Map.of ignore the order the validator
        // puts errors in.
        Map<String, String> mensagens = new HashMap<String, String>();
        FichaAtendimentoDomiciliarChildFormValidator.newInstance().getErrors(form).forEach((campo, erro) -> mensagens.put(campo, erro.getMessage()));
        return mensagens;
    }
}
