/*
 * Validator of one attendance of the ficha de atendimento odontológico individual: turno, data de
 * nascimento, sexo, local de atendimento, tipo de atendimento, vigilância em saúde bucal and
 * conduta / desfecho are required, and the tipo de consulta unless the attendance is an escuta
 * inicial (tipoConsultaOdontoRequired); a CPF / CNS, when typed, must be valid; the prontuário
 * holds at most 30 letters and digits; gestante is not for sexo masculino; escuta inicial takes no
 * tipo de consulta and urgência no consulta de retorno; a consulta de manutenção takes no
 * tratamento concluído and another tipo de consulta no alta do episódio; each procedure quantity
 * is at most 99 (two digits).
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoodontologicochildform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.MFichaAtendimentoOdontologicoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.MProcedimentoQuantidadeForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.ProcedimentoQuantidadeForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.T10InvalidProcedimentoQuantidadeException;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoConsultaOdontoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoOdontoDbEnum;
import br.gov.braretro.common.validation.FormValidator;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.obdelix.seriet10.common.business.exceptions.T10IndexedException;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FichaAtendimentoOdontologicoChildFormValidator extends FormValidator<FichaAtendimentoOdontologicoChildForm> {

    private static final int QUANTIDADE_MAXIMA = 99;

    private FichaAtendimentoOdontologicoChildFormValidator() {
        MFichaAtendimentoOdontologicoChildForm meta = MFichaAtendimentoOdontologicoChildForm.meta;
        required(meta.turno);
        check(meta.numeroProntuario, (form, prontuario) -> prontuario == null || prontuario.matches("[\\p{L}\\d]{0,30}"),
                "Este campo deve conter apenas letras e/ou números.");
        cpfCns(meta.cpfCns());
        required(meta.dataNascimento);
        check(meta.dataNascimento, (form, data) -> data == null || !data.after(new Date()),
                "A data de nascimento não pode ser posterior à data atual.");
        required(meta.sexo);
        required(meta.localDeAtendimento());
        check(meta.statusGestante, (form, gestante) -> !Boolean.TRUE.equals(gestante) || form.getSexo() != Sexo.MASCULINO,
                "Gestante não pode ser informado para o sexo masculino.");
        required(meta.tipoDeAtendimento);
        required(meta.tipoDeConsulta, form -> Boolean.TRUE.equals(form.getTipoConsultaOdontoRequired()));
        check(meta.tipoDeConsulta, (form, tipos) -> form.getTipoDeAtendimento() != TipoAtendimentoDbEnum.ESCUTA_INICIAL_ORIENTACAO
                || tipos == null || tipos.isEmpty(), "Tipo de consulta não pode ser informado para escuta inicial / orientação.");
        check(meta.tipoDeConsulta, (form, tipos) -> form.getTipoDeAtendimento() != TipoAtendimentoDbEnum.ATENDIMENTO_DE_URGENCIA
                || tipos == null || !tipos.contains(TipoConsultaOdontoDbEnum.CONSULTA_DE_RETORNO),
                "Consulta de retorno não pode ser informada para atendimento de urgência.");
        required(meta.vigilanciaEmSaudeBucal);
        required(meta.condutas);
        check(meta.condutas, (form, condutas) -> !contains(condutas, TipoEncaminhamentoOdontoDbEnum.TRATAMENTO_CONCLUIDO)
                || primeiroTipoConsulta(form) != TipoConsultaOdontoDbEnum.CONSULTA_DE_MANUTENCAO,
                "Tratamento concluído não pode ser informado com consulta de manutenção.");
        check(meta.condutas, (form, condutas) -> !contains(condutas, TipoEncaminhamentoOdontoDbEnum.ALTA_DO_EPISODIO)
                || primeiroTipoConsulta(form) == null || primeiroTipoConsulta(form) == TipoConsultaOdontoDbEnum.CONSULTA_DE_MANUTENCAO,
                "Alta do episódio só pode ser informada com consulta de manutenção ou sem tipo de consulta.");
    }

    /**
     * A quantity above the two digits of its input marks the procedure's row: the error names the
     * procedure.
     */
    @Override
    protected void validateForm(FichaAtendimentoOdontologicoChildForm form, Map<String, Exception> errors) {
        List<ProcedimentoQuantidadeForm> procedimentos = form.getProcedimentos();
        Map<Integer, Map<String, Exception>> indexedErrors = new LinkedHashMap<Integer, Map<String, Exception>>();
        for (int i = 0; procedimentos != null && i < procedimentos.size(); i++) {
            ProcedimentoQuantidadeForm procedimento = procedimentos.get(i);
            if (procedimento.getQuantidade() != null && procedimento.getQuantidade() > QUANTIDADE_MAXIMA) {
                indexedErrors.put(i, Collections.<String, Exception>singletonMap(MProcedimentoQuantidadeForm.meta.quantidade.getAlias(),
                        new T10InvalidProcedimentoQuantidadeException(procedimento.getProcedimento(),
                                "O valor máximo para este campo é " + QUANTIDADE_MAXIMA)));
            }
        }
        if (!indexedErrors.isEmpty()) {
            addError(errors, MFichaAtendimentoOdontologicoChildForm.meta.procedimentos.getAlias(), new T10IndexedException(indexedErrors));
        }
    }

    /**
     * The view looks only at the first tipo de consulta chosen.
     */
    private static TipoConsultaOdontoDbEnum primeiroTipoConsulta(FichaAtendimentoOdontologicoChildForm form) {
        List<TipoConsultaOdontoDbEnum> tipos = form.getTipoDeConsulta();
        return tipos == null || tipos.isEmpty() ? null : tipos.get(0);
    }

    private static boolean contains(List<TipoEncaminhamentoOdontoDbEnum> condutas, TipoEncaminhamentoOdontoDbEnum conduta) {
        return condutas != null && condutas.contains(conduta);
    }

    public static FichaAtendimentoOdontologicoChildFormValidator newInstance() {
        return new FichaAtendimentoOdontologicoChildFormValidator();
    }
}
