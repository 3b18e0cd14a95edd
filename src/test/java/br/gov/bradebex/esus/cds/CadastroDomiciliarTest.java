/*
 * Exercises the cadastro domiciliar screens through a ConsoleHost. novaFicha opens an empty detail
 * from the menu, preencher fills what a domicílio needs, and adicionarFamilia adds one family row.
 * fichaSalva chains these with Salvar and listagemDo, leaving the host on a listing filtered down
 * to the one saved row. Tests then click the row actions (Visualizar, Editar, Atualizar, Excluir)
 * and read the show() dump, while validation, deletion and filtering steps come from Telas.
 */
package br.gov.bradebex.esus.cds;

import static br.gov.bradebex.esus.cds.Telas.dia;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lantanor.host.ConsoleHost;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The jobs of the cadastro domiciliar, from the menu, as a user does them. The services keep the
 * fichas of every test, so each test gives its households a logradouro of its own and filters the
 * listing by it.
 */
class CadastroDomiciliarTest {

    private static final String MENU = "images/principal/cadastro_domiciliar.png";

    @Test
    void aNewFichaHasItsHeaderFilledFromTheSignedInUser() throws Exception {
        ConsoleHost host = novaFicha();

        String tela = host.show();
        // A new ficha takes CNS, CNES and INE from the signed-in user but leaves Data blank; the
        // newline right after "= " is what shows the value is empty.
        assertTrue(tela.contains("\"CNS do profissional ☼\" = 226018159080006") && tela.contains("\"CNES\" = 2691841")
                && tela.contains("\"INE\" = 0000123456") && tela.contains("\"Data ☼\" = \n"), tela);
        for (String grupo : new String[] { "Endereço / Localização", "Condições de moradia", "Animais no domicílio?", "Famílias",
                "Instituição de permanência", "Termo de recusa" }) {
            assertTrue(tela.contains("FieldSetPanel \"" + grupo + "\""), grupo);
        }
    }

    @Test
    void savedFichasShowTheirRowsOnTheListing() throws Exception {
        ConsoleHost host = novaFicha();
        // Both fichas share the LISTADA prefix, so one logradouro filter is expected to return
        // both rows; only the first one gets a family.
        preencher(host, "LISTADA UM", dia(-1));
        adicionarFamilia(host, "271276842680018");
        host.click("Salvar");
        host.click("Adicionar");
        preencher(host, "LISTADA DOIS", dia(-1));
        host.click("Salvar");

        String tela = listagemDo(host, "LISTADA");
        assertTrue(tela.contains("(2 registros)"), tela);
        // The row cells are the CEP set by preencher, the date, and CENTRO; no step types CENTRO,
        // so it comes with the CEP's address.
        assertTrue(tela.contains("PeTruncatedLabel \"LISTADA UM\"") && tela.contains("PeTruncatedLabel \"88010000\"")
                && tela.contains("PeTruncatedLabel \"CENTRO\"") && tela.contains("PeTruncatedLabel \"" + dia(-1) + "\""), tela);
    }

    @Test
    void aRequiredFieldLeftEmptyIsMarkedAndNothingIsSaved() throws Exception {
        ConsoleHost host = novaFicha();
        // Only the tipo de imóvel is set, so Data and CEP are the required fields left empty;
        // DOMICÍLIO is what makes CEP required, as the category test shows.
        host.set("Tipo de imóvel ☼", "DOMICÍLIO");
        String tela = Telas.salvarRecusado(host, "/cds/user/cadastroDomiciliar/detail");
        assertTrue(tela.contains("\"Data ☼\" =  ! Campo obrigatório.") && tela.contains("\"CEP ☼\" =  ! Campo obrigatório."), tela);
    }

    @Test
    void aSavedFichaOpensReadOnlyAndItsEditIsSaved() throws Exception {
        ConsoleHost host = fichaSalva("EDITADA");

        host.click("Visualizar");
        String tela = host.show();
        assertTrue(tela.contains("\"Número\" = 120 [disabled]") && tela.contains("CssButton \"Histórico\""), tela);
        assertFalse(tela.contains("Salvar"), tela);
        host.click("Voltar");
        host.click("Editar");
        // The edit form labels Número with ☼ and the read-only view does not, so set and the later
        // assertion use different labels.
        host.set("Número ☼", "130");
        host.click("Salvar");
        host.click("Visualizar");

        assertTrue(host.show().contains("\"Número\" = 130 [disabled]"));
    }

    @Test
    void deletingAsksNoKeepsTheRowAndYesRemovesIt() throws Exception {
        ConsoleHost host = fichaSalva("EXCLUIDA");

        Telas.excluirConfirmando(host, "do Cadastro domiciliar");
    }

