/*
 * Validador do cabeçalho das fichas de várias lotações: a lotação principal é validada como o
 * cabeçalho de uma lotação.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.variaslotacoesheaderform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MVariasLotacoesHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.VariasLotacoesHeaderForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;

public class VariasLotacoesHeaderFormValidator extends FormValidator<VariasLotacoesHeaderForm> {

    private VariasLotacoesHeaderFormValidator() {
        required(MVariasLotacoesHeaderForm.meta.lotacaoFormPrincipal());
        validateNested(MVariasLotacoesHeaderForm.meta.lotacaoFormPrincipal(), UnicaLotacaoHeaderFormValidator.newInstance());
    }

    public static VariasLotacoesHeaderFormValidator newInstance() {
        return new VariasLotacoesHeaderFormValidator();
    }
}
