/*
 * Validador de um atendimento da ficha de procedimentos: ainda sem regras.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaprocedimentoschildform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosChildForm;
import br.gov.braretro.common.validation.FormValidator;

public class FichaProcedimentosChildFormValidator extends FormValidator<FichaProcedimentosChildForm> {

    private FichaProcedimentosChildFormValidator() {
    }

    public static FichaProcedimentosChildFormValidator newInstance() {
        return new FichaProcedimentosChildFormValidator();
    }
}
