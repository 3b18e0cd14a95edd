/*
 * Validator of the ficha complementar Zika / microcefalia: the header (profissional, CBO, CNES and
 * data), the turno and the citizen's CPF / CNS are required, and each CPF / CNS typed must be
 * valid; an exam whose date or result is filled (groupRequired) needs both, its date not after
 * today; and at least one of the six exams is required.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichacomplementarzikamicrocefaliaform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaResultadoExameForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.MFichaComplementarZikaMicrocefaliaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.MFichaComplementarZikaMicrocefaliaResultadoExameForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.braretro.common.validation.FieldValidator;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.common.validation.exception.CoreValueRequiredException;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class FichaComplementarZikaMicrocefaliaFormValidator extends FormValidator<FichaComplementarZikaMicrocefaliaForm> {

    /**
     * The key under which the view marks the group of the exams.
     */
    public static final String RESULTADOS_DE_EXAMES = "Resultados de exames";

    private FichaComplementarZikaMicrocefaliaFormValidator() {
        MFichaComplementarZikaMicrocefaliaForm meta = MFichaComplementarZikaMicrocefaliaForm.meta;
        required(meta.headerForm());
        validateNested(meta.headerForm(), UnicaLotacaoHeaderFormValidator.newInstance());
        required(meta.turno);
        required(meta.cpfCnsCidadao());
        check(meta.cpfCnsCidadao(), (form, cpfCns) -> cpfCns == null || FieldValidator.isValidCpfCns(cpfCns), "CPF / CNS inválido.");
        cpfCns(meta.cpfCnsResponsavel());
        for (MFichaComplementarZikaMicrocefaliaResultadoExameForm exame : exames(meta)) {
            required(exame.dataRealizacaoExame, form -> Boolean.TRUE.equals(exame.groupRequired.get(form)));
            check(exame.dataRealizacaoExame, (form, data) -> data == null || !data.after(new Date()),
                    "A data de realização não pode ser posterior à data atual.");
            required(exame.resultadoExame, form -> Boolean.TRUE.equals(exame.groupRequired.get(form)));
        }
    }

    @Override
    protected void validateForm(FichaComplementarZikaMicrocefaliaForm form, Map<String, Exception> errors) {
        for (MFichaComplementarZikaMicrocefaliaResultadoExameForm exame : exames(MFichaComplementarZikaMicrocefaliaForm.meta)) {
            FichaComplementarZikaMicrocefaliaResultadoExameForm resultado = exame.get(form);
            if (resultado != null && (resultado.getDataRealizacaoExame() != null || resultado.getResultadoExame() != null)) {
                return;
            }
        }
        addError(errors, RESULTADOS_DE_EXAMES, new CoreValueRequiredException());
    }

    private static List<MFichaComplementarZikaMicrocefaliaResultadoExameForm> exames(MFichaComplementarZikaMicrocefaliaForm meta) {
        return Arrays.asList(meta.testeOlhinho(), meta.exameFundoOlho(), meta.testeOrelhinha(), meta.usTransfontanela(),
                meta.tomografiaComputadorizada(), meta.ressonanciaMagnetica());
    }

    public static FichaComplementarZikaMicrocefaliaFormValidator newInstance() {
        return new FichaComplementarZikaMicrocefaliaFormValidator();
    }
}
