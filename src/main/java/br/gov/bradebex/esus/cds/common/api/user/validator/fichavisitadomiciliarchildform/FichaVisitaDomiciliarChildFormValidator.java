/*
 * Validador de uma visita da ficha de visita domiciliar e territorial: ainda sem regras.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichavisitadomiciliarchildform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarChildForm;
import br.gov.braretro.common.validation.FormValidator;

public class FichaVisitaDomiciliarChildFormValidator extends FormValidator<FichaVisitaDomiciliarChildForm> {

    private FichaVisitaDomiciliarChildFormValidator() {
    }

    public static FichaVisitaDomiciliarChildFormValidator newInstance() {
        return new FichaVisitaDomiciliarChildFormValidator();
    }
}
