/*
 * These tests cover the shared form validation through two generated validators. validate() throws
 * a CoreValidationException whose map holds one exception per failing field. getErrors() returns
 * that map and throws nothing. A blank value is reported as CoreEmptyValueRequiredException and a
 * null one as CoreValueRequiredException, both with the same message. The errors of a nested form
 * are gathered under the property name of that form.
 */
package br.gov.braretro.common.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.common.validation.exception.CoreEmptyValueRequiredException;
import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.common.validation.exception.CoreValueRequiredException;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MUnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaprocedimentosmasterform.FichaProcedimentosMasterFormValidator;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;

import com.obdelix.seriet10.common.business.exceptions.T10SetException;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class FormValidatorTest {

    @Test
    void eachMissingValueIsReportedUnderTheAliasOfItsField() {
        UnicaLotacaoHeaderForm form = new UnicaLotacaoHeaderForm();
        // A CpfCnsValue whose number is only a space counts as an empty value, not a missing one,
        // just as the blank cnes does.
        form.setCpfCns(new CpfCnsValue(" ", null));
        form.setCnes("  ");
        // This flag is what adds the ine field to the required errors.
        form.setIneRequired(true);

        CoreValidationException error = assertThrows(CoreValidationException.class,
                () -> UnicaLotacaoHeaderFormValidator.newInstance().validate(form));

        Map<String, Exception> errors = error.getErrors();
        // There are five errors: the two blank fields plus the unset CBO, date and ine.
        assertEquals(5, errors.size());
        // The key is the metafy alias of the property, so errors are keyed by property path.
        assertInstanceOf(CoreEmptyValueRequiredException.class, errors.get(MUnicaLotacaoHeaderForm.meta.cpfCns().getAlias()));
        assertInstanceOf(CoreEmptyValueRequiredException.class, errors.get("cnes"));
        assertInstanceOf(CoreValueRequiredException.class, errors.get("cboCodigo_2002"));
        assertInstanceOf(CoreValueRequiredException.class, errors.get("dataAtendimento"));
        assertInstanceOf(CoreValueRequiredException.class, errors.get("ine"));
        // Both exception kinds carry the same required-field message.
        for (Exception e : errors.values()) {
            assertEquals("Campo obrigatório.", e.getMessage());
        }
    }

    @Test
    void aFilledHeaderPassesAndTheIneIsRequiredOnlyWhenTheScreenSaysSo() throws Exception {
        UnicaLotacaoHeaderForm form = new UnicaLotacaoHeaderForm();
        form.setCpfCns(new CpfCnsValue("226018159080006", null));
        form.setCboCodigo_2002("223565");
        form.setCnes("2691841");
        form.setDataAtendimento(new Date());
        // With the flag off, the unset ine does not count as missing.
        form.setIneRequired(false);

        // A valid form makes validate() return normally, which is why the test declares throws
        // Exception.
        UnicaLotacaoHeaderFormValidator.newInstance().validate(form);

        assertTrue(UnicaLotacaoHeaderFormValidator.newInstance().getErrors(form).isEmpty());
    }

    @Test
    void theDateIsRefusedBeforeTheFirstDayOfTheMonthOneYearBack() {
        UnicaLotacaoHeaderForm form = new UnicaLotacaoHeaderForm();
        // Truncating to the month gives the first day of that month a year back at midnight. For
        // example, run on 15 March, it gives 1 March of the previous year. That date is accepted.
        form.setDataAtendimento(DateUtils.truncate(DateUtils.addYears(new Date(), -1), Calendar.MONTH));
        // Other fields are missing here, so the test checks only for the absence of the date key.
        assertFalse(UnicaLotacaoHeaderFormValidator.newInstance().getErrors(form).containsKey("dataAtendimento"));

        // One day earlier, for example the last day of February, falls outside the range and gets
        // the range message.
        form.setDataAtendimento(DateUtils.addDays(form.getDataAtendimento(), -1));
        assertEquals("A data deve estar entre o primeiro dia do mês de um ano atrás e a data atual.",
                UnicaLotacaoHeaderFormValidator.newInstance().getErrors(form).get("dataAtendimento").getMessage());
    }

    @Test
    void theErrorsOfANestedFormGoIntoItsSetException() {
        FichaProcedimentosMasterForm ficha = new FichaProcedimentosMasterForm();
        // The header is present but empty, so its own required fields fail inside it.
        ficha.setHeaderForm(new UnicaLotacaoHeaderForm());

        Map<String, Exception> errors = FichaProcedimentosMasterFormValidator.newInstance().getErrors(ficha);

        T10SetException header = assertInstanceOf(T10SetException.class, errors.get("headerForm"));
        // Inside the T10SetException, the keys are the header's own field names, without a
        // "headerForm" prefix.
        assertEquals("Campo obrigatório.", header.getErrors().get("dataAtendimento").getMessage());
        // The cnes here is null rather than blank, so it is reported as
        // CoreValueRequiredException.
        assertInstanceOf(CoreValueRequiredException.class, header.getErrors().get("cnes"));
    }
}
