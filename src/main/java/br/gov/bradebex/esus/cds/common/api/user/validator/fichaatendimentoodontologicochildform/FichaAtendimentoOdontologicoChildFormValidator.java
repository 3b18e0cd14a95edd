/*
 * Validador de um atendimento da ficha de atendimento odontológico individual: ainda sem regras.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoodontologicochildform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoChildForm;
import br.gov.braretro.common.validation.FormValidator;

public class FichaAtendimentoOdontologicoChildFormValidator extends FormValidator<FichaAtendimentoOdontologicoChildForm> {

    private FichaAtendimentoOdontologicoChildFormValidator() {
    }

    public static FichaAtendimentoOdontologicoChildFormValidator newInstance() {
        return new FichaAtendimentoOdontologicoChildFormValidator();
    }
}
