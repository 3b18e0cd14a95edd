/*
 * Runs the cadastro individual screens through a ConsoleHost. Each test opens a new ficha from the
 * menu, sets fields by label or by widget id, and clicks buttons by label. It then asserts on the
 * text that show() returns, where a ☼ after a label marks a required field and a trailing
 * [disabled] marks a field that is switched off. Tests that save a cadastro use their own birth
 * date, so filtering the listing on that date with listagemDo leaves only their rows. preencher
 * fills a cadastro that can be saved. It relies on opcao to find the ids of options whose labels
 * repeat on the screen.
 */
package br.gov.bradebex.esus.cds;

import static br.gov.bradebex.esus.cds.Telas.dia;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.braretro.business.api.injection.ServiceInjector;
import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.CadastroDomiciliarForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FamiliaRowForm;
import br.gov.bradebex.esus.cds.services.api.CadastroDomiciliarService;

import com.lantanor.host.ConsoleHost;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The jobs of the cadastro individual, from the menu, as a user does them. The services keep the
 * cadastros of every test, and the listing opens filtered by a birth date: each test's citizens
 * have a birth date and a CNS of their own.
 */
class FichaCadastroIndividualTest {

    /**
     * The image clicked on the home screen to open this ficha; novaFicha passes it to
     * Telas.novaFicha.
     */
    private static final String MENU = "images/principal/cadastro_individual.png";
    /**
     * The checkbox label of the termo de recusa, set to "true" to tick it.
     */
    private static final String TERMO = "Usuário recusou o cadastro por meio do Termo de Recusa do Cadastro";

    @Test
    void aNewFichaHasItsHeaderFilledFromTheSignedInUser() throws Exception {
        String tela = novaFicha().show();

        // The header comes filled before any field is set. The citizen's CPF/CNS, Sexo and
        // Nacionalidade carry ☼, so they start out required.
        assertTrue(tela.contains("\"CNS do profissional ☼\" = 226018159080006") && tela.contains("\"CBO\" = 223565")
                && tela.contains("\"CNES\" = 2691841") && tela.contains("\"INE\" = 0000123456"), tela);
        assertTrue(tela.contains("\"CPF / CNS do cidadão ☼\"") && tela.contains("\"Sexo ☼\"") && tela.contains("PeLabel \"Nacionalidade ☼\""), tela);
    }

    @Test
    void savedFichasShowTheirRowsOnTheListingAndItsFiltersShowOrHideThem() throws Exception {
        ConsoleHost host = novaFicha();
        // Both citizens share one birth date, so a single filter on it lists both, while their CNS
        // values differ.
        preencher(host, "700000000000021", "ANA SOUZA", "01/01/1971");
        host.click("Salvar");
        // After Salvar the host is back on the listing, where Adicionar opens another empty ficha.
        host.click("Adicionar");
        preencher(host, "700000000000048", "BRUNO LIMA", "01/01/1971");
        host.click("Salvar");

        String tela = listagemDo(host, "01/01/1971");
        // The listing groups the CNS as 3-4-4-4, so "700000000000021" shows as "700 0000 0000
        // 0021", and it also shows the mother's name that preencher typed.
        assertTrue(tela.contains("(2 registros)") && tela.contains("\"ANA SOUZA\"") && tela.contains("\"700 0000 0000 0021\"")
                && tela.contains("\"MÃE DE ANA SOUZA\""), tela);
        // "BRUNO" is only part of a name, yet it matches BRUNO LIMA and drops ANA SOUZA.
        host.set("Nome do cidadão", "BRUNO");
        tela = host.show();
        assertTrue(tela.contains("(1 registro)") && tela.contains("\"BRUNO LIMA\""), tela);
        host.set("Nome do cidadão", "CARLA");
        assertTrue(host.show().contains("\"Nenhum registro encontrado\""));
    }

    @Test
    void requiredFieldsLeftEmptyAreMarkedAndNothingIsSaved() throws Exception {
        ConsoleHost host = novaFicha();
        // Only the date is filled, so the errors come from the fields left empty. Ticking Óbito
        // makes "Data do óbito" required.
        host.set("Data ☼", dia(0));
        host.set("Óbito", "true");
        // Telas.salvarRecusado is given the detail URL, and the text it returns is checked for
        // each field's error.
        String tela = Telas.salvarRecusado(host, "/cds/user/cadastroIndividual/detail");
        assertTrue(tela.contains("\"Nome completo ☼\" =  ! Campo obrigatório.") && tela.contains("\"Data de nascimento ☼\" =  ! Campo obrigatório.")
                && tela.contains("\"Data do óbito ☼\" =  ! Campo obrigatório.") && tela.contains("SimNaoGroupInput ! Campo obrigatório."), tela);
    }

