/*
 * Drives the dental-care ficha through a console host the way a user would. Each test signs in as
 * the dentist, opens a new ficha from the menu, fills inputs by their labels, clicks buttons by
 * their text and asserts on the text dump that show() returns. The shared Telas helpers open the
 * ficha, filter the listing by date, and run the refused-save and delete-confirm flows. The
 * private helpers here add one atendimento on the child screen and find unlabelled inputs by
 * scanning the dump. Saved fichas outlive each test, so every test that saves uses its own day
 * offset and filters the listing on that day.
 */
package br.gov.bradebex.esus.cds;

import static br.gov.bradebex.esus.cds.Telas.dia;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lantanor.host.ConsoleHost;

import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The jobs of the ficha de atendimento odontológico, from the menu, as a user does them. The
 * signed-in user is the dentist of the lookup data, since only a dental CBO fills the header. The
 * services keep the fichas of every test, so each test dates its fichas on a day of its own.
 */
class FichaAtendimentoOdontologicoTest {

    /**
     * Passed to Telas.novaFicha to pick this ficha from the main menu.
     */
    private static final String MENU = "images/principal/ficha_de_atendimento_odontologico.png";

    @Test
    void aNewFichaHasItsTwoLotacoesHeaderFilledFromTheSignedInUser() throws Exception {
        // No date is given, so the header checked below comes only from the dentist that novaFicha
        // signs in.
        String tela = novaFicha(null).show();

        // CNS, CBO and INE match the properties novaFicha sets; the CNES is not among them.
        assertTrue(tela.contains("\"CNS do profissional ☼\" = 282199351810018") && tela.contains("\"CBO\" = 223293")
                && tela.contains("\"CNES\" = 2691841") && tela.contains("\"INE\" = 0000123464"), tela);
        // The second lotação's CNS is shown empty, followed by its list of options (the " =  ["
        // pattern).
        assertTrue(tela.contains("\"CNS do profissional\" =  ["), tela);
        assertTrue(tela.contains("FieldSetPanel \"Atendimentos odontológicos\""), tela);
    }

    @Test
    void savedFichasShowTheirRowsOnTheListing() throws Exception {
        // Offset -20 keeps this test's rows apart from the other tests here, which use -21 to -26.
        String dia = dia(-20);
        ConsoleHost host = novaFicha(dia);
        adicionarAtendimento(host, "Manhã");
        host.click("Salvar");
        // Adicionar opens another new ficha; its date is set again so that both rows fall on the
        // filtered day.
        host.click("Adicionar");
        host.set("Data ☼", dia);
        adicionarAtendimento(host, "Tarde");
        host.click("Salvar");

        String tela = listagemDo(host, dia);
        // No other test in this class uses this day, so the two saves give exactly two rows.
        assertTrue(tela.contains("(2 registros)"), tela);
        assertTrue(tela.contains("PeTruncatedLabel \"" + dia + "\"") && tela.contains("PeTruncatedLabel \"282199351810018\"")
                && tela.contains("PeTruncatedLabel \"223293\"") && tela.contains("PeTruncatedLabel \"0000123464\""), tela);
    }

    @Test
    void aRequiredFieldLeftEmptyIsMarkedAndNothingIsSaved() throws Exception {
        ConsoleHost host = novaFicha(null);
        // With no date, the save is refused and the host stays on the detail url handed to the
        // helper.
        String tela = Telas.salvarRecusado(host, "/cds/user/atendimentoOdontologico/detail");
        assertTrue(tela.contains("\"Data ☼\" =  ! Campo obrigatório."), tela);
    }

    @Test
    void aSavedFichaOpensReadOnlyAndItsEditIsSaved() throws Exception {
        String dia = dia(-21);
        ConsoleHost host = novaFicha(dia);
        adicionarAtendimento(host, "Manhã");
        host.click("Salvar");
        // Filtering leaves the single saved row on the listing, so the row buttons clicked below
        // act on it.
        listagemDo(host, dia);

        host.click("Visualizar");
        String tela = host.show();
        assertTrue(tela.contains("\"Data\" = " + dia + " [disabled]") && tela.contains("CssButton \"Voltar\""), tela);
        // Read-only mode offers neither Salvar nor Editar, only Voltar.
        assertFalse(tela.contains("Salvar") || tela.contains("Editar"), tela);
        host.click("Voltar");
        // The first Editar opens the ficha from the listing; the second opens its atendimento row
        // on the master grid.
        host.click("Editar");
        host.click("Editar");
        tela = host.show();
        // Checks saved as false are shown as false and enabled on the child screen.
        assertTrue(tela.contains("\"Gestante\" = false\n") && tela.contains("\"Tratamento concluído\" = false\n"), tela);
        host.set("Noite", "true");
        // Confirmar returns to the master, and Salvar then stores the ficha with the changed
        // turno.
        host.click("Confirmar");
        host.click("Salvar");
        // Visualizar is clicked twice, once for the listing row and once for the atendimento row,
        // to reach the child in read-only mode.
        host.click("Visualizar");
        host.click("Visualizar");

        assertTrue(host.show().contains("\"Noite\" = true [disabled]"));
    }

