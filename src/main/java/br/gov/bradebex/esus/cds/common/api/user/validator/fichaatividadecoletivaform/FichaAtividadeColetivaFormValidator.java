/*
 * Validator of the ficha de atividade coletiva: the header (profissional, CBO, CNES and data); turno,
 * nº de participantes and atividade; at most one local de atividade (INEP, CNES or outra
 * localidade, of at most 250 characters), the INEP when PSE is chosen and PSE when the theme is the
 * Semana saúde na escola; under PSE educação neither an activity of PseAtividadeValidationGroup nor
 * a practice of PsePraticasSaudeValidationGroup; the groups that the chosen activity makes required
 * (the *Required flags of the view); the SIGTAP procedure for "outro procedimento coletivo"; and the
 * participants, each by ParticipanteRowItemValidator.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaatividadecoletivaform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.MFichaAtividadeColetivaForm;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPraticasTemaSaudeDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.atividadecoletiva.PseAtividadeValidationGroup;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.atividadecoletiva.PsePraticasSaudeValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.validator.participanterowitem.ParticipanteRowItemValidator;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.common.validation.exception.CoreValueRequiredException;

import com.lantanor.util.StringUtils;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.business.exceptions.T10SetException;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FichaAtividadeColetivaFormValidator extends FormValidator<FichaAtividadeColetivaForm> {

    /**
     * The key, and message, under which the view marks the local de atividade field set.
     */
    public static final String APENAS_UM_LOCAL = "Apenas um local de atividade pode ser preenchido.";

    private FichaAtividadeColetivaFormValidator() {
        MFichaAtividadeColetivaForm meta = MFichaAtividadeColetivaForm.meta;
        required(meta.dadosGerais());
        validateNested(meta.dadosGerais(), UnicaLotacaoHeaderFormValidator.newInstance());
        required(meta.turno);
        required(meta.numeroParticipantes);
        required(meta.atividade);
        // A null passes; more than 250 characters fails.
        check(meta.outraLocalidade, (form, local) -> local == null || local.length() <= 250, "O tamanho máximo para esse campo é 250");
        // The INEP is required when either PSE box is ticked, not only Educação.
        required(meta.coInepEscola, form -> Boolean.TRUE.equals(form.getPseEducacao()) || Boolean.TRUE.equals(form.getPseSaude()));
        // Applies only to Educação without Saúde. With both chosen, any activity passes.
        check(meta.atividade, (form, atividade) -> !isPseEducacao(form) || !PseAtividadeValidationGroup.LATEST.getInvalidValues().contains(atividade),
                "Atividade não permitida no PSE educação.");
        // Passes when the chosen practices share none of the group's invalid values.
        check(meta.praticasEmSaude, (form, praticas) -> !isPseEducacao(form)
                || Collections.disjoint(praticas, PsePraticasSaudeValidationGroup.LATEST.getInvalidValues()), "Prática não permitida no PSE educação.");
        required(meta.publicoAlvo, form -> Boolean.TRUE.equals(form.getPublicoAlvoRequired()));
        required(meta.temasParaReuniao, form -> Boolean.TRUE.equals(form.getTemasParaReuniaoRequired()));
        required(meta.temasParaSaude, form -> Boolean.TRUE.equals(form.getTemasParaSaudeRequired()));
        required(meta.praticasEmSaude, form -> Boolean.TRUE.equals(form.getPraticasEmSaudeRequired()));
        // The SIGTAP procedure is needed only when "outro procedimento coletivo" is among the
        // practices.
        required(meta.procedimento(), form -> form.getPraticasEmSaude().contains(CdsPraticasTemaSaudeDbEnum.OUTRO_PROCEDIMENTO_COLETIVO));
        required(meta.participantes, form -> Boolean.TRUE.equals(form.getParticipantesRequired()));
    }

    @Override
    protected void validateForm(FichaAtividadeColetivaForm form, Map<String, Exception> errors) {
        // Counts the filled locais. The INEP counts when non-null; CNES and outra localidade count
        // only when not blank. For example, an INEP plus an outra localidade of only spaces gives
        // 1.
        int locais = (form.getCoInepEscola() != null ? 1 : 0) + (StringUtils.isBlank(form.getCnesLocalAtividade()) ? 0 : 1)
                + (StringUtils.isBlank(form.getOutraLocalidade()) ? 0 : 1);
        if (locais > 1) {
            // Put as is: addError would read the key's final dot as a nested path.
            errors.putIfAbsent(APENAS_UM_LOCAL, new T10Exception(APENAS_UM_LOCAL));
        }
        boolean semPse = !Boolean.TRUE.equals(form.getPseEducacao()) && !Boolean.TRUE.equals(form.getPseSaude());
        // The Semana saúde na escola theme with neither PSE box ticked puts the error on the
        // pseEducacao field.
        if (semPse && form.getTemasParaSaude().contains(CdsPraticasTemaSaudeDbEnum.SEMANA_SAUDE_NA_ESCOLA)) {
            addError(errors, MFichaAtividadeColetivaForm.meta.pseEducacao.getAlias(), new CoreValueRequiredException());
        }
        // The errors of each participant, under its index, in one set exception: the view shows a
        // summary message on the participants' field set for it.
        ParticipanteRowItemValidator validator = ParticipanteRowItemValidator.newInstance(Boolean.TRUE.equals(form.getParticipantesRequired()));
        // Insertion order keeps the participants in index order, so the summary follows the list.
        Map<String, Exception> participantes = new LinkedHashMap<String, Exception>();
        for (int i = 0; i < form.getParticipantes().size(); i++) {
            // A participant without errors adds nothing. Keys are 0-based, so "0" and "2" when the
            // first and third fail.
            Map<String, Exception> erros = validator.getErrors(form.getParticipantes().get(i));
            if (!erros.isEmpty()) {
                participantes.put(String.valueOf(i), new T10SetException(erros));
            }
        }
        // An empty or fully valid list leaves no error on the participants.
        if (!participantes.isEmpty()) {
            addError(errors, MFichaAtividadeColetivaForm.meta.participantes.getAlias(), new T10SetException(participantes));
        }
    }

    /**
     * An action of PSE educação only: Educação chosen without Saúde, as the view's PSE panel says.
     */
    private static boolean isPseEducacao(FichaAtividadeColetivaForm form) {
        // With both boxes ticked this is false, so the two PSE educação checks pass.
        return Boolean.TRUE.equals(form.getPseEducacao()) && !Boolean.TRUE.equals(form.getPseSaude());
    }

    public static FichaAtividadeColetivaFormValidator newInstance() {
        return new FichaAtividadeColetivaFormValidator();
    }
}
