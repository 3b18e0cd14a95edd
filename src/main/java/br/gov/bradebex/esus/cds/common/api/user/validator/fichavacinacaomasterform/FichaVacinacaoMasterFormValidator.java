/*
 * Validator of the ficha de vacinação: the header (profissional, CBO, CNES and data). Its
 * vaccinated citizens are checked on the child screen, and a ficha without any is kept as a draft.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichavacinacaomasterform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.MFichaVacinacaoMasterForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;

public class FichaVacinacaoMasterFormValidator extends FormValidator<FichaVacinacaoMasterForm> {

    /**
     * Only the header is checked here. The vaccinated citizens have their own validator.
     */
    private FichaVacinacaoMasterFormValidator() {
        required(MFichaVacinacaoMasterForm.meta.headerForm());
        // A single-lotação header.
        validateNested(MFichaVacinacaoMasterForm.meta.headerForm(), UnicaLotacaoHeaderFormValidator.newInstance());
    }

    public static FichaVacinacaoMasterFormValidator newInstance() {
        return new FichaVacinacaoMasterFormValidator();
    }
}
