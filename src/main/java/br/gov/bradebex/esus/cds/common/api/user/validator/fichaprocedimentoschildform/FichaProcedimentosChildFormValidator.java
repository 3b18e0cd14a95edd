/*
 * Validator of one attendance of the ficha de procedimentos: turno, data de nascimento, sexo and
 * local de atendimento are required; a CPF / CNS, when typed, must be valid; the prontuário holds
 * at most 30 letters and digits; and without the escuta inicial (procedimentosRequired) a
 * procedure or another SIGTAP procedure is required.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaprocedimentoschildform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.MFichaProcedimentosChildForm;
import br.gov.braretro.common.validation.FormValidator;

import java.util.Date;

public class FichaProcedimentosChildFormValidator extends FormValidator<FichaProcedimentosChildForm> {

    private FichaProcedimentosChildFormValidator() {
        MFichaProcedimentosChildForm meta = MFichaProcedimentosChildForm.meta;
        required(meta.turno);
        check(meta.numeroProntuario, (form, prontuario) -> prontuario == null || prontuario.matches("[\\p{L}\\d]{0,30}"),
                "Este campo deve conter apenas letras e/ou números.");
        cpfCns(meta.cpfCns());
        required(meta.dataNascimento);
        check(meta.dataNascimento, (form, data) -> data == null || !data.after(new Date()),
                "A data de nascimento não pode ser posterior à data atual.");
        required(meta.sexo);
        required(meta.localAtendimento());
        required(meta.procedimentos, form -> Boolean.TRUE.equals(form.getProcedimentosRequired())
                && (form.getSiaSelectDtos() == null || form.getSiaSelectDtos().isEmpty()));
    }

    public static FichaProcedimentosChildFormValidator newInstance() {
        return new FichaProcedimentosChildFormValidator();
    }
}
