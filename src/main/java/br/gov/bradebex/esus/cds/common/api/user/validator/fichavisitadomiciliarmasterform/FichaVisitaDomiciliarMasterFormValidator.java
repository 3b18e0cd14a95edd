/*
 * Validator of the ficha de visita domiciliar e territorial: the header (profissional, CBO, CNES
 * and data); each visit is checked by its own validator when the child screen confirms it.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichavisitadomiciliarmasterform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.MFichaVisitaDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;

/**
 * Validates only the header; each visit is checked by its own validator when the child screen
 * confirms it.
 */
public class FichaVisitaDomiciliarMasterFormValidator extends FormValidator<FichaVisitaDomiciliarMasterForm> {

    private FichaVisitaDomiciliarMasterFormValidator() {
        // A missing header fails here; the nested rules below cover its fields.
        required(MFichaVisitaDomiciliarMasterForm.meta.headerForm());
        validateNested(MFichaVisitaDomiciliarMasterForm.meta.headerForm(), UnicaLotacaoHeaderFormValidator.newInstance());
    }

    /**
     * The constructor is private, so each call builds a new validator.
     */
    public static FichaVisitaDomiciliarMasterFormValidator newInstance() {
        return new FichaVisitaDomiciliarMasterFormValidator();
    }
}
