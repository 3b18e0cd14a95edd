/*
 * Validador da ficha de marcadores de consumo alimentar: por ora, o cabeçalho (profissional, CBO,
 * CNES e data).
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaconsumoalimentarform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.MFichaConsumoAlimentarForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;

public class FichaConsumoAlimentarFormValidator extends FormValidator<FichaConsumoAlimentarForm> {

    private FichaConsumoAlimentarFormValidator() {
        required(MFichaConsumoAlimentarForm.meta.headerForm());
        validateNested(MFichaConsumoAlimentarForm.meta.headerForm(), UnicaLotacaoHeaderFormValidator.newInstance());
    }

    public static FichaConsumoAlimentarFormValidator newInstance() {
        return new FichaConsumoAlimentarFormValidator();
    }
}
