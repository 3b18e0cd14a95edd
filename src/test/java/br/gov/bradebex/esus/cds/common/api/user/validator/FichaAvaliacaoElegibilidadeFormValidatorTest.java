/*
 * Checks the eligibility-assessment ficha validator. It covers the mandatory fields, the CPF/CNS
 * and birth-date rules, the destination of the conclusão, and the nested citizen form whose fields
 * switch on with flags. ficha() builds a form whose own fields pass. mensagens turns the
 * validator's result into messages keyed by field path through Erros.porCaminho and drops
 * headerForm. Nested citizen errors therefore appear under dotted keys such as
 * avaliacaoelegibilidadeCidadaoForm.enderecoForm.cep, and the expected maps are gathered by
 * looping over field names.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeCidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaavaliacaoelegibilidadeform.FichaAvaliacaoElegibilidadeFormValidator;
import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarOrigemDbEnum;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class FichaAvaliacaoElegibilidadeFormValidatorTest {

    private static final String OBRIGATORIO = "Campo obrigatório.";

    @Test
    void aFichaNeedsItsRequiredFieldsAndValidDocuments() {
        Map<String, String> esperadas = new TreeMap<String, String>();
        // An empty form misses these seven fields, and the citizen sub-form contributes no key.
        for (String campo : new String[] { "turno", "cpf", "dataNascimento", "sexo", "atencaoDomiciliarOrigemDbEnum", "cidPrincipal",
                "atencaoDomiciliarModalidade" }) {
            esperadas.put(campo, OBRIGATORIO);
        }
        assertEquals(esperadas, mensagens(new FichaAvaliacaoElegibilidadeForm()));

        FichaAvaliacaoElegibilidadeForm form = ficha();
        // '12345678900' fails the CPF check and a birth date one day ahead is refused, each under
        // its own key.
        form.setCpf("12345678900");
        form.setDataNascimento(DateUtils.addDays(new Date(), 1));
        assertEquals(Map.of("cpf", "CPF inválido.", "dataNascimento", "A data de nascimento não pode ser posterior à data atual."),
                mensagens(form));

        form = ficha();
        // Clearing the CPF and marking naoPossuiCpf requires both a justification and a CNS. A CNS
        // that then fails its check changes only the cns message.
        form.setCpf(null);
        form.setNaoPossuiCpf(true);
        assertEquals(Map.of("justificativaNaoPossuiCpf", OBRIGATORIO, "cns", OBRIGATORIO), mensagens(form));
        form.setCns("700000000000004");
        assertEquals("CNS inválido.", mensagens(form).get("cns"));
    }

    @Test
    void theConclusaoAsksForTheDestinationTheViewEnabled() {
        FichaAvaliacaoElegibilidadeForm form = ficha();
        // The view's flag picks the branch of the conclusão: true asks for the eligible type and
        // false for the ineligibility reasons. Each branch reports only its own field.
        form.setValidadeTipoElegibilidade(true);
        assertEquals(Map.of("tipoElegivelDbEnum", OBRIGATORIO), mensagens(form));

        form.setValidadeTipoElegibilidade(false);
        assertEquals(Map.of("tipoMotivoInegibilidadeDbEnums", OBRIGATORIO), mensagens(form));
    }

    @Test
    void theCidadaoDataAreRequiredOnlyForAnAdmissaoPropriaAndAnEstrangeiroNeedsNoPhone() {
        FichaAvaliacaoElegibilidadeForm form = ficha();
        FichaAvaliacaoElegibilidadeCidadaoForm cidadao = form.getAvaliacaoelegibilidadeCidadaoForm();
        // An invalid cuidador document is reported under its dotted path even with no Required
        // flag set. It is reset afterwards so the next assertions see only the flagged fields.
        cidadao.setCpfCnsCuidador(new CpfCnsValue(null, "12345678900"));
        assertEquals(Map.of("avaliacaoelegibilidadeCidadaoForm.cpfCnsCuidador", "CPF / CNS inválido."), mensagens(form));
        cidadao.setCpfCnsCuidador(null);

        // usuarioEnderecoRequired switches on the citizen's identification, contact and address
        // fields at once, fourteen keys in all.
        cidadao.setUsuarioEnderecoRequired(true);
        Map<String, String> esperadas = new TreeMap<String, String>();
        for (String campo : new String[] { "nomeCompleto", "nomeMae", "nomePaiCidadao", "racaCor", "nacionalidadeCidadao",
                "telefoneResidencial", "telefoneReferencia", "enderecoForm.cep", "enderecoForm.ufDto", "enderecoForm.municipio",
                "enderecoForm.bairroString", "enderecoForm.tipoLogradouroSelectDto", "enderecoForm.logradouro", "enderecoForm.numero" }) {
            esperadas.put("avaliacaoelegibilidadeCidadaoForm." + campo, OBRIGATORIO);
        }
        assertEquals(esperadas, mensagens(form));

        // Each waiver removes its own fields. Unknown mother and father drop the parent names, and
        // semNumero drops the number. ESTRANGEIRA fills nacionalidade and also drops both phone
        // fields. Name, raça/cor and the rest of the address stay required.
        cidadao.setDesconheceNomeMae(true);
        cidadao.setDesconheceNomePai(true);
        cidadao.getEnderecoForm().setSemNumero(true);
        cidadao.setNacionalidadeCidadao(NacionalidadeDbEnum.ESTRANGEIRA);
        for (String campo : new String[] { "nomeMae", "nomePaiCidadao", "nacionalidadeCidadao", "telefoneResidencial",
                "telefoneReferencia", "enderecoForm.numero" }) {
            esperadas.remove("avaliacaoelegibilidadeCidadaoForm." + campo);
        }
        assertEquals(esperadas, mensagens(form));
    }

    @Test
    void theFlagsOfTheNacionalidadeAndRacaAskForTheirFields() {
        FichaAvaliacaoElegibilidadeForm form = ficha();
        FichaAvaliacaoElegibilidadeCidadaoForm cidadao = form.getAvaliacaoelegibilidadeCidadaoForm();
        // Five flags yield six keys, with portariaNaturalizacao appearing alongside the fields the
        // flags name.
        cidadao.setEtniaRequired(true);
        cidadao.setMunicipioRequired(true);
        cidadao.setPaisNascimentoRequired(true);
        cidadao.setDtNaturalizacaoRequired(true);
        cidadao.setDtEntradaBrasilRequired(true);
        Map<String, String> esperadas = new TreeMap<String, String>();
        for (String campo : new String[] { "etnia", "municipioNascimento", "paisSelectDto", "portariaNaturalizacao", "dtNaturalizacao",
                "dtEntradaBrasil" }) {
            esperadas.put("avaliacaoelegibilidadeCidadaoForm." + campo, OBRIGATORIO);
        }
        assertEquals(esperadas, mensagens(form));

        // Once filled, a future entry date is refused with the generic date message rather than
        // the birth-date one.
        cidadao.setDtEntradaBrasil(DateUtils.addDays(new Date(), 1));
        assertEquals("A data não pode ser posterior à data atual.", mensagens(form).get("avaliacaoelegibilidadeCidadaoForm.dtEntradaBrasil"));
    }

    /**
     * A ficha whose own fields are valid, before the view flags the destination of its conclusão.
     */
    private static FichaAvaliacaoElegibilidadeForm ficha() {
        FichaAvaliacaoElegibilidadeForm form = new FichaAvaliacaoElegibilidadeForm();
        // '52998224725' passes the CPF check and a birth date 80 years back keeps the date rules
        // quiet. An empty CidSelectDto is enough for cidPrincipal.
        form.setTurno(CdsTurnoDbEnum.values()[0]);
        form.setCpf("52998224725");
        form.setDataNascimento(DateUtils.addYears(new Date(), -80));
        form.setSexo(Sexo.MASCULINO);
        form.setAtencaoDomiciliarOrigemDbEnum(AtencaoDomiciliarOrigemDbEnum.ATENCAO_BASICA);
        form.setCidPrincipal(new CidSelectDto());
        form.setAtencaoDomiciliarModalidade(AtencaoDomiciliarModalidadeDbEnum.AD1);
        return form;
    }

    /**
     * The messages by the path of their field, the header's left out (it has its own validator).
     */
    private static Map<String, String> mensagens(FichaAvaliacaoElegibilidadeForm form) {
        // Unlike the other test classes' helpers, this one flattens nested sub-form errors by
        // path, which the dotted keys in the assertions rely on.
        Map<String, String> mensagens = Erros.porCaminho(FichaAvaliacaoElegibilidadeFormValidator.newInstance().getErrors(form));
        mensagens.remove("headerForm");
        return mensagens;
    }
}
