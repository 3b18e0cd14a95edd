/*
 * Validador de uma família do cadastro domiciliar: ainda sem regras.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.familiarowform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FamiliaRowForm;
import br.gov.braretro.common.validation.FormValidator;

public class FamiliaRowFormValidator extends FormValidator<FamiliaRowForm> {

    private FamiliaRowFormValidator() {
    }

    public static FamiliaRowFormValidator newInstance() {
        return new FamiliaRowFormValidator();
    }
}
