/*
 * Drives the ficha de procedimentos screens through a console host and checks the text that
 * host.show() renders, where each field is a line of label = value followed by marks such as
 * [disabled] or "! message". Each test starts a fresh host through novaFicha, which lets
 * Telas.novaFicha click the menu image and Adicionar and then type the date when one is given.
 * Listing checks go through listagemDo, which sets the date filter under Mais filtros, and every
 * assertion passes the screen as its message.
 */
package br.gov.bradebex.esus.cds;

import static br.gov.bradebex.esus.cds.Telas.dia;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lantanor.host.ConsoleHost;


import org.junit.jupiter.api.Test;

/**
 * The jobs of the ficha de procedimentos, from the menu, as a user does them. The services keep
 * the fichas of every test, so each test dates its fichas on a day of its own.
 */
class FichaProcedimentosTest {

    private static final String MENU = "images/principal/ficha_de_procedimentos.png";

    @Test
    void aNewFichaHasItsHeaderFilledFromTheSignedInUser() throws Exception {
        ConsoleHost host = novaFicha(null);

        String tela = host.show();
        // These numbers belong to the user a default host signs in, and FichaVacinacaoTest asserts
        // the same CNS and CBO, so a change to that user has to be made in both places.
        assertTrue(tela.contains("\"CNS do profissional ☼\" = 226018159080006") && tela.contains("\"CBO\" = 223565")
                && tela.contains("\"CNES\" = 2691841") && tela.contains("\"INE\" = 0000123456"), tela);
        assertTrue(tela.contains("FieldSetPanel \"Procedimentos individualizados\""), tela);
        // The consolidated panel stays disabled while the header's date is empty.
        assertTrue(tela.contains("AtendimentoProcedimentosConsolidadosPanel \"Procedimentos consolidados (total no período) ☼\" [disabled]"), tela);
    }

    @Test
    void savedFichasShowTheirRowsOnTheListing() throws Exception {
        // The count of two rows below holds only while no other test here saves on this day; the
        // others use four, five and six days back.
        String dia = dia(-2);
        ConsoleHost host = novaFicha(dia);
        host.set("Aferição de PA", "3");
        host.click("Salvar");
        // The second ficha is opened from the listing, so its date is typed again, and it carries
        // a child row instead of a consolidated count.
        host.click("Adicionar");
        host.set("Data ☼", dia);
        adicionarAtendimento(host, "Tarde");
        host.click("Salvar");

        String tela = listagemDo(host, dia);
        assertTrue(tela.contains("(2 registros)"), tela);
        assertTrue(tela.contains("PeTruncatedLabel \"" + dia + "\"") && tela.contains("PeTruncatedLabel \"226018159080006\"")
                && tela.contains("PeTruncatedLabel \"0000123456\""), tela);
    }

    @Test
    void aRequiredFieldLeftEmptyIsMarkedAndNothingIsSaved() throws Exception {
        ConsoleHost host = novaFicha(null);
        // The date was never set, so it is the marked field; Telas.salvarRecusado has already
        // checked the warning and that the detail stayed open.
        String tela = Telas.salvarRecusado(host, "/cds/user/procedimentos/detail");
        assertTrue(tela.contains("\"Data ☼\" =  ! Campo obrigatório."), tela);
    }

    @Test
    void aDateAfterTodayAndACountOverItsThreeDigitsAreRefusedAtTheirFields() throws Exception {
        // Tomorrow is past the allowed date range and 1234 has four digits against a limit of
        // three, so a single Salvar has to mark both fields.
        ConsoleHost host = novaFicha(dia(1));
        host.set("Medição de peso", "1234");

        host.click("Salvar");

        String tela = host.show();
        assertTrue(tela.contains("\"Data ☼\" = " + dia(1) + " ! A data deve estar entre o primeiro dia do mês de um ano atrás e a data atual.") && tela.contains("\"Medição de peso\" = 1234 ! O tamanho máximo para este campo é 3"), tela);
    }

    @Test
    void aSavedFichaOpensReadOnlyAndItsEditIsSaved() throws Exception {
        String dia = dia(-4);
        ConsoleHost host = novaFicha(dia);
        host.set("Aferição de PA", "3");
        host.click("Salvar");
        // Filtering to this day leaves the one row whose Visualizar and Editar are clicked next.
        listagemDo(host, dia);

        host.click("Visualizar");
        String tela = host.show();
        assertTrue(tela.contains("\"Aferição de PA\" = 3 [disabled]") && tela.contains("CssButton \"Voltar\""), tela);
        assertFalse(tela.contains("Salvar"), tela);
        host.click("Voltar");
        host.click("Editar");
        host.set("Aferição de PA", "5");
        host.click("Salvar");
        host.click("Visualizar");

        assertTrue(host.show().contains("\"Aferição de PA\" = 5 [disabled]"));
    }

