/*
 * Validator of the ficha de atendimento individual: its header of two lotações.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoindividualmasterform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.MFichaAtendimentoIndividualMasterForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.variaslotacoesheaderform.VariasLotacoesHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;

/**
 * Its rules are set up once, in the private constructor; callers get instances only through
 * newInstance.
 */
public class FichaAtendimentoIndividualMasterFormValidator extends FormValidator<FichaAtendimentoIndividualMasterForm> {

    private FichaAtendimentoIndividualMasterFormValidator() {
        // The header must be given at all; what it holds is checked on the next line.
        required(MFichaAtendimentoIndividualMasterForm.meta.headerForm());
        // A VariasLotacoesHeaderFormValidator made for this instance checks the header's own
        // fields.
        validateNested(MFichaAtendimentoIndividualMasterForm.meta.headerForm(), VariasLotacoesHeaderFormValidator.newInstance());
    }

    /**
     * Each call returns a fresh validator, with a header validator of its own.
     */
    public static FichaAtendimentoIndividualMasterFormValidator newInstance() {
        return new FichaAtendimentoIndividualMasterFormValidator();
    }
}
