/*
 * Validator of the ficha de atendimento domiciliar: its header of two lotações.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentodomiciliarmasterform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.MFichaAtendimentoDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.variaslotacoesheaderform.VariasLotacoesHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;

/**
 * Its rules are set up once, in the private constructor, so instances come only from newInstance.
 */
public class FichaAtendimentoDomiciliarMasterFormValidator extends FormValidator<FichaAtendimentoDomiciliarMasterForm> {

    private FichaAtendimentoDomiciliarMasterFormValidator() {
        // The header object itself must be present; the checks on its inner fields are set up on
        // the next line.
        required(MFichaAtendimentoDomiciliarMasterForm.meta.headerForm());
        // The header's fields are checked by a VariasLotacoesHeaderFormValidator created here, one
        // for each master validator.
        validateNested(MFichaAtendimentoDomiciliarMasterForm.meta.headerForm(), VariasLotacoesHeaderFormValidator.newInstance());
    }

    /**
     * Each call builds a new validator with its own nested header validator.
     */
    public static FichaAtendimentoDomiciliarMasterFormValidator newInstance() {
        return new FichaAtendimentoDomiciliarMasterFormValidator();
    }
}
