/*
 * Validator of one participant of an atividade coletiva: data de nascimento (not after today) and
 * sexo are required; a CPF or CNS, when typed, must be valid; without a CPF the justificativa is
 * required; and when the participants must be identified, the CPF, or without it the CNS, is
 * required.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.participanterowitem;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.MParticipanteRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.ParticipanteRowItem;
import br.gov.braretro.common.validation.FieldValidator;
import br.gov.braretro.common.validation.FormValidator;

import java.util.Date;
import java.util.function.Predicate;

public class ParticipanteRowItemValidator extends FormValidator<ParticipanteRowItem> {

    private ParticipanteRowItemValidator(final Predicate<ParticipanteRowItem> identificacaoRequired) {
        MParticipanteRowItem meta = MParticipanteRowItem.meta;
        // A null flag counts as having a CPF, so the CPF rules apply.
        Predicate<ParticipanteRowItem> naoPossuiCpf = row -> Boolean.TRUE.equals(row.getNaoPossuiCpf());
        // The CPF is required only when the row has a CPF and identification is required.
        required(meta.cpf, naoPossuiCpf.negate().and(identificacaoRequired));
        // Blank counts as empty, so only a typed CPF is checked.
        check(meta.cpf, (row, cpf) -> cpf == null || cpf.isBlank() || FieldValidator.isValidCPF(cpf), "CPF inválido.");
        required(meta.justificativaNaoPossuiCpf, naoPossuiCpf);
        // Without a CPF, the CNS takes its place when identification is required.
        required(meta.cns, naoPossuiCpf.and(identificacaoRequired));
        check(meta.cns, (row, cns) -> cns == null || cns.isBlank() || FieldValidator.isValidCNS(cns), "CNS inválido.");
        required(meta.dataNascimento);
        // The birth date is compared with the instant of each check, and a value equal to now
        // passes.
        check(meta.dataNascimento, (row, data) -> data == null || !data.after(new Date()),
                "A data de nascimento não pode ser posterior à data atual.");
        required(meta.sexo);
    }

    /**
     * The identification is required as the row says (the panel copies the flag into each row).
     */
    public static ParticipanteRowItemValidator newInstance() {
        return newInstance(false);
    }

    /**
     * The identification is required as the row says or, when identificacaoRequired, always.
     */
    public static ParticipanteRowItemValidator newInstance(final boolean identificacaoRequired) {
        // A null row flag counts as false, so only the argument can force identification.
        return new ParticipanteRowItemValidator(row -> identificacaoRequired || Boolean.TRUE.equals(row.getIdentificacaoRequired()));
    }
}
