/*
 * Validator of the ficha de cadastro individual: the header; unless the citizen refused the
 * cadastro (termo de recusa), the fields the screen marks required in identificação,
 * sociodemográficas and situação de rua; the fields each answer or nationality makes required
 * (flags the widgets keep in the form); the limits of the inputs and the dates that can't be
 * in the future.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.cadastroindividualform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.CadastroIndividualForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.IdentificacaoUsuarioCidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.InformacoesSocioDemograficasForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MCadastroIndividualForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MCondicoesDeSaudeForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MEmSituacaoDeRuaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MIdentificacaoUsuarioCidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MInformacoesSocioDemograficasForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MInformacoesSocioEconomicasForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.MSaidaCidadaoCadastroForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.common.validation.exception.CoreValueRequiredException;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;

import java.util.Date;
import java.util.Map;

/**
 * The private constructor registers every field rule once, so each instance from newInstance
 * carries the whole rule set. A rule's optional condition reads the whole form when it runs.
 * validateForm holds the one rule written by hand instead of per field.
 */
public class CadastroIndividualFormValidator extends FormValidator<CadastroIndividualForm> {

    private CadastroIndividualFormValidator() {
        // meta describes the form's fields statically. Each MetaField taken from it names the
        // field a rule reads, and its alias is the key an error goes under.
        MCadastroIndividualForm meta = MCadastroIndividualForm.meta;
        required(meta.dadosGerais());
        // The header must first be present. Its fields are then checked by the header's own
        // validator, nested under dadosGerais.
        validateNested(meta.dadosGerais(), UnicaLotacaoHeaderFormValidator.newInstance());

        MIdentificacaoUsuarioCidadaoForm cidadao = meta.identificacaoUsuarioCidadao();
        // Required only while semRecusa holds. The cpfCns rule on the next line has no condition,
        // so it also runs on a CPF / CNS typed after a refusal.
        required(cidadao.cpfCns(), CadastroIndividualFormValidator::semRecusa);
        cpfCns(cidadao.cpfCns());
        cpfCns(cidadao.cpfCnsResponsavel());
        required(cidadao.nomeCidadao, CadastroIndividualFormValidator::semRecusa);
        tamanho(cidadao.nomeCidadao, 70);
        tamanho(cidadao.nomeSocial, 70);
        required(cidadao.dataNascimentoCidadao, CadastroIndividualFormValidator::semRecusa);
        // naoFutura lets null pass, so an empty birth date fails only through the required rule
        // above, and only without a refusal.
        naoFutura(cidadao.dataNascimentoCidadao, "A data de nascimento não pode ser posterior à data atual.");
        required(cidadao.sexoCidadao, CadastroIndividualFormValidator::semRecusa);
        required(cidadao.racaCorCidadao, CadastroIndividualFormValidator::semRecusa);
        // The refusal is not consulted here: only the flag kept in the form decides.
        // Boolean.TRUE.equals counts a null flag as false instead of throwing.
        required(cidadao.etnia(), form -> Boolean.TRUE.equals(cidadao(form).getEtniaRequired()));
        tamanho(cidadao.numeroNisPisPasep, 11);
        // Example: without a refusal and with getDesconheceNomeMae null, the mother's name is
        // required. Setting that flag to true drops the requirement, though the length limit still
        // applies.
        required(cidadao.nomeMaeCidadao, form -> semRecusa(form) && !Boolean.TRUE.equals(cidadao(form).getDesconheceNomeMae()));
        tamanho(cidadao.nomeMaeCidadao, 70);
        required(cidadao.nomePaiCidadao, form -> semRecusa(form) && !Boolean.TRUE.equals(cidadao(form).getDesconheceNomePai()));
        tamanho(cidadao.nomePaiCidadao, 70);
        required(cidadao.nacionalidadeCidadao, CadastroIndividualFormValidator::semRecusa);
        required(cidadao.paisSelectDto(), form -> Boolean.TRUE.equals(cidadao(form).getPaisNascimentoRequired()));
        // One flag marks both the naturalization date and the portaria.
        required(cidadao.dtNaturalizacao, form -> Boolean.TRUE.equals(cidadao(form).getDtNaturalizacaoRequired()));
        naoFutura(cidadao.dtNaturalizacao, "A data de naturalização não pode ser posterior à data atual.");
        // Passes when either date is missing. Date.before is strict, so a naturalization on the
        // birth date itself is accepted. A naturalization one day before birth fails.
        check(cidadao.dtNaturalizacao, (form, data) -> data == null || cidadao(form).getDataNascimentoCidadao() == null
                || !data.before(cidadao(form).getDataNascimentoCidadao()),
                "A data de naturalização não pode ser anterior à data de nascimento.");
        // Tied to the same flag as dtNaturalizacao, so the date and the portaria are required
        // together or not at all.
        required(cidadao.portariaNaturalizacao, form -> Boolean.TRUE.equals(cidadao(form).getDtNaturalizacaoRequired()));
        tamanho(cidadao.portariaNaturalizacao, 16);
        // Only a BRASILEIRA nationality without a refusal makes the locality required. A null
        // nationality leaves it optional, and the nationality rule above reports that case
        // instead.
        required(cidadao.localidadeSelectDto(), form -> semRecusa(form)
                && cidadao(form).getNacionalidadeCidadao() == NacionalidadeDbEnum.BRASILEIRA);
        required(cidadao.dtEntradaBrasil, form -> Boolean.TRUE.equals(cidadao(form).getDtEntradaBrasilRequired()));
        naoFutura(cidadao.dtEntradaBrasil, "A data de entrada no Brasil não pode ser posterior à data atual.");
        // Null is excluded so an empty nationality does not also flag the phone. Any nationality
        // other than ESTRANGEIRA requires a phone when there is no refusal.
        required(cidadao.numeroCelularCidadao, form -> semRecusa(form)
                && cidadao(form).getNacionalidadeCidadao() != null && cidadao(form).getNacionalidadeCidadao() != NacionalidadeDbEnum.ESTRANGEIRA);
        tamanho(cidadao.emailCidadao, 100);

        MInformacoesSocioDemograficasForm sociodemografico = meta.informacoesSocioDemograficasForm();
        required(sociodemografico.statusDesejaInformarOrientacaoSexual, CadastroIndividualFormValidator::semRecusa);
        // Only an explicit true answer requires the orientation; false or null leaves it optional.
        // The predicate dereferences getInformacoesSocioDemograficasForm, so that nested form must
        // not be null.
        required(sociodemografico.orientacaoSexualCidadao,
                form -> Boolean.TRUE.equals(form.getInformacoesSocioDemograficasForm().getStatusDesejaInformarOrientacaoSexual()));
        required(sociodemografico.statusDesejaInformarIdentidadeGenero, CadastroIndividualFormValidator::semRecusa);
        required(sociodemografico.identidadeGenero,
                form -> Boolean.TRUE.equals(form.getInformacoesSocioDemograficasForm().getStatusDesejaInformarIdentidadeGenero()));

        // Once either question is answered, both are required.
        MInformacoesSocioEconomicasForm socioeconomico = meta.informacoesSocioEconomicasForm();
        // Each requirement depends only on the other answer being non-null. Answering only the
        // second question makes this one required, and leaving both null passes.
        required(socioeconomico.statusAlimentosAcabaramAntesTerDinheiroComprarMais,
                form -> form.getInformacoesSocioEconomicasForm().getStatusComeuAlgunsAlimentosQueTinhaDinheiroAcabou() != null);
        required(socioeconomico.statusComeuAlgunsAlimentosQueTinhaDinheiroAcabou,
                form -> form.getInformacoesSocioEconomicasForm().getStatusAlimentosAcabaramAntesTerDinheiroComprarMais() != null);

        MSaidaCidadaoCadastroForm saida = meta.saidaCidadaoCadastroForm();
        // The death date's requirement comes solely from the flag the exit form keeps, independent
        // of the refusal.
        required(saida.dataObito, form -> Boolean.TRUE.equals(form.getSaidaCidadaoCadastroForm().getDataObitoRequired()));
        naoFutura(saida.dataObito, "A data do óbito não pode ser posterior à data atual.");

        MCondicoesDeSaudeForm saude = meta.condicoesDeSaudeForm();
        // Each disease list is required only when its status question was answered true; false or
        // null leaves the list optional.
        required(saude.doencaCardiaca, form -> Boolean.TRUE.equals(form.getCondicoesDeSaudeForm().getStatusTeveDoencaCardiaca()));
        required(saude.doencaRins, form -> Boolean.TRUE.equals(form.getCondicoesDeSaudeForm().getStatusTemTeveDoencasRins()));
        required(saude.doencaRespiratoria, form -> Boolean.TRUE.equals(form.getCondicoesDeSaudeForm().getStatusTemDoencaRespiratorio()));
        tamanho(saude.maternidadeDeReferencia, 100);
        tamanho(saude.descricaoCausaInternacaoEm12Meses, 100);
        tamanho(saude.descricaoPlantasMedicinaisUsadas, 100);
        tamanho(saude.descricaoOutraCondicao1, 100);
        tamanho(saude.descricaoOutraCondicao2, 100);
        tamanho(saude.descricaoOutraCondicao3, 100);

        MEmSituacaoDeRuaForm rua = meta.emSituacaoDeRuaForm();
        // The street-situation answer follows the refusal. The hygiene detail below depends only
        // on the access answer being true.
        required(rua.statusSituacaoRua, CadastroIndividualFormValidator::semRecusa);
        required(rua.higienePessoalSituacaoRua,
                form -> Boolean.TRUE.equals(form.getEmSituacaoDeRuaForm().getStatusTemAcessoHigienePessoalSituacaoRua()));
        tamanho(rua.outraInstituicaoQueAcompanha, 100);
        tamanho(rua.grauParentescoFamiliarFrequentado, 100);
    }