    @Test
    void deletingAsksNoKeepsTheRowAndYesRemovesIt() throws Exception {
        String dia = dia(-22);
        ConsoleHost host = novaFicha(dia);
        adicionarAtendimento(host, "Manhã");
        host.click("Salvar");
        listagemDo(host, dia);

        Telas.excluirConfirmando(host, "da Ficha de atendimento odontológico");
    }

    @Test
    void aListingFilterThatMatchesShowsTheRowAndOneThatDoesNotHidesIt() throws Exception {
        String dia = dia(-23);
        ConsoleHost host = novaFicha(dia);
        adicionarAtendimento(host, "Manhã");
        host.click("Salvar");

        // The row carries the dentist's INE 0000123464, so filtering on another INE leaves zero
        // rows.
        assertTrue(listagemDo(host, dia).contains("(1 registro)"));
        host.set("INE", "0000123456");
        assertTrue(host.show().contains("(0 registros)"));
    }

    @Test
    void theChildScreenTakesEveryGroupAndItsRowIsEditedAndRemovedOnTheMaster() throws Exception {
        // This test never saves, so the day only fills the required date.
        ConsoleHost host = novaFicha(dia(-24));
        host.click("Adicionar");
        host.set("Nº do prontuário", "PR123");
        host.set("Paciente com necessidades especiais", "true");
        host.set("Sexo ☼", "Feminino");
        host.set("Gestante", "true");
        // The quantity input has no label, so its id is read from the current dump before the
        // value is set.
        host.set(quantidadeDe(host, "Orientação de higiene bucal"), "3");
        host.set("Procedimento", "GLICEMIA CAPILAR");
        host.set("Quantidade ☼", "2");
        // This Adicionar belongs to the procedure list on the child screen and adds GLICEMIA
        // CAPILAR with quantity 2.
        host.click("Adicionar");
        host.set("Escova dental", "true");
        preencherObrigatorios(host, "Tarde");
        host.click("Confirmar");
        String tela = host.show();
        // The master grid shows the CPF/CNS split into digit groups, 700000000000005 as "700 0000
        // 0000 0005", together with the turno.
        assertTrue(tela.contains("PeTruncatedLabel \"700 0000 0000 0005\"") && tela.contains("PeTruncatedLabel \"Tarde\""), tela);

        host.click("Editar");
        tela = host.show();
        // The unlabelled quantity input is dumped with the name "null", so it is matched by its
        // value 3.
        assertTrue(tela.contains("\"Nº do prontuário\" = PR123") && tela.contains("\"Gestante\" = true")
                && tela.contains("\"Escova dental\" = true") && tela.contains("PeNumberInput \"null\" = 3")
                && tela.contains("PeTruncatedLabel \"GLICEMIA CAPILAR\""), tela);
        host.set("Noite", "true");
        host.click("Confirmar");
        assertTrue(host.show().contains("PeTruncatedLabel \"Noite\""));
        host.click("Excluir");
        // Excluir on the master asks for confirmation; Sim removes the row and leaves the
        // empty-grid message.
        host.click("Sim");

        tela = host.show();
        assertFalse(tela.contains("700 0000 0000 0005"), tela);
        assertTrue(tela.contains("\"Nenhum registro encontrado\""), tela);
    }

    @Test
    void theTiposDeAtendimentoEConsultaDriveTheConsultaAndTheDesfecho() throws Exception {
        ConsoleHost host = novaFicha(dia(-25));
        host.click("Adicionar");

        host.set("Consulta agendada", "true");
        host.set("Consulta de manutenção em odontologia", "true");
        String tela = host.show();
        // A scheduled maintenance consulta makes Tipo de consulta required (its label gains ☼),
        // disables Tratamento concluído and enables Alta do episódio.
        assertTrue(tela.contains("TipoConsultaFieldSetPanel \"Tipo de consulta ☼\"")
                && tela.contains("\"Tratamento concluído\" = false [disabled]") && tela.contains("\"Alta do episódio\" = false\n"), tela);
        // Primeira consulta programática reverses that pair: Tratamento concluído is enabled and
        // Alta is disabled.
        host.set("Primeira consulta odontológica programática", "true");
        tela = host.show();
        assertTrue(tela.contains("\"Tratamento concluído\" = false\n") && tela.contains("\"Alta do episódio\" = false [disabled]"), tela);

        host.set("Atendimento de urgência", "true");
        assertTrue(host.show().contains("\"Consulta de retorno em odontologia\" = false [disabled]"));
        // Escuta inicial disables the whole Tipo de consulta group and its options.
        host.set("Escuta inicial / Orientação", "true");
        tela = host.show();
        assertTrue(tela.contains("TipoConsultaFieldSetPanel \"Tipo de consulta\" [disabled]")
                && tela.contains("\"Primeira consulta odontológica programática\" = false [disabled]"), tela);
    }

