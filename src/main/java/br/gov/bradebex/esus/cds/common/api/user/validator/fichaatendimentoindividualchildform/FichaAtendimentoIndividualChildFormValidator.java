/*
 * Validator of one attendance of the ficha de atendimento individual: turno, data de nascimento,
 * sexo, local and tipo de atendimento, a problema / condição avaliada and a conduta are required;
 * a CPF / CNS, when typed, must be valid; the prontuário holds at most 30 letters and digits;
 * dates are not in the future and numbers keep the limits of their inputs; and the sexo rules of
 * the screen: no gestante data for a man, no condition nor CIAP2 / CID10 code of the other sex.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoindividualchildform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.MFichaAtendimentoIndividualChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.MProblemaCondicaoAvaliadaAIForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.ProblemaCondicaoAvaliadaAIForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CiapDbEnum;
import br.gov.bradebex.esus.cds.common.api.presentervalidation.CdsTransportDbValidatorHashHelper;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.common.validation.exception.CoreValueRequiredException;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class FichaAtendimentoIndividualChildFormValidator extends FormValidator<FichaAtendimentoIndividualChildForm> {

    private static final String SEXO_MASCULINO = "Não pode ser informado para o sexo masculino.";
    private static final String OUTRO_SEXO = "Não se aplica ao sexo informado.";

    /**
     * The conditions the screen disables for a man; for a woman it disables sífilis masculina.
     */
    private static final List<CiapDbEnum> CONDICOES_FEMININAS = Arrays.asList(CiapDbEnum.PRE_NATAL, CiapDbEnum.PUERPERIO,
            CiapDbEnum.CANCER_COLO_UTERO, CiapDbEnum.SIFILIS_FEMININA);

    private CdsTransportDbValidatorHashHelper cache;

    private FichaAtendimentoIndividualChildFormValidator() {
        MFichaAtendimentoIndividualChildForm meta = MFichaAtendimentoIndividualChildForm.meta;
        required(meta.turno);
        check(meta.numeroProntuario, (form, prontuario) -> prontuario == null || prontuario.matches("[\\p{L}\\d]{0,30}"),
                "Este campo deve conter apenas letras e/ou números.");
        cpfCns(meta.cpfCns());
        required(meta.dataNascimento);
        check(meta.dataNascimento, (form, data) -> data == null || !data.after(new Date()),
                "A data de nascimento não pode ser posterior à data atual.");
        required(meta.sexo);
        required(meta.localDeAtendimento());
        required(meta.tipoDeAtendimento);
        maximo(meta.perimetroCefalicoNutricional, 999.99, "999,99");
        maximo(meta.pesoAcompanhamentoNutricional, 999.999, "999,999");
        maximo(meta.alturaAcompanhamentoNutricional, 999.9, "999.9");
        check(meta.dumDaGestante, (form, dum) -> dum == null || !dum.after(new Date()), "A DUM não pode ser posterior à data atual.");
        maximo(meta.idadeGestacional, 99, "99");
        maximo(meta.gestasPrevias, 99, "99");
        maximo(meta.partos, 99, "99");
        for (MetaField<?> gestante : Arrays.<MetaField<?>>asList(meta.dumDaGestante, meta.gravidezPlanejada, meta.idadeGestacional,
                meta.gestasPrevias, meta.partos)) {
            check(gestante, (form, valor) -> valor == null || form.getSexo() != Sexo.MASCULINO, SEXO_MASCULINO);
        }
        MProblemaCondicaoAvaliadaAIForm problema = meta.problemaCondicaoAvaliada();
        check(problema.problemasCondicoesAvaliadas, (form, condicoes) -> condicoes == null
                || !(form.getSexo() == Sexo.FEMININO && condicoes.contains(CiapDbEnum.SIFILIS_MASCULINA))
                && !(form.getSexo() == Sexo.MASCULINO && !Collections.disjoint(condicoes, CONDICOES_FEMININAS)), OUTRO_SEXO);
        check(problema.codigoCiap1ProblemaCondicaoAvaliadaOutros(), (form, ciap) -> ciap == null || doSexo(form, ciap.getSexoCiap()), OUTRO_SEXO);
        check(problema.codigoCiap2ProblemaCondicaoAvaliadaOutros(), (form, ciap) -> ciap == null || doSexo(form, ciap.getSexoCiap()), OUTRO_SEXO);
        check(problema.codigoCid10ProblemaCondicaoAvaliadaOutros(), (form, cid) -> cid == null || doSexo(form, cid.getSexoCid()), OUTRO_SEXO);
        check(problema.codigoCid102ProblemaCondicaoAvaliadaOutros(), (form, cid) -> cid == null || doSexo(form, cid.getSexoCid()), OUTRO_SEXO);
        required(meta.condutas);
    }

    public static FichaAtendimentoIndividualChildFormValidator newInstance() {
        return new FichaAtendimentoIndividualChildFormValidator();
    }

    /**
     * The queries the validator repeats are kept in this cache, shared between validations.
     */
    public void setCache(final CdsTransportDbValidatorHashHelper cache) {
        this.cache = cache;
    }

    /**
     * A problema / condição avaliada is a checked group or a CIAP2 / CID10 code.
     */
    @Override
    protected void validateForm(FichaAtendimentoIndividualChildForm form, Map<String, Exception> errors) {
        ProblemaCondicaoAvaliadaAIForm problema = form.getProblemaCondicaoAvaliada();
        if (problema == null || (problema.getProblemasCondicoesAvaliadas() == null || problema.getProblemasCondicoesAvaliadas().isEmpty())
                && problema.getCodigoCiap1ProblemaCondicaoAvaliadaOutros() == null && problema.getCodigoCiap2ProblemaCondicaoAvaliadaOutros() == null
                && problema.getCodigoCid10ProblemaCondicaoAvaliadaOutros() == null && problema.getCodigoCid102ProblemaCondicaoAvaliadaOutros() == null) {
            addError(errors, MFichaAtendimentoIndividualChildForm.meta.problemaCondicaoAvaliada().getAlias(), new CoreValueRequiredException());
        }
    }

    /**
     * A code of one sex fits a citizen of that sex or of sexo indeterminado, as the screen keeps it.
     */
    private static boolean doSexo(FichaAtendimentoIndividualChildForm form, Sexo sexoCodigo) {
        return sexoCodigo == null || sexoCodigo == Sexo.AMBOS || form.getSexo() == null || form.getSexo() == Sexo.INDETERMINADO
                || form.getSexo() == sexoCodigo;
    }

    private void maximo(MetaField<? extends Number> key, double maximo, String texto) {
        check(key, (form, valor) -> valor == null || valor.doubleValue() <= maximo, "O valor máximo para este campo é " + texto);
    }
}
