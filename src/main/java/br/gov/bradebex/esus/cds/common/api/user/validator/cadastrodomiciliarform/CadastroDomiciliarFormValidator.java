/*
 * Validador da ficha de cadastro domiciliar e territorial: por ora, o cabeçalho (profissional,
 * CBO, CNES e data).
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.cadastrodomiciliarform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.CadastroDomiciliarForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MCadastroDomiciliarForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;

public class CadastroDomiciliarFormValidator extends FormValidator<CadastroDomiciliarForm> {

    private CadastroDomiciliarFormValidator() {
        required(MCadastroDomiciliarForm.meta.dadosGerais());
        validateNested(MCadastroDomiciliarForm.meta.dadosGerais(), UnicaLotacaoHeaderFormValidator.newInstance());
    }

    public static CadastroDomiciliarFormValidator newInstance() {
        return new CadastroDomiciliarFormValidator();
    }
}
