/*
 * Validator of one family of the cadastro domiciliar: the CPF / CNS of the responsável is required
 * and valid; his data de nascimento is not later than today; and the reside desde, when given, is
 * a month and year not later than the current month.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.familiarowform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FamiliaRowForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MFamiliaRowForm;
import br.gov.braretro.common.validation.FieldValidator;
import br.gov.braretro.common.validation.FormValidator;

import java.time.YearMonth;
import java.util.Date;

public class FamiliaRowFormValidator extends FormValidator<FamiliaRowForm> {

    private FamiliaRowFormValidator() {
        MFamiliaRowForm meta = MFamiliaRowForm.meta;
        required(meta.cpfCnsResponsavel());
        // A null value or null inner value passes here, because the required rule above reports
        // absence.
        check(meta.cpfCnsResponsavel(), (form, cpfCns) -> cpfCns == null || cpfCns.getValue() == null || FieldValidator.isValidCpfCns(cpfCns),
                "CPF / CNS inválido.");
        check(meta.dataNascimentoResponsavel, (form, data) -> data == null || !data.after(new Date()),
                "A data de nascimento não pode ser posterior à data atual.");
        // The month must be 1 to 12 and the year at least 1000. For example, 13/2020 or 5/999
        // fails.
        check(meta.resideDesde(), (form, desde) -> desde == null || desde.getMes() != null && desde.getMes() >= 1 && desde.getMes() <= 12
                && desde.getAno() != null && desde.getAno() >= 1000, "Informe mês e ano válidos.");
        // Incomplete or out-of-range values are skipped, because the rule above reports them and
        // YearMonth.of would throw on month 13. The current month passes and next month fails.
        check(meta.resideDesde(), (form, desde) -> desde == null || desde.getMes() == null || desde.getAno() == null || desde.getMes() < 1
                || desde.getMes() > 12 || !YearMonth.of(desde.getAno(), desde.getMes()).isAfter(YearMonth.now()),
                "Reside desde não pode ser posterior ao mês atual.");
    }

    public static FamiliaRowFormValidator newInstance() {
        return new FamiliaRowFormValidator();
    }
}
