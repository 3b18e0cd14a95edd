/*
 * Validador do cabeçalho de uma lotação: o profissional (CPF / CNS), a CBO, o CNES e a data do
 * atendimento são obrigatórios, e o INE quando a tela o marca como obrigatório.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MUnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.braretro.common.validation.FormValidator;

public class UnicaLotacaoHeaderFormValidator extends FormValidator<UnicaLotacaoHeaderForm> {

    private UnicaLotacaoHeaderFormValidator() {
        MUnicaLotacaoHeaderForm meta = MUnicaLotacaoHeaderForm.meta;
        required(meta.cpfCns());
        required(meta.cboCodigo_2002);
        required(meta.cnes);
        required(meta.ine, form -> Boolean.TRUE.equals(form.getIneRequired()));
        required(meta.dataAtendimento);
    }

    public static UnicaLotacaoHeaderFormValidator newInstance() {
        return new UnicaLotacaoHeaderFormValidator();
    }
}
