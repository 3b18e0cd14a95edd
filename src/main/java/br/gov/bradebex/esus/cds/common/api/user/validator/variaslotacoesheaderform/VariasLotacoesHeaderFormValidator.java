/*
 * Validator of the header of the fichas of two lotações: the principal lotação is validated as a
 * one-lotação header and, once its profissional is chosen, the second lotação (the atendimento
 * compartilhado) needs its CBO and CNES, and the INE the screen requires.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.variaslotacoesheaderform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MUnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MVariasLotacoesHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.VariasLotacoesHeaderForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;

import java.util.function.Predicate;

public class VariasLotacoesHeaderFormValidator extends FormValidator<VariasLotacoesHeaderForm> {

    private VariasLotacoesHeaderFormValidator() {
        required(MVariasLotacoesHeaderForm.meta.lotacaoFormPrincipal());
        // The principal lotação gets the full one-lotação rules, including the date range.
        validateNested(MVariasLotacoesHeaderForm.meta.lotacaoFormPrincipal(), UnicaLotacaoHeaderFormValidator.newInstance());
        // The shared lotação itself is optional. Its fields are required only once its
        // profissional is chosen.
        validateNested(MVariasLotacoesHeaderForm.meta.lotacaoFormAtendimentoCompartilhado(),
                new FormValidator<UnicaLotacaoHeaderForm>() {
                    {
                        // Chosen means a CPF / CNS value with some non-space character. Null or
                        // spaces leave all three fields optional.
                        Predicate<UnicaLotacaoHeaderForm> informado = form -> form.getCpfCns() != null
                                && form.getCpfCns().getValue() != null && !form.getCpfCns().getValue().trim().isEmpty();
                        required(MUnicaLotacaoHeaderForm.meta.cboCodigo_2002, informado);
                        required(MUnicaLotacaoHeaderForm.meta.cnes, informado);
                        // The INE needs both a chosen profissional and the screen's flag, and a
                        // null flag means not required.
                        required(MUnicaLotacaoHeaderForm.meta.ine, informado.and(form -> Boolean.TRUE.equals(form.getIneRequired())));
                    }
                });
    }

    public static VariasLotacoesHeaderFormValidator newInstance() {
        return new VariasLotacoesHeaderFormValidator();
    }
}
