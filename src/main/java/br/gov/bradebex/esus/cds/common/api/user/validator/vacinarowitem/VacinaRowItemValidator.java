/*
 * Validator of one vaccination of a citizen, following the chains of the screen: imunobiológico,
 * grupo de atendimento, lote, fabricante, via de administração and pesquisa clínica are required;
 * the estratégia once there is an imunobiológico, the dose once there is an estratégia, the local
 * de aplicação once there is a via, the comunicante de hanseníase answer for BCG, the prescriber's
 * CBO and the CID for the especial estratégia, and the three Anvisa fields (at most 10 letters and
 * digits each) for a pesquisa clínica. The lote holds at most 30 characters.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.vacinarowitem;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.MVacinaRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.VacinaRowItem;
import br.gov.braretro.common.validation.FormValidator;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.pec.backend.module.vacinacao.VacinacaoConstants;
import br.ufsc.bridge.pec.model.enums.EstrategiaVacinacaoDbEnum;

import java.util.function.Predicate;

public class VacinaRowItemValidator extends FormValidator<VacinaRowItem> {

    private VacinaRowItemValidator() {
        MVacinaRowItem meta = MVacinaRowItem.meta;
        required(meta.imunobiologico());
        // Without an imunobiológico the estratégia is optional, so the dose is optional too.
        required(meta.estrategiaVacinacao, item -> item.getImunobiologico() != null);
        required(meta.grupoAtendimento());
        // The dose needs both links of the chain. Clearing either one drops the dose requirement.
        required(meta.dose(), item -> item.getImunobiologico() != null && item.getEstrategiaVacinacao() != null);
        required(meta.lote);
        // A null lote passes here and is reported by required instead. Its length counts UTF-16
        // chars, so 31 chars fail.
        check(meta.lote, (item, lote) -> lote == null || lote.length() <= 30, "Este campo deve conter no máximo 30 caracteres.");
        required(meta.fabricante());
        // A null imunobiológico skips the BCG test, and equals on BCG_ID tolerates a null id.
        required(meta.comunicanteHanseniase,
                item -> item.getImunobiologico() != null && VacinacaoConstants.BCG_ID.equals(item.getImunobiologico().getId()));
        required(meta.viaAdministracao());
        required(meta.localAplicacao(), item -> item.getViaAdministracao() != null);
        // A null estratégia is not especial, so the prescriber's CBO and CID stay optional.
        Predicate<VacinaRowItem> especial = item -> item.getEstrategiaVacinacao() == EstrategiaVacinacaoDbEnum.ESPECIAL;
        required(meta.cboPrescritor(), especial);
        required(meta.cid10MotivoIndicacao(), especial);
        // The answer must be given. Only TRUE makes the three Anvisa fields required.
        required(meta.isPesquisaClinica);
        anvisa(meta.anvisaProtocoloEstudo);
        anvisa(meta.anvisaProtocoloVersao);
        anvisa(meta.anvisaNumeroRegistro);
    }

    /**
     * An Anvisa field: required in a pesquisa clínica, at most 10 letters and digits.
     */
    private void anvisa(MetaField<String> campo) {
        required(campo, item -> Boolean.TRUE.equals(item.getIsPesquisaClinica()));
        // The empty string passes, and \p{L} admits accented letters. "ABC123" passes, while
        // "ABC-123" and any 11 chars fail, both with the same message.
        check(campo, (item, valor) -> valor == null || valor.matches("[\\p{L}\\d]{0,10}"),
                "Este campo deve conter apenas letras e/ou números.");
    }

    public static VacinaRowItemValidator newInstance() {
        return new VacinaRowItemValidator();
    }
}
