/*
 * Validador de uma vacina de um atendimento de vacinação: ainda sem regras.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.vacinarowitem;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.VacinaRowItem;
import br.gov.braretro.common.validation.FormValidator;

public class VacinaRowItemValidator extends FormValidator<VacinaRowItem> {

    private VacinaRowItemValidator() {
    }

    public static VacinaRowItemValidator newInstance() {
        return new VacinaRowItemValidator();
    }
}