    @Test
    void aSavedFichaOpensReadOnlyAndItsEditIsSaved() throws Exception {
        ConsoleHost host = novaFicha();
        preencher(host, "700000000000056", "CARLOS NUNES", "02/01/1971");
        host.click("Salvar");
        // The result is not needed; the filter leaves CARLOS NUNES as the row that Visualizar and
        // Editar act on.
        listagemDo(host, "02/01/1971");

        host.click("Visualizar");
        String tela = host.show();
        assertTrue(tela.contains("\"Nome completo ☼\" = CARLOS NUNES [disabled]") && tela.contains("CssButton \"Histórico\""), tela);
        // The read-only view has no Salvar button, only Voltar and Histórico.
        assertFalse(tela.contains("Salvar"), tela);
        host.click("Voltar");
        host.click("Editar");
        // The município saved by preencher is loaded back in edit mode, followed by its option
        // list.
        assertTrue(host.show().contains("\"Município e UF de nascimento ☼\" = FLORIANÓPOLIS - SC ["));
        host.set("Nome social", "CACA");
        host.click("Salvar");
        host.click("Visualizar");

        assertTrue(host.show().contains("\"Nome social\" = CACA [disabled]"));
    }

    @Test
    void deletingAsksNoKeepsTheRowAndYesRemovesIt() throws Exception {
        ConsoleHost host = novaFicha();
        preencher(host, "700000000000064", "DORA MELO", "03/01/1971");
        host.click("Salvar");
        listagemDo(host, "03/01/1971");

        // Telas.excluirConfirmando is given the wording that names this kind of record.
        Telas.excluirConfirmando(host, "do Cadastro individual");
    }

    @Test
    void theTermoDeRecusaClearsAndDisablesTheGroupsAfterTheIdentificacao() throws Exception {
        ConsoleHost host = novaFicha();
        // The birth date and the maternidade are filled before the termo, so the test can check
        // which values the termo keeps and which it clears.
        host.set("Data ☼", dia(0));
        host.set("Data de nascimento ☼", "04/01/1971");
        host.set("Se sim, qual é a maternidade de referência?", "CARMELA DUTRA");

        host.set(TERMO, "true");

        String tela = host.show();
        assertTrue(tela.contains("FieldSetPanel \"Informações sociodemográficas\" [disabled]")
                && tela.contains("FieldSetPanel \"Cidadão em situação de rua\" [disabled]")
                && tela.contains("\"Se sim, qual é a maternidade de referência?\" =  [disabled]"), tela);
        // Under the termo, the name and birth date lose their ☼. The birth date keeps its value,
        // and the "\n" after it shows it is not disabled.
        assertTrue(tela.contains("\"Nome completo\" = ") && tela.contains("\"Data de nascimento\" = 04/01/1971\n"), tela);
        host.click("Salvar");
        // A cadastro saved under the termo shows an icon on its listing row.
        assertTrue(listagemDo(host, "04/01/1971").contains("PeImage \"Cidadão optou pelo termo de recusa\""));
    }

    @Test
    void gestanteIsForAWomanWithinTheAgeLimitsAndCriancaForUnderTen() throws Exception {
        ConsoleHost host = novaFicha();
        host.set("Data ☼", dia(0));
        host.set("Sexo ☼", "Masculino");
        host.set("Data de nascimento ☼", "05/01/1990");
        // A man born in 1990 gets the gestante question disabled and "Adulto responsável" false
        // and disabled.
        assertTrue(gestanteDesabilitada(host) && host.show().contains("\"Adulto responsável\" = false [disabled]"));

        host.set("Sexo ☼", "Feminino");
        // The same birth date with Feminino enables the gestante question.
        assertFalse(gestanteDesabilitada(host));
        // A girl born five years before today is too young for the gestante question, and "Adulto
        // responsável" then becomes enabled (no [disabled] before the line end).
        host.set("Data de nascimento ☼", new SimpleDateFormat("dd/MM/yyyy").format(DateUtils.addYears(new Date(), -5)));
        assertTrue(gestanteDesabilitada(host) && host.show().contains("\"Adulto responsável\" = false\n"));
        // Indeterminado with the 1990 birth date enables the gestante question like Feminino does.
        host.set("Sexo ☼", "Indeterminado");
        host.set("Data de nascimento ☼", "05/01/1990");
        assertFalse(gestanteDesabilitada(host));
    }