    @Test
    void aFilterThatMatchesShowsTheRowAndOneThatDoesNotHidesIt() throws Exception {
        ConsoleHost host = fichaSalva("FILTRADA");

        // The listing is already filtered by logradouro, so this adds a second filter: 120 matches
        // the saved número and 999 does not.
        host.set("Número", "120");
        assertTrue(host.show().contains("PeTruncatedLabel \"FILTRADA\""));
        host.set("Número", "999");

        String tela = host.show();
        assertFalse(tela.contains("FILTRADA\""), tela);
        assertTrue(tela.contains("\"Nenhum registro encontrado\""), tela);
    }

    @Test
    void atualizarOpensANewFichaFromTheLatestOneOfTheHousehold() throws Exception {
        ConsoleHost host = fichaSalva("ATUALIZADA");

        // Atualizar carries the household's logradouro and family into a new ficha but leaves Data
        // blank; the family's CNS is shown spaced into groups.
        host.click("Atualizar");
        String tela = host.show();
        assertTrue(tela.contains("\"Nome do logradouro ☼\" = ATUALIZADA") && tela.contains("\"Data ☼\" = \n")
                && tela.contains("PeTruncatedLabel \"271 2768 4268 0018\""), tela);
        host.set("Data ☼", dia(0));
        host.click("Salvar");

        tela = host.show();
        // Saving the update keeps the original row as well, so the listing holds two registros,
        // the new one dated today.
        assertTrue(tela.contains("(2 registros)") && tela.contains("PeTruncatedLabel \"" + dia(0) + "\""), tela);
    }

    @Test
    void theHistoricoOfTheReadOnlyDetailListsTheHouseholdAndItsRowsOpenReadOnly() throws Exception {
        // fichaSalva dated the first ficha dia(-2); the update is dated dia(0) with número 121,
        // which gives the household two rows in its history.
        ConsoleHost host = fichaSalva("HISTORICO");
        host.click("Atualizar");
        host.set("Data ☼", dia(0));
        host.set("Número ☼", "121");
        host.click("Salvar");

        host.click("Visualizar");
        host.click("Histórico");
        String tela = host.show();
        assertTrue(tela.startsWith("url: /cds/user/cadastroDomiciliar/detail/historico"), tela);
        assertTrue(tela.contains("(2 registros)") && tela.contains("PeTruncatedLabel \"" + dia(-2) + "\""), tela);
        // Opens one of the history rows, which is shown read-only with a Voltar button.
        host.click("Visualizar");

        tela = host.show();
        assertTrue(tela.contains("\"Nome do logradouro\" = HISTORICO [disabled]") && tela.contains("CssButton \"Voltar\""), tela);
    }

    @Test
    void theFamiliesRefuseTheSameResponsavelTwiceAndLockTheTipoDeImovel() throws Exception {
        ConsoleHost host = novaFicha();
        host.set("Tipo de imóvel ☼", "DOMICÍLIO");

        adicionarFamilia(host, "271276842680018");
        // The second add, with the same responsável, is refused with a message on the input, and
        // having a family locks the tipo de imóvel.
        adicionarFamilia(host, "271276842680018");

        String tela = host.show();
        assertTrue(tela.contains("= 271276842680018 ! CPF / CNS do responsável já informado."), tela);
        // The piece count minus one of a split with limit -1 is the occurrence count, so exactly
        // one family row carries this CNS.
        assertEquals(1, tela.split("PeTruncatedLabel \"271 2768 4268 0018\"", -1).length - 1, tela);
        assertTrue(tela.contains("\"Tipo de imóvel ☼\" = DOMICÍLIO [DOMICÍLIO] [disabled]"), tela);
    }