    @Test
    void deletingAsksNoKeepsTheRowAndYesRemovesIt() throws Exception {
        String dia = dia(-5);
        ConsoleHost host = novaFicha(dia);
        host.set("Glicemia capilar", "1");
        host.click("Salvar");
        listagemDo(host, dia);

        // Telas.excluirConfirmando expects "(1 registro)" after Não, so this has to be the only
        // ficha of its day.
        Telas.excluirConfirmando(host, "da Ficha de procedimentos");
    }

    @Test
    void theChildScreenAddsEditsAndRemovesTheRowsOfTheMaster() throws Exception {
        ConsoleHost host = novaFicha(dia(-6));

        adicionarAtendimento(host, "Tarde");
        String tela = host.show();
        assertTrue(tela.contains("PeTruncatedLabel \"700 0000 0000 0005\"") && tela.contains("PeTruncatedLabel \"Tarde\""), tela);
        host.click("Editar");
        host.set("Noite", "true");
        host.click("Confirmar");
        assertTrue(host.show().contains("PeTruncatedLabel \"Noite\""));
        // Excluir and Sim act on the child row of the unsaved master, which leaves the master's
        // table empty.
        host.click("Excluir");
        host.click("Sim");

        tela = host.show();
        assertFalse(tela.contains("700 0000 0000 0005"), tela);
        assertTrue(tela.contains("\"Nenhum registro encontrado\""), tela);
    }

    @Test
    void theConsolidatedPanelIsEnabledOnlyOnceTheHeaderIsFilledIn() throws Exception {
        ConsoleHost host = novaFicha(null);
        assertTrue(host.show().contains("\"Aferição de PA\" =  [disabled]"));

        host.set("Data ☼", dia(0));

        // "= " followed straight by the end of the line is an empty value with no [disabled] mark,
        // so typing the date enabled the counts.
        assertTrue(host.show().contains("\"Aferição de PA\" = \n"));
    }

    @Test
    void anAcsCboForcesTheEscutaAndDisablesTheProceduresOfTheChild() throws Exception {
        ConsoleHost host = novaFicha(null);
        // This is the CNS and CBO pair FichaVisitaDomiciliarTest signs in with; with this CBO,
        // Aferição de PA stays disabled even after the date is set.
        host.set("CNS do profissional ☼", "254323194870008");
        host.set("CBO ☼", "515105");
        host.set("Data ☼", dia(0));

        String tela = host.show();
        assertTrue(tela.contains("\"Aferição de PA\" =  [disabled]") && tela.contains("\"Medição de peso\" = \n"), tela);
        host.click("Adicionar");
        tela = host.show();
        // For this CBO the child screen comes with Escuta inicial checked and locked and its
        // procedures fieldset disabled.
        assertTrue(tela.contains("\"Escuta inicial / Orientação\" = true [disabled]"), tela);
        assertTrue(tela.contains("FieldSetPanel \"Procedimentos / Pequenas cirurgias\" [disabled]"), tela);
    }

    /**
     * The detail of a new ficha, opened from the menu, with its date when one is given.
     */
    private static ConsoleHost novaFicha(String dia) throws Exception {
        return Telas.novaFicha(ConsoleHost.start(), MENU, dia);
    }

    /**
     * Fills the fields needed to confirm one child row of this ficha; the shift label passed in is
     * the checkbox that gets ticked.
     */
    private static void adicionarAtendimento(ConsoleHost host, String turno) throws Exception {
        host.click("Adicionar");
        host.set(turno, "true");
        host.set("CPF / CNS do cidadão", "700000000000005");
        host.set("Data de nascimento ☼", "01/02/1980");
        host.set("Sexo ☼", "Feminino");
        host.set("Local de atendimento ☼", "UBS");
        host.set("Curativo simples", "true");
        host.click("Confirmar");
    }

    private static String listagemDo(ConsoleHost host, String dia) throws Exception {
        return Telas.filtrar(host, "Data do atendimento", dia);
    }
}
