/*
 * Validador da ficha de avaliação de elegibilidade e admissão: por ora, o cabeçalho (profissional,
 * CBO, CNES e data).
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaavaliacaoelegibilidadeform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.MFichaAvaliacaoElegibilidadeForm;
import br.gov.bradebex.esus.cds.common.api.presentervalidation.CdsTransportDbValidatorHashHelper;
import br.gov.bradebex.esus.cds.common.api.user.validator.variaslotacoesheaderform.VariasLotacoesHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;

public class FichaAvaliacaoElegibilidadeFormValidator extends FormValidator<FichaAvaliacaoElegibilidadeForm> {

    private CdsTransportDbValidatorHashHelper cache;

    private FichaAvaliacaoElegibilidadeFormValidator() {
        required(MFichaAvaliacaoElegibilidadeForm.meta.headerForm());
        validateNested(MFichaAvaliacaoElegibilidadeForm.meta.headerForm(), VariasLotacoesHeaderFormValidator.newInstance());
    }

    public static FichaAvaliacaoElegibilidadeFormValidator newInstance() {
        return new FichaAvaliacaoElegibilidadeFormValidator();
    }

    /**
     * As consultas que o validador repete ficam neste cache, compartilhado entre as validações.
     */
    public void setCache(final CdsTransportDbValidatorHashHelper cache) {
        this.cache = cache;
    }
}
