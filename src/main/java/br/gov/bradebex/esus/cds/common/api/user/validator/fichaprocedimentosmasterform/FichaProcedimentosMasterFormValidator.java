/*
 * Validator of the ficha de procedimentos: the header (profissional, CBO, CNES and data) and at
 * least one of the two sections, the consolidated counts or an individual procedure record.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaprocedimentosmasterform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.MFichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.common.validation.exception.ChildRequiredException;

import java.util.Map;

public class FichaProcedimentosMasterFormValidator extends FormValidator<FichaProcedimentosMasterForm> {

    /**
     * The key under which the view marks both sections.
     */
    public static final String PROCEDIMENTOS = "procedimentos";

    private FichaProcedimentosMasterFormValidator() {
        required(MFichaProcedimentosMasterForm.meta.headerForm());
        validateNested(MFichaProcedimentosMasterForm.meta.headerForm(), UnicaLotacaoHeaderFormValidator.newInstance());
    }

    @Override
    protected void validateForm(FichaProcedimentosMasterForm form, Map<String, Exception> errors) {
        boolean semConsolidados = form.getProcedimentosConsolidadosForm() == null || form.getProcedimentosConsolidadosForm().isEmpty();
        if (semConsolidados && form.getChildList().isEmpty()) {
            addError(errors, PROCEDIMENTOS, new ChildRequiredException(
                    "Preencha os procedimentos consolidados ou adicione ao menos um procedimento individualizado."));
        }
    }

    public static FichaProcedimentosMasterFormValidator newInstance() {
        return new FichaProcedimentosMasterFormValidator();
    }
}