    @Test
    void theCategoryOfTheTipoDeImovelAndTheTermoDeRecusaEnableAndClearTheGroups() throws Exception {
        ConsoleHost host = novaFicha();
        // ABRIGO disables Famílias and the animals group, makes the instituição Nome required,
        // clears and disables the moradia radios, and drops the requirement on CEP.
        host.set("Tipo de imóvel ☼", "ABRIGO");
        String tela = host.show();
        assertTrue(tela.contains("FieldSetPanel \"Famílias\" [disabled]") && tela.contains("FieldSetPanel \"Animais no domicílio?\" [disabled]")
                && tela.contains("\"Nome ☼\" = \n") && tela.contains("PeLabel \"Localização ☼\"")
                && tela.contains("PeRadioInput \"Próprio\" = false [disabled]") && tela.contains("\"CEP\" = \n"), tela);

        host.set("Nome ☼", "ANA");
        // Ticking the termo de recusa disables the instituição and moradia groups and clears the
        // Nome typed just before.
        host.set("Usuário recusou o cadastro por meio do Termo de Recusa do Cadastro.", "true");
        tela = host.show();
        assertTrue(tela.contains("FieldSetPanel \"Instituição de permanência\" [disabled]") && tela.contains("\"Nome\" =  [disabled]")
                && tela.contains("FieldSetPanel \"Condições de moradia\" [disabled]"), tela);

        host.set("Usuário recusou o cadastro por meio do Termo de Recusa do Cadastro.", "false");
        // COMÉRCIO leaves the termo de recusa, instituição and moradia groups all disabled.
        host.set("Tipo de imóvel ☼", "COMÉRCIO");
        tela = host.show();
        assertTrue(tela.contains("FieldSetPanel \"Instituição de permanência\" [disabled]") && tela.contains("FieldSetPanel \"Termo de recusa\" [disabled]")
                && tela.contains("FieldSetPanel \"Condições de moradia\" [disabled]"), tela);

        // Back on DOMICÍLIO, Famílias is enabled again, shown by the newline right after its label
        // with no [disabled], and CEP and situação de moradia become required.
        host.set("Tipo de imóvel ☼", "DOMICÍLIO");
        tela = host.show();
        assertTrue(tela.contains("FieldSetPanel \"Famílias\"\n") && tela.contains("PeLabel \"Situação de moradia / Posse da terra ☼\"")
                && tela.contains("\"CEP ☼\" = \n") && tela.contains("FieldSetPanel \"Instituição de permanência\" [disabled]"), tela);
    }

    @Test
    void aSavedAbrigoReopensWithTheGroupsOfItsCategory() throws Exception {
        ConsoleHost host = novaFicha();
        preencher(host, "ABRIGADA", dia(-1));
        // preencher set DOMICÍLIO; switching to ABRIGO afterwards keeps the CEP already typed,
        // which the reopened edit shows next to the disabled Famílias.
        host.set("Tipo de imóvel ☼", "ABRIGO");
        host.set("Nome ☼", "ANA");
        host.click("Salvar");
        // The return value is unused: the call only leaves the host on the listing filtered to
        // this ficha, so that Editar opens it.
        listagemDo(host, "ABRIGADA");

        host.click("Editar");

        String tela = host.show();
        assertTrue(tela.contains("FieldSetPanel \"Famílias\" [disabled]") && tela.contains("\"CEP\" = 88010000"), tela);
    }

    private static ConsoleHost novaFicha() throws Exception {
        return Telas.novaFicha(ConsoleHost.start(), MENU, null);
    }

    /**
     * A domicílio at the CEP's address, on a logradouro of the test's own.
     */
    private static void preencher(ConsoleHost host, String logradouro, String dia) throws Exception {
        host.set("Data ☼", dia);
        host.set("CEP ☼", "88010000");
        host.set("Nome do logradouro ☼", logradouro);
        host.set("Número ☼", "120");
        host.set("Tipo de imóvel ☼", "DOMICÍLIO");
        host.set("Próprio", "true");
        host.set("Urbana", "true");
    }

    /**
     * The family inputs have no label: they are the inputs after the "Mudou-se" header.
     */
    private static void adicionarFamilia(ConsoleHost host, String cpfCns) throws Exception {
        String tela = host.show();
        // The family inputs show the label null in the dump, so their ids (w plus digits) are read
        // by regex from the text after the Mudou-se header, in screen order.
        Matcher input = Pattern.compile("(w\\d+) \\w+ \"null\"").matcher(tela.substring(tela.indexOf("PeLabel \"Mudou-se\"")));
        List<String> ids = new ArrayList<String>();
        while (input.find()) {
            ids.add(input.group(1));
        }
        // Index 1 is the responsável's CPF / CNS, the input that the duplicate check marks;
        // indices 4 to 6 get 3, 5 and 2015. Any change to that row's inputs shifts these
        // positions.
        host.set(ids.get(1), cpfCns);
        host.set(ids.get(4), "3");
        host.set(ids.get(5), "5");
        host.set(ids.get(6), "2015");
        host.click("Adicionar");
    }

    /**
     * A saved household with one family, and the listing filtered by its logradouro.
     */
    private static ConsoleHost fichaSalva(String logradouro) throws Exception {
        ConsoleHost host = novaFicha();
        // Dated dia(-2), the day that the historico test expects for the first row.
        preencher(host, logradouro, dia(-2));
        adicionarFamilia(host, "271276842680018");
        host.click("Salvar");
        listagemDo(host, logradouro);
        return host;
    }

    private static String listagemDo(ConsoleHost host, String logradouro) throws Exception {
        return Telas.filtrar(host, "Nome do logradouro", logradouro);
    }
}
