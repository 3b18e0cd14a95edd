/*
 * Validador de um atendimento da ficha de atendimento individual: ainda sem regras.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoindividualchildform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualChildForm;
import br.gov.bradebex.esus.cds.common.api.presentervalidation.CdsTransportDbValidatorHashHelper;
import br.gov.braretro.common.validation.FormValidator;

public class FichaAtendimentoIndividualChildFormValidator extends FormValidator<FichaAtendimentoIndividualChildForm> {

    private CdsTransportDbValidatorHashHelper cache;

    private FichaAtendimentoIndividualChildFormValidator() {
    }

    public static FichaAtendimentoIndividualChildFormValidator newInstance() {
        return new FichaAtendimentoIndividualChildFormValidator();
    }

    /**
     * As consultas que o validador repete ficam neste cache, compartilhado entre as validações.
     */
    public void setCache(final CdsTransportDbValidatorHashHelper cache) {
        this.cache = cache;
    }
}
