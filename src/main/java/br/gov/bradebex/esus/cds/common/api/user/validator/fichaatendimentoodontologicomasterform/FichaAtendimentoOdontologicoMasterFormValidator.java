/*
 * Validator of the ficha de atendimento odontológico individual: its header of two lotações.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoodontologicomasterform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.MFichaAtendimentoOdontologicoMasterForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.variaslotacoesheaderform.VariasLotacoesHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;

/**
 * The rules live in the private constructor, so instances come only from newInstance.
 */
public class FichaAtendimentoOdontologicoMasterFormValidator extends FormValidator<FichaAtendimentoOdontologicoMasterForm> {

    private FichaAtendimentoOdontologicoMasterFormValidator() {
        // The header object itself is required, apart from the contents checked on the next line.
        required(MFichaAtendimentoOdontologicoMasterForm.meta.headerForm());
        // The header's fields go through a VariasLotacoesHeaderFormValidator built here for this
        // instance alone.
        validateNested(MFichaAtendimentoOdontologicoMasterForm.meta.headerForm(), VariasLotacoesHeaderFormValidator.newInstance());
    }

    /**
     * Each call creates a new validator and a new nested header validator with it.
     */
    public static FichaAtendimentoOdontologicoMasterFormValidator newInstance() {
        return new FichaAtendimentoOdontologicoMasterFormValidator();
    }
}
