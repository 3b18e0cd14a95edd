/*
 * Validador da ficha complementar de síndrome neurológica por Zika / microcefalia: por ora, o
 * cabeçalho (profissional, CBO, CNES e data).
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichacomplementarzikamicrocefaliaform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.MFichaComplementarZikaMicrocefaliaForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;

public class FichaComplementarZikaMicrocefaliaFormValidator extends FormValidator<FichaComplementarZikaMicrocefaliaForm> {

    private FichaComplementarZikaMicrocefaliaFormValidator() {
        required(MFichaComplementarZikaMicrocefaliaForm.meta.headerForm());
        validateNested(MFichaComplementarZikaMicrocefaliaForm.meta.headerForm(), UnicaLotacaoHeaderFormValidator.newInstance());
    }

    public static FichaComplementarZikaMicrocefaliaFormValidator newInstance() {
        return new FichaComplementarZikaMicrocefaliaFormValidator();
    }
}