    /**
     * The traditional community goes under its own alias at the top, where the view looks for it.
     */
    @Override
    protected void validateForm(CadastroIndividualForm form, Map<String, Exception> errors) {
        InformacoesSocioDemograficasForm sociodemografico = form.getInformacoesSocioDemograficasForm();
        // The text is trimmed before the emptiness test, so a value of only spaces counts as
        // missing. The form's sociodemographic group must not be null, since it is read directly.
        if (Boolean.TRUE.equals(sociodemografico.getStatusMembroPovoComunidadeTradicional())
                && (sociodemografico.getPovoComunidadeTradicional() == null || sociodemografico.getPovoComunidadeTradicional().trim().isEmpty())) {
            // The error is keyed by the field's alias from the static meta, not by any value in
            // the form.
            addError(errors, MInformacoesSocioDemograficasForm.meta.povoComunidadeTradicional.getAlias(), new CoreValueRequiredException());
        }
    }

    /**
     * Without the termo de recusa, the groups after the identificação are filled in.
     */
    private static boolean semRecusa(CadastroIndividualForm form) {
        // A null refusal flag counts as no refusal, so a form that never set it is held to every
        // semRecusa rule.
        return !Boolean.TRUE.equals(form.getStatusTermoRecusaCadastroIndividualAtencaoBasica());
    }

    /**
     * The rule lambdas use this accessor to read the identification group as it stands when each
     * rule runs.
     */
    private static IdentificacaoUsuarioCidadaoForm cidadao(CadastroIndividualForm form) {
        return form.getIdentificacaoUsuarioCidadao();
    }

    private void tamanho(MetaField<String> key, int maximo) {
        // Null passes, leaving emptiness to required. Length is String.length, counted in UTF-16
        // chars: with a maximum of 70, a 71-char name fails and the message names 70.
        check(key, (form, texto) -> texto == null || texto.length() <= maximo, "O tamanho máximo para este campo é " + maximo);
    }

    private void naoFutura(MetaField<Date> key, String mensagem) {
        // new Date() is taken at each check, so the limit is the moment of validation. Date.after
        // is strict, so a date equal to that moment passes, and null passes.
        check(key, (form, data) -> data == null || !data.after(new Date()), mensagem);
    }

    /**
     * Each call builds a new validator and registers every rule again.
     */
    public static CadastroIndividualFormValidator newInstance() {
        return new CadastroIndividualFormValidator();
    }
}