    @Test
    void theChildScreenMarksItsRequiredFieldsGestanteForAManAndAQuantityAbove99() throws Exception {
        ConsoleHost host = novaFicha(dia(-26));
        host.click("Adicionar");
        // Confirmar on an empty child screen is refused, and the screen shows each required mark.
        host.click("Confirmar");
        String tela = host.show();
        assertTrue(tela.contains("\"Sexo ☼\" =  [Masculino, Feminino, Indeterminado] ! Campo obrigatório."), tela);
        // Besides Sexo's inline message, four more marks appear as separate labels; split gives
        // one piece more than the number of matches, hence 5.
        assertTrue(tela.split("PeLabel \"Campo obrigatório.\"").length == 5, tela);

        host.set("Sexo ☼", "Feminino");
        host.set("Gestante", "true");
        // Switching Sexo to Masculino disables Gestante and resets it to false.
        host.set("Sexo ☼", "Masculino");
        assertTrue(host.show().contains("\"Gestante\" = false [disabled]"));

        host.set(quantidadeDe(host, "Exodontia de dente permanente"), "150");
        host.set("Procedimento", "GLICEMIA CAPILAR");
        host.set("Quantidade ☼", "120");
        host.click("Adicionar");
        preencherObrigatorios(host, "Manhã");
        host.click("Confirmar");
        tela = host.show();
        assertTrue(tela.contains("PeNumberInput \"null\" = 150 ! O valor máximo para este campo é 99"), tela);
        assertTrue(tela.contains("\"Quantidade ☼\" = 120 ! O valor máximo para este campo é 99"), tela);
        // Values of 150 and 120 exceed the limit of 99, so Confirmar is refused and the host stays
        // on the child url.
        assertTrue(tela.startsWith("url: /cds/user/atendimentoOdontologico/detail/child"), tela);
    }

    /**
     * The detail of a new ficha, opened from the menu by the dentist, with its date when one is
     * given.
     */
    private static ConsoleHost novaFicha(String dia) throws Exception {
        // The loaded settings are overridden so that the signed-in user and lotação are the
        // dentist, whose dental CBO fills the header.
        Properties dentista = ConsoleHost.loadSettings();
        dentista.setProperty("usuario.id", "3");
        dentista.setProperty("usuario.cpf", "90937865710");
        dentista.setProperty("usuario.cns", "282199351810018");
        dentista.setProperty("acesso.cbo", "223293");
        dentista.setProperty("acesso.equipeId", "2");
        dentista.setProperty("acesso.equipeIne", "0000123464");
        ConsoleHost host = new ConsoleHost(dentista);
        // The home page is loaded first because Telas.novaFicha reaches the ficha through the
        // menu.
        host.go("/");
        return Telas.novaFicha(host, MENU, dia);
    }

    /**
     * preencherObrigatorios does not set Sexo; tests that call it directly set Sexo themselves
     * first.
     */
    private static void adicionarAtendimento(ConsoleHost host, String turno) throws Exception {
        host.click("Adicionar");
        host.set("Sexo ☼", "Feminino");
        preencherObrigatorios(host, turno);
        host.click("Confirmar");
    }

    /**
     * turno is the label of one turno check, for example "Manhã" or "Tarde". The rest are fixed
     * values that are enough for Confirmar to accept the atendimento.
     */
    private static void preencherObrigatorios(ConsoleHost host, String turno) throws Exception {
        host.set(turno, "true");
        host.set("CPF / CNS do cidadão", "700000000000005");
        host.set("Data de nascimento ☼", "01/02/1980");
        host.set("Local de atendimento ☼", "UBS");
        host.set("Consulta no dia", "true");
        host.set("Primeira consulta odontológica programática", "true");
        host.set("Dor de dente", "true");
        host.set("Retorno para consulta agendada", "true");
    }

    /**
     * The id of the quantity input of a procedure, which has no label of its own: the input comes
     * just before the procedure's name.
     */
    private static String quantidadeDe(ConsoleHost host, String procedimento) {
        String[] linhas = host.show().split("\n");
        // The loop starts at 1 because a match reads the line above it.
        for (int i = 1; i < linhas.length; i++) {
            if (linhas[i].trim().endsWith("PeLabel \"" + procedimento + "\"")) {
                // The first token of the trimmed line above is the widget id; for example, "w12
                // PeNumberInput ..." gives "w12".
                return linhas[i - 1].trim().split(" ")[0];
            }
        }
        // A procedure missing from the current screen fails the calling test.
        throw new IllegalArgumentException(procedimento);
    }

    private static String listagemDo(ConsoleHost host, String dia) throws Exception {
        // Filters the listing on the attendance date, so only the rows of the test's own day
        // remain.
        return Telas.filtrar(host, "Data do atendimento", dia);
    }
}
