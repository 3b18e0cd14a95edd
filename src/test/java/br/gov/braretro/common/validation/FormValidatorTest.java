package br.gov.braretro.common.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.common.validation.exception.CoreEmptyValueRequiredException;
import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.common.validation.exception.CoreValueRequiredException;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.CadastroIndividualForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MCadastroIndividualForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MUnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;

import com.obdelix.seriet10.common.business.exceptions.T10SetException;

import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;

class FormValidatorTest {

    /**
     * The rules of the header of a ficha: professional, CNES and date; the INE only when the
     * form says it is required.
     */
    static class HeaderValidator extends FormValidator<UnicaLotacaoHeaderForm> {
        HeaderValidator() {
            required(MUnicaLotacaoHeaderForm.meta.cpfCns());
            required(MUnicaLotacaoHeaderForm.meta.cnes);
            required(MUnicaLotacaoHeaderForm.meta.dataAtendimento);
            required(MUnicaLotacaoHeaderForm.meta.ine, form -> Boolean.TRUE.equals(form.getIneRequired()));
        }
    }

    @Test
    void eachMissingValueIsReportedUnderTheAliasOfItsField() {
        UnicaLotacaoHeaderForm form = new UnicaLotacaoHeaderForm();
        form.setCpfCns(new CpfCnsValue(" ", null));
        form.setCnes("  ");
        form.setIneRequired(true);

        CoreValidationException error = assertThrows(CoreValidationException.class, () -> new HeaderValidator().validate(form));

        Map<String, Exception> errors = error.getErrors();
        assertEquals(4, errors.size());
        assertInstanceOf(CoreEmptyValueRequiredException.class, errors.get(MUnicaLotacaoHeaderForm.meta.cpfCns().getAlias()));
        assertInstanceOf(CoreEmptyValueRequiredException.class, errors.get("cnes"));
        assertInstanceOf(CoreValueRequiredException.class, errors.get("dataAtendimento"));
        assertInstanceOf(CoreValueRequiredException.class, errors.get("ine"));
        for (Exception e : errors.values()) {
            assertEquals("Campo obrigatório.", e.getMessage());
        }
    }

    @Test
    void aFilledFormPassesAndARequiredWhenRuleOnlyAppliesWhenItsConditionHolds() throws Exception {
        UnicaLotacaoHeaderForm form = new UnicaLotacaoHeaderForm();
        form.setCpfCns(new CpfCnsValue("898001160000007", null));
        form.setCnes("2345678");
        form.setDataAtendimento(new Date());
        form.setIneRequired(false);

        new HeaderValidator().validate(form);

        assertTrue(new HeaderValidator().getErrors(form).isEmpty());
    }

    @Test
    void errorsOfANestedFormGoIntoItsSetException() {
        FormValidator<CadastroIndividualForm> validator = new FormValidator<CadastroIndividualForm>() {
            {
                required(MCadastroIndividualForm.meta.dadosGerais().dataAtendimento);
                required(MCadastroIndividualForm.meta.uuidOrigem);
            }
        };

        Map<String, Exception> errors = validator.getErrors(new CadastroIndividualForm());

        T10SetException dadosGerais = assertInstanceOf(T10SetException.class, errors.get("dadosGerais"));
        assertEquals("Campo obrigatório.", dadosGerais.getErrors().get("dataAtendimento").getMessage());
        assertInstanceOf(CoreValueRequiredException.class, errors.get("uuidOrigem"));
    }
}