    @Test
    void eachNacionalidadeEnablesAndRequiresItsFields() throws Exception {
        ConsoleHost host = novaFicha();

        // Estrangeiro requires the country of birth and the date of entry. The município and the
        // mobile phone stay optional.
        host.set("Estrangeiro", "true");
        String tela = host.show();
        assertTrue(tela.contains("\"País de nascimento ☼\" =  [ARGENTINA,") && tela.contains("\"Data de entrada no Brasil ☼\" = \n")
                && tela.contains("\"Município e UF de nascimento\" =  [BRASÍLIA - DF") && tela.contains("\"Telefone celular\" = \n"), tela);
        // Naturalizado adds the naturalização date and portaria as required, disables the date of
        // entry and requires the mobile phone.
        host.set("Naturalizado", "true");
        tela = host.show();
        assertTrue(tela.contains("\"Data de naturalização ☼\" = \n") && tela.contains("\"Portaria de naturalização ☼\" = \n")
                && tela.contains("\"Data de entrada no Brasil\" =  [disabled]") && tela.contains("\"Telefone celular ☼\""), tela);
        // Brasileira fixes the country as BRASIL, requires the município and disables the
        // naturalização date.
        host.set("Brasileira", "true");
        tela = host.show();
        assertTrue(tela.contains("\"País de nascimento\" = BRASIL [") && tela.contains("\"Município e UF de nascimento ☼\" =  [BRASÍLIA")
                && tela.contains("\"Data de naturalização\" =  [disabled]"), tela);
    }

    @Test
    void aKnownCpfCnsAsksToLoadTheCidadao() throws Exception {
        ConsoleHost host = novaFicha();
        host.set("Data ☼", dia(0));

        // This CNS is already known to the services. Typing it makes the host output a prompt
        // naming the citizen, read through takeOutput, and Sim loads that cadastro into the form.
        host.set("CPF / CNS do cidadão ☼", "149746507520007");
        assertTrue(host.takeOutput().toString().contains("JOÃO PEDRO OLIVEIRA"));
        host.click("Sim");

        String tela = host.show();
        assertTrue(tela.contains("\"Nome completo ☼\" = JOÃO PEDRO OLIVEIRA") && tela.contains("\"Sexo ☼\" = Masculino")
                && tela.contains("PeRadioInput \"Branca\" = true"), tela);
        // The loaded sex is Masculino, so the same rules as a man typed in by hand apply.
        assertTrue(gestanteDesabilitada(host) && host.show().contains("\"Adulto responsável\" = false [disabled]"));
    }

    @Test
    void atualizarStartsANewFichaFromTheLatestAndHistoricoListsBoth() throws Exception {
        ConsoleHost host = novaFicha();
        preencher(host, "700000000000072", "EVA ROCHA", "06/01/1971");
        host.click("Salvar");
        listagemDo(host, "06/01/1971");

        // Atualizar opens a new ficha filled from the saved one. The test sets Data again before
        // saving.
        host.click("Atualizar");
        assertTrue(host.show().contains("\"Nome completo ☼\" = EVA ROCHA\n"));
        host.set("Data ☼", dia(0));
        host.set("Nome social", "EVINHA");
        host.click("Salvar");
        // After the update the listing still shows one row for EVA ROCHA, while Histórico lists
        // both fichas.
        assertTrue(host.show().contains("(1 registro)"));
        host.click("Visualizar");
        assertTrue(host.show().contains("\"Nome social\" = EVINHA [disabled]"));
        host.click("Histórico");

        String tela = host.show();
        // The rendered text starts with the current URL, which shows the history screen is open.
        assertTrue(tela.startsWith("url: /cds/user/cadastroIndividual/detail/historico") && tela.contains("(2 registros)"), tela);
    }

