/*
 * Checks which fields CadastroDomiciliarFormValidator reports for a household registration. Each
 * test builds a form, flattens the errors into messages keyed by dotted field path, and compares
 * exact key sets or single messages. The property category flag (domicílio, comercial,
 * instituição) and the termo de recusa decide which address, moradia and institution fields are
 * required. Other tests cover the technical responsible's CNS, the resident count against family
 * members, and each family row through FamiliaRowFormValidator. Where whole key sets are compared,
 * semCabecalho drops header errors under dadosGerais, since these forms carry no header.
 */
package br.gov.bradebex.esus.cds.common.api.user.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.CadastroDomiciliarForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FamiliaRowForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.ResideDesdeDto;
import br.gov.bradebex.esus.cds.common.api.user.validator.cadastrodomiciliarform.CadastroDomiciliarFormValidator;
import br.gov.bradebex.esus.cds.common.api.user.validator.familiarowform.FamiliaRowFormValidator;

import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class CadastroDomiciliarFormValidatorTest {

    /**
     * The message the validators give for an empty required field; the tests compare it literally,
     * so any change to the validator's wording fails them.
     */
    private static final String OBRIGATORIO = "Campo obrigatório.";

    @Test
    void aDomicilioNeedsItsTipoItsAddressAndItsSituacaoAndLocalizacao() {
        CadastroDomiciliarForm form = new CadastroDomiciliarForm();
        form.setIsImovelTipoDomicilio(true);

        // A domicílio with nothing but its category yields one required error per address field,
        // plus tipo de imóvel, posse da terra and localização.
        Map<String, String> erros = mensagens(form);
        assertEquals(Set.of("domicilioForm.tipoDeImovel", "domicilioForm.enderecoForm.cep", "domicilioForm.enderecoForm.ufDto",
                "domicilioForm.enderecoForm.municipio", "domicilioForm.enderecoForm.bairroString",
                "domicilioForm.enderecoForm.tipoLogradouroSelectDto", "domicilioForm.enderecoForm.logradouro",
                "domicilioForm.enderecoForm.numero", "condicaoMoradiaForm.situacaoMoradiaPosseTerra", "condicaoMoradiaForm.localizacao"),
                semCabecalho(erros).keySet());
        // The failure message prints the full map, header errors included, so it shows which
        // message differed.
        assertTrue(semCabecalho(erros).values().stream().allMatch(OBRIGATORIO::equals), erros.toString());

        // Marking sem número drops the number requirement and the termo de recusa drops
        // localização; only these two keys are checked as absent, not the whole set.
        form.getDomicilioForm().getEnderecoForm().setSemNumero(true);
        form.setStatusTermoRecusaCadastroDomiciliarAtencaoBasica(true);
        Set<String> campos = semCabecalho(mensagens(form)).keySet();
        assertTrue(!campos.contains("domicilioForm.enderecoForm.numero") && !campos.contains("condicaoMoradiaForm.localizacao"), campos.toString());
    }

    @Test
    void theCategoryAndTheTermoDeRecusaDecideWhatIsRequired() {
        CadastroDomiciliarForm comercial = new CadastroDomiciliarForm();
        comercial.setIsImovelTipoComercial(true);
        // A commercial property needs only its tipo de imóvel here: no address or moradia field is
        // reported.
        assertEquals(Set.of("domicilioForm.tipoDeImovel"), semCabecalho(mensagens(comercial)).keySet());

        CadastroDomiciliarForm instituicao = new CadastroDomiciliarForm();
        instituicao.setIsImovelTipoInstituicao(true);
        // An institution also needs localização and the name of its technical responsible.
        assertEquals(Set.of("domicilioForm.tipoDeImovel", "condicaoMoradiaForm.localizacao", "instituicaoPermanenciaForm.nomeResponsavelTecnico"),
                semCabecalho(mensagens(instituicao)).keySet());

        // The same form object is reused, so only the termo de recusa flag differs from the
        // previous check; with it the institution falls back to tipo de imóvel alone.
        instituicao.setStatusTermoRecusaCadastroDomiciliarAtencaoBasica(true);
        assertEquals(Set.of("domicilioForm.tipoDeImovel"), semCabecalho(mensagens(instituicao)).keySet());
    }

    @Test
    void theCnsOfTheResponsavelTecnicoIsValidAndNotTheProfissionalsAndTheMoradoresCoverTheFamilies() {
        CadastroDomiciliarForm form = new CadastroDomiciliarForm();
        form.setIsImovelTipoComercial(true);
        // The test expects this CNS to be rejected as invalid, and the check runs even on a
        // commercial property.
        form.getInstituicaoPermanenciaForm().setCnsResponsavelTecnico("271276842680011");
        assertEquals("CNS inválido.", mensagens(form).get("instituicaoPermanenciaForm.cnsResponsavelTecnico"));
        // The professional's CpfCns and the responsável técnico's CNS get the same number, one
        // that passes the validity check, so the message switches from invalid CNS to the ban on
        // reusing the professional's CNS.
        form.getDadosGerais().setCpfCns(new CpfCnsValue("271276842680018", null));
        form.getInstituicaoPermanenciaForm().setCnsResponsavelTecnico("271276842680018");
        assertEquals("O CNS do responsável técnico não pode ser o do profissional.", mensagens(form).get("instituicaoPermanenciaForm.cnsResponsavelTecnico"));

        // With four residents, families of 3 and 5 where the 5 has stMudanca set give no error, so
        // only the 3 counts (3 ≤ 4). Adding a family of 2 makes 3 + 2 = 5 > 4, which raises the
        // error.
        form.getCondicaoMoradiaForm().setNuMoradores("4");
        form.getFamiliaForms().add(familia(3, false));
        form.getFamiliaForms().add(familia(5, true));
        assertTrue(!mensagens(form).containsKey("condicaoMoradiaForm.nuMoradores"));
        form.getFamiliaForms().add(familia(2, false));
        assertEquals("O número de moradores não pode ser menor que o de membros das famílias.", mensagens(form).get("condicaoMoradiaForm.nuMoradores"));
    }

    @Test
    void aFamilyNeedsAValidResponsavelAPastBirthAndAValidResideDesde() {
        // An empty family row reports only the missing responsável; the member count and the other
        // fields are not required.
        assertEquals(Map.of("cpfCnsResponsavel", OBRIGATORIO), mensagens(new FamiliaRowForm()));

        FamiliaRowForm familia = familia(3, false);
        // Three faults at once, each on its own key: a responsável CpfCns the validator rejects, a
        // birth date of tomorrow, and month 13, which is out of range.
        familia.setCpfCnsResponsavel(new CpfCnsValue("271276842680011", null));
        familia.setDataNascimentoResponsavel(DateUtils.addDays(new Date(), 1));
        familia.setResideDesde(resideDesde(13, 2015));
        assertEquals(Map.of("cpfCnsResponsavel", "CPF / CNS inválido.", "dataNascimentoResponsavel",
                "A data de nascimento não pode ser posterior à data atual.", "resideDesde", "Informe mês e ano válidos."), mensagens(familia));

        familia = familia(3, false);
        // A valid month in a far-future year fails the rule against a date after the current
        // month, not the range rule. Month 5 of 2015 then clears every error.
        familia.setResideDesde(resideDesde(1, 2999));
        assertEquals(Map.of("resideDesde", "Reside desde não pode ser posterior ao mês atual."), mensagens(familia));
        familia.setResideDesde(resideDesde(5, 2015));
        assertTrue(mensagens(familia).isEmpty());
    }

    /**
     * Builds a family row that passes FamiliaRowFormValidator as it stands; the member count and
     * stMudanca are the inputs to the resident-count rule.
     */
    private static FamiliaRowForm familia(int membros, boolean mudouSe) {
        FamiliaRowForm familia = new FamiliaRowForm();
        familia.setCpfCnsResponsavel(new CpfCnsValue("271276842680018", null));
        familia.setNumeroMembrosFamilia(membros);
        familia.setStMudanca(mudouSe);
        return familia;
    }

    private static ResideDesdeDto resideDesde(int mes, int ano) {
        ResideDesdeDto desde = new ResideDesdeDto();
        desde.setMes(mes);
        desde.setAno(ano);
        return desde;
    }

    /**
     * The messages by the path of their field, the nested forms' errors flattened.
     */
    private static Map<String, String> mensagens(CadastroDomiciliarForm form) {
        return Erros.porCaminho(CadastroDomiciliarFormValidator.newInstance().getErrors(form));
    }

    private static Map<String, String> mensagens(FamiliaRowForm familia) {
        return Erros.porCaminho(FamiliaRowFormValidator.newInstance().getErrors(familia));
    }

    private static Map<String, String> semCabecalho(Map<String, String> erros) {
        // A TreeMap copy leaves the map passed in untouched and sorts the keys, which keeps
        // failure messages readable.
        Map<String, String> resto = new TreeMap<String, String>(erros);
        // The dadosGerais. prefix marks header keys, and these forms fill in no header.
        resto.keySet().removeIf(campo -> campo.startsWith("dadosGerais."));
        return resto;
    }
}
