/*
 * Validator of the ficha de atendimento individual: the header's principal lotação (profissional,
 * CBO, CNES and data) and, once its profissional is chosen, the CBO and CNES (and the INE the
 * screen requires) of the atendimento compartilhado.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoindividualmasterform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.MFichaAtendimentoIndividualMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MUnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.variaslotacoesheaderform.VariasLotacoesHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;

import java.util.function.Predicate;

public class FichaAtendimentoIndividualMasterFormValidator extends FormValidator<FichaAtendimentoIndividualMasterForm> {

    private FichaAtendimentoIndividualMasterFormValidator() {
        required(MFichaAtendimentoIndividualMasterForm.meta.headerForm());
        validateNested(MFichaAtendimentoIndividualMasterForm.meta.headerForm(), VariasLotacoesHeaderFormValidator.newInstance());
        validateNested(MFichaAtendimentoIndividualMasterForm.meta.headerForm().lotacaoFormAtendimentoCompartilhado(),
                new FormValidator<UnicaLotacaoHeaderForm>() {
                    {
                        Predicate<UnicaLotacaoHeaderForm> informado = form -> form.getCpfCns() != null
                                && form.getCpfCns().getValue() != null && !form.getCpfCns().getValue().trim().isEmpty();
                        required(MUnicaLotacaoHeaderForm.meta.cboCodigo_2002, informado);
                        required(MUnicaLotacaoHeaderForm.meta.cnes, informado);
                        required(MUnicaLotacaoHeaderForm.meta.ine, informado.and(form -> Boolean.TRUE.equals(form.getIneRequired())));
                    }
                });
    }

    public static FichaAtendimentoIndividualMasterFormValidator newInstance() {
        return new FichaAtendimentoIndividualMasterFormValidator();
    }
}
