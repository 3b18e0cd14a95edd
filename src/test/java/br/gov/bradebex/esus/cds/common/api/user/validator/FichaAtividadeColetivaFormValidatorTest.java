/*
 * Exercises the validators of the collective-activity ficha and of its participant rows. Each
 * check builds a form, runs a fresh validator on it and compares the field-to-message map that
 * comes back. ficha() supplies the three fields every ficha needs, so each test adds only the
 * fields or Required flags it examines. mensagens flattens the exception map to plain messages and
 * drops the dadosGerais entry, since no test fills it. Participant rows are checked both directly
 * through ParticipanteRowItemValidator and nested inside the ficha's participantes error.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.ParticipanteRowItem;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPraticasTemaSaudeDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsTipoAtividadeColetivaDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatividadecoletivaform.FichaAtividadeColetivaFormValidator;
import br.gov.bradebex.esus.cds.common.api.user.validator.participanterowitem.ParticipanteRowItemValidator;
import br.gov.bradebex.esus.procedimento.select.ProcedimentoSelectDto;
import br.ufsc.bridge.pec.model.enums.JustificativaNaoPossuiCpfDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.obdelix.seriet10.common.business.exceptions.T10SetException;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class FichaAtividadeColetivaFormValidatorTest {

    @Test
    void aFichaNeedsTurnoParticipantCountActivityAndTheGroupsItsCategoryRequires() {
        // An empty form yields just these three messages. The flag-driven groups add no key while
        // their Required flags are off.
        assertEquals(Map.of("turno", "Campo obrigatório.", "numeroParticipantes", "Campo obrigatório.", "atividade", "Campo obrigatório."),
                mensagens(new FichaAtividadeColetivaForm()));

        FichaAtividadeColetivaForm form = ficha();
        // Each Required flag turns its empty collection into a mandatory-field message under that
        // collection's key. ficha() already satisfies the base fields, so only these five keys
        // appear.
        form.setPublicoAlvoRequired(true);
        form.setTemasParaReuniaoRequired(true);
        form.setTemasParaSaudeRequired(true);
        form.setPraticasEmSaudeRequired(true);
        form.setParticipantesRequired(true);
        assertEquals(Map.of("publicoAlvo", "Campo obrigatório.", "temasParaReuniao", "Campo obrigatório.", "temasParaSaude", "Campo obrigatório.",
                "praticasEmSaude", "Campo obrigatório.", "participantes", "Campo obrigatório."), mensagens(form));

        form = ficha();
        // Choosing OUTRO_PROCEDIMENTO_COLETIVO among the practices makes procedimento required. An
        // empty ProcedimentoSelectDto is enough to clear it, so here only its presence is checked.
        form.getPraticasEmSaude().add(CdsPraticasTemaSaudeDbEnum.OUTRO_PROCEDIMENTO_COLETIVO);
        assertEquals(Map.of("procedimento", "Campo obrigatório."), mensagens(form));
        form.setProcedimento(new ProcedimentoSelectDto());
        assertTrue(mensagens(form).isEmpty());
    }

    @Test
    void onlyOnePlaceIsFilledAndPseAsksForTheInep() {
        FichaAtividadeColetivaForm form = ficha();
        // Filling both a CNES and another locality triggers APENAS_UM_LOCAL, whose key and message
        // are the same constant. The 251-character text is also one over the 250 limit, so both
        // errors come back together.
        form.setCnesLocalAtividade("2691841");
        form.setOutraLocalidade("x".repeat(251));
        assertEquals(Map.of(FichaAtividadeColetivaFormValidator.APENAS_UM_LOCAL, FichaAtividadeColetivaFormValidator.APENAS_UM_LOCAL,
                "outraLocalidade", "O tamanho máximo para esse campo é 250"), mensagens(form));

        form = ficha();
        // The SEMANA_SAUDE_NA_ESCOLA theme asks for a PSE flag, reported under pseEducacao.
        // Setting pseSaude alone satisfies that demand but then requires the school's INEP code.
        form.getTemasParaSaude().add(CdsPraticasTemaSaudeDbEnum.SEMANA_SAUDE_NA_ESCOLA);
        assertEquals(Map.of("pseEducacao", "Campo obrigatório."), mensagens(form));
        form.setPseSaude(true);
        assertEquals(Map.of("coInepEscola", "Campo obrigatório."), mensagens(form));
        form.setCoInepEscola(42001234L);
        assertTrue(mensagens(form).isEmpty());
    }

    @Test
    void pseEducacaoAloneRefusesTheReunioesAndTheClinicalPractices() {
        FichaAtividadeColetivaForm form = ficha();
        // With pseEducacao set and pseSaude not, REUNIAO_EQUIPE is refused as the activity and
        // ANTROPOMETRIA as a practice. The INEP code is filled so that only these two errors
        // remain.
        form.setPseEducacao(true);
        form.setCoInepEscola(42001234L);
        form.setAtividade(CdsTipoAtividadeColetivaDbEnum.REUNIAO_EQUIPE);
        form.getPraticasEmSaude().add(CdsPraticasTemaSaudeDbEnum.ANTROPOMETRIA);
        assertEquals(Map.of("atividade", "Atividade não permitida no PSE educação.", "praticasEmSaude", "Prática não permitida no PSE educação."),
                mensagens(form));

        // Adding pseSaude lifts both refusals, so they apply only while pseEducacao stands alone.
        form.setPseSaude(true);
        assertTrue(mensagens(form).isEmpty());
    }

    @Test
    void aParticipantNeedsBirthDateSexAndItsIdentificationWhenRequired() {
        // Validated directly, an empty row needs only birth date and sex; cpf stays optional until
        // identificacaoRequired is set.
        assertEquals(Map.of("dataNascimento", "Campo obrigatório.", "sexo", "Campo obrigatório."),
                mensagens(ParticipanteRowItemValidator.newInstance().getErrors(new ParticipanteRowItem())));

        ParticipanteRowItem participante = participante();
        // '12345678900' fails the CPF check and a birth date one day ahead is refused; each gets
        // its own message.
        participante.setCpf("12345678900");
        participante.setDataNascimento(DateUtils.addDays(new Date(), 1));
        assertEquals(Map.of("cpf", "CPF inválido.", "dataNascimento", "A data de nascimento não pode ser posterior à data atual."),
                mensagens(ParticipanteRowItemValidator.newInstance().getErrors(participante)));

        participante = participante();
        // identificacaoRequired makes cpf mandatory. Marking naoPossuiCpf then moves the demand to
        // a justification, and a given CNS must pass its check: '...004' fails and '...005'
        // passes.
        participante.setIdentificacaoRequired(true);
        assertEquals(Map.of("cpf", "Campo obrigatório."), mensagens(ParticipanteRowItemValidator.newInstance().getErrors(participante)));
        participante.setNaoPossuiCpf(true);
        participante.setCns("700000000000004");
        assertEquals(Map.of("justificativaNaoPossuiCpf", "Campo obrigatório.", "cns", "CNS inválido."),
                mensagens(ParticipanteRowItemValidator.newInstance().getErrors(participante)));
        participante.setJustificativaNaoPossuiCpf(JustificativaNaoPossuiCpfDbEnum.values()[0]);
        participante.setCns("700000000000005");
        assertTrue(ParticipanteRowItemValidator.newInstance().getErrors(participante).isEmpty());
    }

    @Test
    void theParticipantsOfTheFichaAreCheckedWithTheIdentificationItsCategoryRequires() {
        FichaAtividadeColetivaForm form = ficha();
        form.getParticipantes().add(participante());
        assertTrue(mensagens(form).isEmpty());

        // With participantesRequired set, the same row that passed above now needs a cpf, so the
        // flag also tightens each row's identification.
        form.setParticipantesRequired(true);
        // Inside a ficha, row errors come back as a T10SetException keyed by the row index as a
        // string, '0' for the first row. Each entry holds its own T10SetException keyed by field.
        Exception erro = FichaAtividadeColetivaFormValidator.newInstance().getErrors(form).get("participantes");
        assertTrue(erro instanceof T10SetException);
        assertEquals("Campo obrigatório.", ((T10SetException) ((T10SetException) erro).getErrors().get("0")).getErrors().get("cpf").getMessage());
    }

    /**
     * A ficha with what every ficha needs, its header aside.
     */
    private static FichaAtividadeColetivaForm ficha() {
        FichaAtividadeColetivaForm form = new FichaAtividadeColetivaForm();
        // The first declared turno is used only to make the field non-null.
        form.setTurno(CdsTurnoDbEnum.values()[0]);
        form.setNumeroParticipantes(10);
        form.setAtividade(CdsTipoAtividadeColetivaDbEnum.EDUCACAO_SAUDE);
        return form;
    }

    private static ParticipanteRowItem participante() {
        // A row with a birth date 30 years back and the first declared sex. It passes the row
        // validator while identification is not required, with cpf and cns left null.
        ParticipanteRowItem participante = new ParticipanteRowItem();
        participante.setDataNascimento(DateUtils.addYears(new Date(), -30));
        participante.setSexo(Sexo.values()[0]);
        return participante;
    }

    private static Map<String, String> mensagens(FichaAtividadeColetivaForm form) {
        // Runs a fresh validator and removes dadosGerais, so the assertions compare only the body
        // fields.
        Map<String, String> mensagens = mensagens(FichaAtividadeColetivaFormValidator.newInstance().getErrors(form));
        mensagens.remove("dadosGerais");
        return mensagens;
    }

    private static Map<String, String> mensagens(Map<String, Exception> erros) {
        Map<String, String> mensagens = new HashMap<String, String>();
        // Keeps only each exception's message per field, so nested errors are reduced to their
        // outer message. A test that needs the inner errors reads the raw map instead, as the last
        // test does.
        erros.forEach((campo, erro) -> mensagens.put(campo, erro.getMessage()));
        return mensagens;
    }
}
