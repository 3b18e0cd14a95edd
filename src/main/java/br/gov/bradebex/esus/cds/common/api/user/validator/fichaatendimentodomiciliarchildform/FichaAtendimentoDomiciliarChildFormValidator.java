/*
 * Validador de um atendimento da ficha de atendimento domiciliar: ainda sem regras.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentodomiciliarchildform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.presentervalidation.CdsTransportDbValidatorHashHelper;
import br.gov.braretro.common.validation.FormValidator;

public class FichaAtendimentoDomiciliarChildFormValidator extends FormValidator<FichaAtendimentoDomiciliarChildForm> {

    private CdsTransportDbValidatorHashHelper cache;

    private FichaAtendimentoDomiciliarChildFormValidator() {
    }

    public static FichaAtendimentoDomiciliarChildFormValidator newInstance() {
        return new FichaAtendimentoDomiciliarChildFormValidator();
    }

    /**
     * As consultas que o validador repete ficam neste cache, compartilhado entre as validações.
     */
    public void setCache(final CdsTransportDbValidatorHashHelper cache) {
        this.cache = cache;
    }
}
