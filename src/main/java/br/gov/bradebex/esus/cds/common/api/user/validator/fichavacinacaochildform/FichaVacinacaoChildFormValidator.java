/*
 * Validator of one vaccinated citizen of the ficha de vacinação: turno, CPF / CNS (valid), data de
 * nascimento (not after today), sexo, local de atendimento and at least one vaccination are
 * required; the prontuário holds at most 30 letters and digits; and the condição maternal is
 * required once a sexo other than masculino is chosen, as the screen enables it.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichavacinacaochildform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.MFichaVacinacaoChildForm;
import br.gov.braretro.common.validation.FieldValidator;
import br.gov.braretro.common.validation.FormValidator;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;

public class FichaVacinacaoChildFormValidator extends FormValidator<FichaVacinacaoChildForm> {

    private FichaVacinacaoChildFormValidator() {
        MFichaVacinacaoChildForm meta = MFichaVacinacaoChildForm.meta;
        required(meta.turno);
        // Letters of any script and digits, at most 30; empty passes.
        check(meta.numeroProntuario, (form, prontuario) -> prontuario == null || prontuario.matches("[\\p{L}\\d]{0,30}"),
                "Este campo deve conter apenas letras e/ou números.");
        required(meta.cpfCns());
        check(meta.cpfCns(), (form, cpfCns) -> cpfCns == null || FieldValidator.isValidCpfCns(cpfCns), "CPF / CNS inválido.");
        required(meta.dataNascimento);
        check(meta.dataNascimento, (form, data) -> data == null || !data.after(new Date()),
                "A data de nascimento não pode ser posterior à data atual.");
        required(meta.sexo);
        required(meta.localAtendimento());
        // Needed only once a sexo is chosen and it is not masculino. Without a sexo, only the sexo
        // rule fails.
        required(meta.condicaoMaternal, form -> form.getSexo() != null && form.getSexo() != Sexo.MASCULINO);
        // The vaccination list is required, so at least one vaccination.
        required(meta.vacinas);
    }

    public static FichaVacinacaoChildFormValidator newInstance() {
        return new FichaVacinacaoChildFormValidator();
    }
}
