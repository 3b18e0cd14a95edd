/*
 * Validador da ficha de cadastro individual: por ora, o cabeçalho (profissional, CBO, CNES e data).
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.cadastroindividualform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.CadastroIndividualForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MCadastroIndividualForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;

public class CadastroIndividualFormValidator extends FormValidator<CadastroIndividualForm> {

    private CadastroIndividualFormValidator() {
        required(MCadastroIndividualForm.meta.dadosGerais());
        validateNested(MCadastroIndividualForm.meta.dadosGerais(), UnicaLotacaoHeaderFormValidator.newInstance());
    }

    public static CadastroIndividualFormValidator newInstance() {
        return new CadastroIndividualFormValidator();
    }
}