    @Test
    void fromAHouseholdsFamiliasTheListingShowsOnlyItsCadastrosWithoutAdicionar() throws Exception {
        ConsoleHost host = novaFicha();
        preencher(host, "700000000000080", "FABIO DIAS", "07/01/1971");
        host.click("Salvar");
        host.click("Adicionar");
        preencher(host, "700000000000099", "GIL DIAS", "07/01/1971");
        host.click("Salvar");
        // The household is saved straight through the service instead of its screens.
        // ServiceInjector fills the @Autowired field of the holder.
        Domicilios domicilios = new Domicilios();
        ServiceInjector.getInstance().inject(domicilios);
        CadastroDomiciliarForm domicilio = new CadastroDomiciliarForm();
        domicilio.getDadosGerais().setCodigoIbgeMunicipio("4205407");
        FamiliaRowForm familia = new FamiliaRowForm();
        // FABIO DIAS is the family's responsável, so of the two cadastros sharing a birth date
        // only his belongs to this household.
        familia.setCpfCnsResponsavel(new CpfCnsValue("700000000000080", null));
        domicilio.getFamiliaForms().add(familia);
        domicilios.service.save(domicilio);
        // Back to the home screen and into the cadastro domiciliar, whose Famílias button opens
        // the cadastro individual listing for that household.
        host.click("Início");
        host.click("images/principal/cadastro_domiciliar.png");

        host.click("Famílias");

        String tela = host.show();
        assertTrue(tela.contains("(1 registro)") && tela.contains("\"FABIO DIAS\""), tela);
        assertFalse(tela.contains("Adicionar"), tela);
    }

    /**
     * Plain holder whose only purpose is to receive the injected CadastroDomiciliarService.
     */
    static class Domicilios {
        @Autowired
        CadastroDomiciliarService service;
    }

    /**
     * The null date leaves Data unset, so each test sets it with Telas.dia when it needs one.
     */
    private static ConsoleHost novaFicha() throws Exception {
        return Telas.novaFicha(ConsoleHost.start(), MENU, null);
    }

    /**
     * Fills in the fields a cadastro without the termo de recusa needs.
     */
    private static void preencher(ConsoleHost host, String cns, String nome, String nascimento) throws Exception {
        host.set("Data ☼", dia(0));
        host.set("CPF / CNS do cidadão ☼", cns);
        host.set("Nome completo ☼", nome);
        host.set("Data de nascimento ☼", nascimento);
        host.set("Sexo ☼", "Feminino");
        host.set("Parda", "true");
        // The mother's name input is the first PeTextInput after its question. The father's
        // "Desconhecido" and the "Não" options below are found by opcao, because the same labels
        // repeat across questions.
        host.set(opcao(host, "Nome completo da mãe", "PeTextInput"), "MÃE DE " + nome);
        host.set(opcao(host, "Nome completo do pai", "Desconhecido"), "true");
        host.set("Brasileira", "true");
        host.set("Município e UF de nascimento ☼", "FLORIANÓPOLIS - SC");
        host.set("Telefone celular ☼", "48999990002");
        host.set(opcao(host, "Frequenta escola ou creche?", "Não"), "true");
        host.set(opcao(host, "Deseja informar orientação sexual?", "Não"), "true");
        host.set(opcao(host, "Deseja informar identidade de gênero?", "Não"), "true");
        host.set(opcao(host, "Tem alguma deficiência?", "Não"), "true");
        host.set(opcao(host, "Está em situação de rua?", "Não"), "true");
    }

    /**
     * The id of the first widget after the question whose line holds the text.
     */
    private static String opcao(ConsoleHost host, String pergunta, String texto) {
        String tela = host.show();
        // If the question is not on screen, indexOf gives -1 and substring throws, which fails the
        // test.
        String resto = tela.substring(tela.indexOf("\"" + pergunta));
        // A line matches when it holds the text as a space-separated widget type or as a quoted
        // label. For example, `w57 PeRadioInput "Não" = false` gives "w57". With no match, get()
        // throws NoSuchElementException.
        String linha = resto.lines().filter(l -> l.contains(" " + texto + " ") || l.contains("\"" + texto + "\"")).findFirst().get();
        // Each widget line starts with its id, so the first token after trimming is the id.
        return linha.trim().split(" ")[0];
    }

    private static boolean gestanteDesabilitada(ConsoleHost host) {
        // The gestante question is off when its label carries [disabled].
        return host.show().contains("PeLabel \"Está gestante?\" [disabled]");
    }

    private static String listagemDo(ConsoleHost host, String nascimento) throws Exception {
        // Telas.filtrar is given the listing filter's label and value, and its result is the text
        // the tests check.
        return Telas.filtrar(host, "Data de nascimento", nascimento);
    }
}
