/*
 * Validator of the ficha de avaliação de elegibilidade e admissão: the header (profissional, CBO,
 * CNES and data); turno, data de nascimento (not in the future), sexo, procedência, CID10
 * principal and conclusão; a valid CPF, or without it ("não possui CPF") the justificativa and a
 * valid CNS; the destination the conclusão enables (the elegível one or the inelegível reasons);
 * and, once an elegível "admissão própria EMAD" makes the cidadão data required, the fields the
 * cidadão panel marks: names, raça / cor (etnia for indígenas), nacionalidade and what it asks
 * for, the endereço and, but for an estrangeiro, a phone.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.fichaavaliacaoelegibilidadeform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeCidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.MFichaAvaliacaoElegibilidadeCidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.MFichaAvaliacaoElegibilidadeForm;
import br.gov.bradebex.esus.cds.common.api.presentervalidation.CdsTransportDbValidatorHashHelper;
import br.gov.bradebex.esus.cds.common.api.user.validator.variaslotacoesheaderform.VariasLotacoesHeaderFormValidator;
import br.gov.bradebex.esus.endereco.MEnderecoForm;
import br.gov.braretro.common.validation.FieldValidator;
import br.gov.braretro.common.validation.FormValidator;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;

import com.lantanor.util.StringUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.function.Predicate;

public class FichaAvaliacaoElegibilidadeFormValidator extends FormValidator<FichaAvaliacaoElegibilidadeForm> {

    private static final String DATA_FUTURA = "A data não pode ser posterior à data atual.";

    private CdsTransportDbValidatorHashHelper cache;

    private FichaAvaliacaoElegibilidadeFormValidator() {
        MFichaAvaliacaoElegibilidadeForm meta = MFichaAvaliacaoElegibilidadeForm.meta;
        required(meta.headerForm());
        validateNested(meta.headerForm(), VariasLotacoesHeaderFormValidator.newInstance());
        required(meta.turno);
        required(meta.cpf, form -> !Boolean.TRUE.equals(form.getNaoPossuiCpf()));
        check(meta.cpf, (form, cpf) -> StringUtils.isBlank(cpf) || FieldValidator.isValidCPF(cpf), "CPF inválido.");
        required(meta.justificativaNaoPossuiCpf, form -> Boolean.TRUE.equals(form.getNaoPossuiCpf()));
        required(meta.cns, form -> Boolean.TRUE.equals(form.getNaoPossuiCpf()));
        check(meta.cns, (form, cns) -> StringUtils.isBlank(cns) || FieldValidator.isValidCNS(cns), "CNS inválido.");
        required(meta.dataNascimento);
        check(meta.dataNascimento, (form, data) -> naoFutura(data), "A data de nascimento não pode ser posterior à data atual.");
        required(meta.sexo);
        required(meta.atencaoDomiciliarOrigemDbEnum);
        required(meta.cidPrincipal());
        required(meta.atencaoDomiciliarModalidade);
        // validadeTipoElegibilidade is what the view enabled: true the Elegível group, false the
        // Inelegível one.
        required(meta.tipoElegivelDbEnum, form -> Boolean.TRUE.equals(form.getValidadeTipoElegibilidade()));
        required(meta.tipoMotivoInegibilidadeDbEnums, form -> Boolean.FALSE.equals(form.getValidadeTipoElegibilidade()));

        MFichaAvaliacaoElegibilidadeCidadaoForm cidadao = meta.avaliacaoelegibilidadeCidadaoForm();
        // The panel's own flags are already false while the cidadão data are not required.
        Predicate<FichaAvaliacaoElegibilidadeForm> obrigatorio = form -> Boolean.TRUE.equals(cidadao(form).getUsuarioEnderecoRequired());
        required(cidadao.nomeCompleto, obrigatorio);
        required(cidadao.nomeMae, obrigatorio.and(form -> !Boolean.TRUE.equals(cidadao(form).getDesconheceNomeMae())));
        required(cidadao.nomePaiCidadao, obrigatorio.and(form -> !Boolean.TRUE.equals(cidadao(form).getDesconheceNomePai())));
        required(cidadao.racaCor, obrigatorio);
        required(cidadao.etnia(), form -> Boolean.TRUE.equals(cidadao(form).getEtniaRequired()));
        required(cidadao.nacionalidadeCidadao, obrigatorio);
        required(cidadao.portariaNaturalizacao, form -> Boolean.TRUE.equals(cidadao(form).getDtNaturalizacaoRequired()));
        required(cidadao.dtNaturalizacao, form -> Boolean.TRUE.equals(cidadao(form).getDtNaturalizacaoRequired()));
        check(cidadao.dtNaturalizacao, (form, data) -> naoFutura(data), DATA_FUTURA);
        required(cidadao.paisSelectDto(), form -> Boolean.TRUE.equals(cidadao(form).getPaisNascimentoRequired()));
        required(cidadao.dtEntradaBrasil, form -> Boolean.TRUE.equals(cidadao(form).getDtEntradaBrasilRequired()));
        check(cidadao.dtEntradaBrasil, (form, data) -> naoFutura(data), DATA_FUTURA);
        required(cidadao.municipioNascimento(), form -> Boolean.TRUE.equals(cidadao(form).getMunicipioRequired()));

        MEnderecoForm endereco = cidadao.enderecoForm();
        for (MetaField<?> campo : Arrays.asList(endereco.cep, endereco.ufDto(), endereco.municipio(), endereco.bairroString,
                endereco.tipoLogradouroSelectDto(), endereco.logradouro)) {
            required(campo, obrigatorio);
        }
        required(endereco.numero, obrigatorio.and(form -> !Boolean.TRUE.equals(cidadao(form).getEnderecoForm().getSemNumero())));

        // "Telefones para contato" asks for one of the two phones, but not of an estrangeiro.
        Predicate<FichaAvaliacaoElegibilidadeForm> semTelefone = obrigatorio.and(form -> !NacionalidadeDbEnum.ESTRANGEIRA
                .equals(cidadao(form).getNacionalidadeCidadao())
                && StringUtils.isBlank(cidadao(form).getTelefoneResidencial()) && StringUtils.isBlank(cidadao(form).getTelefoneReferencia()));
        required(cidadao.telefoneResidencial, semTelefone);
        required(cidadao.telefoneReferencia, semTelefone);

        cpfCns(cidadao.cpfCnsCuidador());
    }

    private static FichaAvaliacaoElegibilidadeCidadaoForm cidadao(FichaAvaliacaoElegibilidadeForm form) {
        return form.getAvaliacaoelegibilidadeCidadaoForm();
    }

    private static boolean naoFutura(Date data) {
        return data == null || !data.after(new Date());
    }

    public static FichaAvaliacaoElegibilidadeFormValidator newInstance() {
        return new FichaAvaliacaoElegibilidadeFormValidator();
    }

    /**
     * The queries the validator repeats are kept in this cache, shared between validations.
     */
    public void setCache(final CdsTransportDbValidatorHashHelper cache) {
        this.cache = cache;
    }
}
