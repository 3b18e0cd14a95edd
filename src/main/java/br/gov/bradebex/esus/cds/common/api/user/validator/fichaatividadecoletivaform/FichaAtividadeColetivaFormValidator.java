/*
 * Validador da ficha de atividade coletiva: por ora, o cabeçalho (profissional, CBO, CNES e data).
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaatividadecoletivaform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.MFichaAtividadeColetivaForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;

public class FichaAtividadeColetivaFormValidator extends FormValidator<FichaAtividadeColetivaForm> {

    private FichaAtividadeColetivaFormValidator() {
        required(MFichaAtividadeColetivaForm.meta.dadosGerais());
        validateNested(MFichaAtividadeColetivaForm.meta.dadosGerais(), UnicaLotacaoHeaderFormValidator.newInstance());
    }

    public static FichaAtividadeColetivaFormValidator newInstance() {
        return new FichaAtividadeColetivaFormValidator();
    }
}
