/*
 * Validador de um atendimento da ficha de vacinação: ainda sem regras.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichavacinacaochildform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoChildForm;
import br.gov.braretro.common.validation.FormValidator;

public class FichaVacinacaoChildFormValidator extends FormValidator<FichaVacinacaoChildForm> {

    private FichaVacinacaoChildFormValidator() {
    }

    public static FichaVacinacaoChildFormValidator newInstance() {
        return new FichaVacinacaoChildFormValidator();
    }
}
