/*
 * Covers the validator of the complementary Zika/microcephaly ficha: its required fields, its
 * CPF/CNS checks and the per-exam rule that date and result come together. ficha() fills
 * everything but the header and marks one exam as done. The mensagens variants strip headerForm
 * and either read top-level messages or dig into one exam's T10SetException. Each exam's errors
 * are read after its groupRequired flag is turned on.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaResultadoExameForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichacomplementarzikamicrocefaliaform.FichaComplementarZikaMicrocefaliaFormValidator;
import br.gov.bradebex.esus.model.res.enums.FichaComplementarZikaMicrocefaliaResultadoExameDbEnum;

import com.obdelix.seriet10.common.business.exceptions.T10SetException;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class FichaComplementarZikaMicrocefaliaFormValidatorTest {

    @Test
    void theFichaNeedsItsHeaderTurnoCitizenAndAnExamAndValidCpfCns() {
        // An empty form misses four entries, all with the same mandatory message. One of them is
        // keyed by the literal label 'Resultados de exames' rather than by a field name.
        Map<String, Exception> erros = FichaComplementarZikaMicrocefaliaFormValidator.newInstance().getErrors(new FichaComplementarZikaMicrocefaliaForm());
        assertEquals(Set.of("headerForm", "turno", "cpfCnsCidadao", "Resultados de exames"), erros.keySet());
        erros.values().forEach(erro -> assertEquals("Campo obrigatório.", erro.getMessage()));

        FichaComplementarZikaMicrocefaliaForm form = ficha();
        // Both the citizen's and the responsible person's numbers are checked. These two fail,
        // while the '...761' number in ficha() passes.
        form.setCpfCnsCidadao(new CpfCnsValue("700000000000004", null));
        form.setCpfCnsResponsavel(new CpfCnsValue("898001160660762", null));
        assertEquals(Map.of("cpfCnsCidadao", "CPF / CNS inválido.", "cpfCnsResponsavel", "CPF / CNS inválido."), mensagens(form));
    }

    @Test
    void anExamWithItsDateOrResultNeedsBothAndAPastDate() {
        FichaComplementarZikaMicrocefaliaForm form = ficha();
        FichaComplementarZikaMicrocefaliaResultadoExameForm exame = form.getTomografiaComputadorizada();
        // Marking the exam group makes date and result both required, and the future date is
        // refused with the realização message.
        exame.setGroupRequired(true);
        exame.setDataRealizacaoExame(DateUtils.addDays(new Date(), 1));
        assertEquals(Map.of("dataRealizacaoExame", "A data de realização não pode ser posterior à data atual.",
                "resultadoExame", "Campo obrigatório."), mensagens(form, "tomografiaComputadorizada"));

        exame.setDataRealizacaoExame(null);
        // A result without a date flips the case, so now only the date is missing.
        exame.setResultadoExame(FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.EXAME_IMAGEM_INDETERMINADO);
        assertEquals(Map.of("dataRealizacaoExame", "Campo obrigatório."), mensagens(form, "tomografiaComputadorizada"));

        // Today's date is not after the current date, so the whole form comes back free of errors.
        exame.setDataRealizacaoExame(new Date());
        assertEquals(Map.of(), mensagens(form));
    }

    /**
     * Filled in but for the header, which its own validator checks; the teste do olhinho done.
     */
    private static FichaComplementarZikaMicrocefaliaForm ficha() {
        FichaComplementarZikaMicrocefaliaForm form = new FichaComplementarZikaMicrocefaliaForm();
        form.setTurno(CdsTurnoDbEnum.TARDE);
        form.setCpfCnsCidadao(new CpfCnsValue("898001160660761", null));
        // The teste do olhinho gets both date and result, so the form has one exam done and no
        // 'Resultados de exames' error.
        form.getTesteOlhinho().setGroupRequired(true);
        form.getTesteOlhinho().setDataRealizacaoExame(new Date());
        form.getTesteOlhinho().setResultadoExame(FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.TESTE_OLHINHO_AUSENTE);
        return form;
    }

    private static Map<String, String> mensagens(FichaComplementarZikaMicrocefaliaForm form) {
        return mensagens(FichaComplementarZikaMicrocefaliaFormValidator.newInstance().getErrors(form));
    }

    private static Map<String, String> mensagens(FichaComplementarZikaMicrocefaliaForm form, String exame) {
        Map<String, Exception> errors = FichaComplementarZikaMicrocefaliaFormValidator.newInstance().getErrors(form);
        // Checks that the any-exam error is absent, since the chosen exam now counts, then unwraps
        // that exam's nested errors.
        assertFalse(errors.containsKey("Resultados de exames"));
        return mensagens(((T10SetException) errors.get(exame)).getErrors());
    }

    private static Map<String, String> mensagens(Map<String, Exception> errors) {
        Map<String, String> mensagens = new HashMap<String, String>();
        // Removes headerForm from the validator's map itself; callers only read that map
        // afterwards.
        errors.remove("headerForm");
        errors.forEach((campo, erro) -> mensagens.put(campo, erro.getMessage()));
        return mensagens;
    }
}
