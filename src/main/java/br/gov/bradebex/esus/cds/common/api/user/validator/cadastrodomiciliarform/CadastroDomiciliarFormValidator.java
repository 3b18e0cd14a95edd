/*
 * Validator of the ficha de cadastro domiciliar e territorial: the header (profissional, CBO, CNES
 * and data) and the tipo de imóvel; the address of a domicílio (or of an imóvel of no category
 * yet); the situação de moradia and localização of a domicílio, and the localização of an
 * institution, unless the termo de recusa is signed; the name of the responsável técnico of an
 * institution, and his CNS, when typed, valid and not the profissional's; and no fewer moradores
 * than the members of the families that live there.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator.cadastrodomiciliarform;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.CadastroDomiciliarForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FamiliaRowForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MCadastroDomiciliarForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MCondicaoMoradiaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MInstituicaoPermanenciaForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.bradebex.esus.endereco.MEnderecoForm;
import br.gov.braretro.common.validation.FieldValidator;
import br.gov.braretro.common.validation.FormValidator;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;

import java.util.Map;
import java.util.function.Predicate;

public class CadastroDomiciliarFormValidator extends FormValidator<CadastroDomiciliarForm> {

    private CadastroDomiciliarFormValidator() {
        required(MCadastroDomiciliarForm.meta.dadosGerais());
        validateNested(MCadastroDomiciliarForm.meta.dadosGerais(), UnicaLotacaoHeaderFormValidator.newInstance());
        MCadastroDomiciliarForm meta = MCadastroDomiciliarForm.meta;
        required(meta.domicilioForm().tipoDeImovel());

        // The view marks the address required for a domicílio, and for an imóvel of no category.
        Predicate<CadastroDomiciliarForm> enderecoCompleto = form -> !comercial(form) && !institucional(form);
        MEnderecoForm endereco = meta.domicilioForm().enderecoForm();
        required(endereco.cep, enderecoCompleto);
        required(endereco.ufDto(), enderecoCompleto);
        required(endereco.municipio(), enderecoCompleto);
        required(endereco.bairroString, enderecoCompleto);
        required(endereco.tipoLogradouroSelectDto(), enderecoCompleto);
        required(endereco.logradouro, enderecoCompleto);
        // A null or false semNumero still needs a número. The getter chain runs only after
        // enderecoCompleto holds.
        required(endereco.numero, enderecoCompleto.and(form -> !Boolean.TRUE.equals(form.getDomicilioForm().getEnderecoForm().getSemNumero())));

        MCondicaoMoradiaForm condicaoMoradia = meta.condicaoMoradiaForm();
        // Only for a domicílio: skipped on recusa and for comercial or institucional imóveis.
        required(condicaoMoradia.situacaoMoradiaPosseTerra, form -> !recusa(form) && !comercial(form) && !institucional(form));
        // Unlike situação de moradia, localização is also required for an institution.
        required(condicaoMoradia.localizacao, form -> !recusa(form) && !comercial(form));

        MInstituicaoPermanenciaForm instituicao = meta.instituicaoPermanenciaForm();
        required(instituicao.nomeResponsavelTecnico, form -> !recusa(form) && institucional(form));
        // A null or empty CNS passes; only a typed value is checked.
        check(instituicao.cnsResponsavelTecnico, (form, cns) -> cns == null || cns.isEmpty() || FieldValidator.isValidCNS(cns), "CNS inválido.");
        // Passes when either side is missing. Otherwise the CNS must differ, by exact string, from
        // the value of the profissional's CPF/CNS.
        check(instituicao.cnsResponsavelTecnico, (form, cns) -> cns == null || form.getDadosGerais() == null || form.getDadosGerais().getCpfCns() == null
                || !cns.equals(form.getDadosGerais().getCpfCns().getValue()), "O CNS do responsável técnico não pode ser o do profissional.");
    }

    /**
     * Changing the families clears the mark on the number of moradores: it can't be less than
     * the members of the families that have not moved out.
     */
    @Override
    protected void validateForm(CadastroDomiciliarForm form, Map<String, Exception> errors) {
        String nuMoradores = form.getCondicaoMoradiaForm() == null ? null : form.getCondicaoMoradiaForm().getNuMoradores();
        // No check while the count is missing or not all digits; \\d+ also rejects the empty
        // string.
        if (nuMoradores == null || !nuMoradores.matches("\\d+")) {
            return;
        }
        int membros = 0;
        // Families marked as moved out, and rows with no member count, add nothing. Example: rows
        // of 3, 2 and a moved-out 4 give 5, so "4" moradores fails and "5" passes.
        for (FamiliaRowForm familia : form.getFamiliaForms()) {
            if (!Boolean.TRUE.equals(familia.getStMudanca()) && familia.getNumeroMembrosFamilia() != null) {
                membros += familia.getNumeroMembrosFamilia();
            }
        }
        // Equal counts pass; only fewer moradores than membros is an error.
        if (Integer.parseInt(nuMoradores) < membros) {
            addError(errors, MCadastroDomiciliarForm.meta.condicaoMoradiaForm().nuMoradores.getAlias(),
                    new T10Exception("O número de moradores não pode ser menor que o de membros das famílias."));
        }
    }

    /**
     * Null counts as not signed. comercial and institucional also read null as false.
     */
    private static boolean recusa(CadastroDomiciliarForm form) {
        return Boolean.TRUE.equals(form.getStatusTermoRecusaCadastroDomiciliarAtencaoBasica());
    }

    private static boolean comercial(CadastroDomiciliarForm form) {
        return Boolean.TRUE.equals(form.getIsImovelTipoComercial());
    }

    private static boolean institucional(CadastroDomiciliarForm form) {
        return Boolean.TRUE.equals(form.getIsImovelTipoInstituicao());
    }

    /**
     * The constructor is private, so each call builds and registers the rules anew.
     */
    public static CadastroDomiciliarFormValidator newInstance() {
        return new CadastroDomiciliarFormValidator();
    }
}
