/*
 * Validator of the ficha de procedimentos: the header (profissional, CBO, CNES and data), the
 * consolidated counts within the three digits of their inputs, and at least one of the two
 * sections, the consolidated counts or an individual procedure record.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaprocedimentosmasterform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.MFichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.MProcedimentosConsolidadosForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.ProcedimentosConsolidadosForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.common.validation.exception.ChildRequiredException;
import br.ufsc.bridge.metafy.MetaField;

import java.util.Arrays;
import java.util.Map;

public class FichaProcedimentosMasterFormValidator extends FormValidator<FichaProcedimentosMasterForm> {

    /**
     * The key under which the view marks both sections.
     */
    public static final String PROCEDIMENTOS = "procedimentos";

    /**
     * The rules are registered in order: the header is required and then checked by the
     * single-lotação header validator, while the consolidated section is not required here, only
     * limited, because validateForm decides which section must be present.
     */
    private FichaProcedimentosMasterFormValidator() {
        required(MFichaProcedimentosMasterForm.meta.headerForm());
        validateNested(MFichaProcedimentosMasterForm.meta.headerForm(), UnicaLotacaoHeaderFormValidator.newInstance());
        validateNested(MFichaProcedimentosMasterForm.meta.procedimentosConsolidadosForm(), new FormValidator<ProcedimentosConsolidadosForm>() {
            {
                MProcedimentosConsolidadosForm meta = MProcedimentosConsolidadosForm.meta;
                // The same check is applied to each of the seven Long counts; a null count passes,
                // so an empty input is accepted.
                for (MetaField<Long> key : Arrays.asList(meta.afericaoPa, meta.afericaoTemperatura, meta.curativoSimples,
                        meta.coletaMaterialParaExameLaboratorial, meta.glicemiaCapilar, meta.medicaoAltura, meta.medicaoPeso)) {
                    // The value 999 is the largest that fits three digits, so 999 passes and 1000
                    // fails with this message.
                    check(key, (form, quantidade) -> quantidade == null || quantidade <= 999, "O tamanho máximo para este campo é 3");
                }
            }
        });
    }

    @Override
    protected void validateForm(FichaProcedimentosMasterForm form, Map<String, Exception> errors) {
        // A consolidated section that is missing, or one whose isEmpty reports true, counts as
        // absent.
        boolean semConsolidados = form.getProcedimentosConsolidadosForm() == null || form.getProcedimentosConsolidadosForm().isEmpty();
        // The error is added only when both sections are absent; a single individual record is
        // enough even with no consolidated counts.
        if (semConsolidados && form.getChildList().isEmpty()) {
            // A single error for both sections goes under the PROCEDIMENTOS key.
            addError(errors, PROCEDIMENTOS, new ChildRequiredException(
                    "Preencha os procedimentos consolidados ou adicione ao menos um procedimento individualizado."));
        }
    }

    /**
     * Each call builds a new validator with its own registered rules.
     */
    public static FichaProcedimentosMasterFormValidator newInstance() {
        return new FichaProcedimentosMasterFormValidator();
    }
}
