/*
 * Validador da ficha de procedimentos: por ora, o cabeçalho (profissional, CBO, CNES e data).
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaprocedimentosmasterform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.MFichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;

public class FichaProcedimentosMasterFormValidator extends FormValidator<FichaProcedimentosMasterForm> {

    private FichaProcedimentosMasterFormValidator() {
        required(MFichaProcedimentosMasterForm.meta.headerForm());
        validateNested(MFichaProcedimentosMasterForm.meta.headerForm(), UnicaLotacaoHeaderFormValidator.newInstance());
    }

    public static FichaProcedimentosMasterFormValidator newInstance() {
        return new FichaProcedimentosMasterFormValidator();
    }
}
