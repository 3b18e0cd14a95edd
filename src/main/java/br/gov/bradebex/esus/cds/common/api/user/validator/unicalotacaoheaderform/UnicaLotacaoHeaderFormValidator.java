/*
 * Validator of a one-lotação header: the professional (CPF / CNS), CBO, CNES and attendance date
 * are required, the date within its input's range, and the INE when the screen marks it required.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MUnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.braretro.common.validation.FormValidator;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

public class UnicaLotacaoHeaderFormValidator extends FormValidator<UnicaLotacaoHeaderForm> {

    private UnicaLotacaoHeaderFormValidator() {
        MUnicaLotacaoHeaderForm meta = MUnicaLotacaoHeaderForm.meta;
        required(meta.cpfCns());
        required(meta.cboCodigo_2002);
        required(meta.cnes);
        // A null flag leaves the INE optional.
        required(meta.ine, form -> Boolean.TRUE.equals(form.getIneRequired()));
        // The lower bound is cut to the month. On the 20th of a month, the 1st of that month a
        // year back is still accepted, and the upper limit is the current instant, time included.
        required(meta.dataAtendimento);
        // The range of the header's date input: from the first day of the month one year back
        // up to today.
        check(meta.dataAtendimento, (form, data) -> data == null
                || !data.after(new Date()) && !data.before(DateUtils.truncate(DateUtils.addYears(new Date(), -1), Calendar.MONTH)),
                "A data deve estar entre o primeiro dia do mês de um ano atrás e a data atual.");
    }

    public static UnicaLotacaoHeaderFormValidator newInstance() {
        return new UnicaLotacaoHeaderFormValidator();
    }
}
