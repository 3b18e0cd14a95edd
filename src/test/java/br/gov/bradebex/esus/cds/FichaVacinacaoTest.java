/*
 * Drives the ficha de vacinação screens through a console host and checks the text host.show()
 * renders, one line per widget as label = value with marks such as [disabled], option lists in
 * brackets or "! message". Tests start from novaFicha, or from fichaRecebida for fichas already
 * sent, which sit on fixed days of the received data. A child row is filled in two steps: vacinado
 * fills the citizen and vacina fills one imunobiológico, so a test can add a second vaccine before
 * Confirmar. The helpers radio and linha pull a widget id or a single line out of the screen text.
 */
package br.gov.bradebex.esus.cds;

import static br.gov.bradebex.esus.cds.Telas.dia;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lantanor.host.ConsoleHost;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The jobs of the ficha de vacinação, from the menu, as a user does them. The services keep the
 * fichas of every test, so each test dates its fichas on a day of its own.
 */
class FichaVacinacaoTest {

    private static final String MENU = "images/principal/ficha_vacinacao.png";

    @Test
    void aNewFichaHasItsHeaderFilledFromTheSignedInUser() throws Exception {
        String tela = novaFicha(null).show();

        assertTrue(tela.contains("\"CNS do profissional ☼\" = 226018159080006") && tela.contains("\"CBO\" = 223565")
                && tela.contains("\"INE\" = 0000123456") && tela.contains("FieldSetPanel \"Vacinações individualizadas\""), tela);
    }

    @Test
    void savedFichasShowTheirRowsOnTheListing() throws Exception {
        // Tests here save on one to five days back, one day per test, so the row counts and the
        // single-row deletes hold.
        String dia = dia(-1);
        ConsoleHost host = novaFicha(dia);
        adicionarVacinado(host, "Manhã", "701000000000003", "LTA11");
        host.click("Salvar");
        host.click("Adicionar");
        host.set("Data ☼", dia);
        adicionarVacinado(host, "Tarde", "702000000000001", "LTB11");
        host.click("Salvar");

        String tela = listagemDo(host, dia);
        assertTrue(tela.contains("(2 registros)"), tela);
        assertTrue(tela.contains("PeTruncatedLabel \"" + dia + "\"") && tela.contains("PeTruncatedLabel \"226018159080006\"")
                && tela.contains("PeTruncatedLabel \"223565\"") && tela.contains("PeTruncatedLabel \"0000123456\""), tela);
    }

    @Test
    void aRequiredFieldLeftEmptyIsMarkedAndNothingIsSaved() throws Exception {
        ConsoleHost host = novaFicha(null);
        String tela = Telas.salvarRecusado(host, "/cds/user/fichaVacinacao/detail");
        assertTrue(tela.contains("\"Data ☼\" =  ! Campo obrigatório."), tela);
    }

    @Test
    void aSavedFichaOpensReadOnlyAndItsEditIsSaved() throws Exception {
        String dia = dia(-2);
        ConsoleHost host = novaFicha(dia);
        adicionarVacinado(host, "Noite", "703000000000018", "LTC12");
        host.click("Salvar");
        listagemDo(host, dia);

        host.click("Visualizar");
        String tela = host.show();
        assertTrue(tela.contains("PeTruncatedLabel \"Noite\"") && tela.contains("CssButton \"Voltar\""), tela);
        assertFalse(tela.contains("Salvar"), tela);
        host.click("Voltar");
        // The three Editar clicks open the listing row, then the citizen row of the master, then
        // the vaccine row of the child; the two Confirmar clicks below close the vaccine and then
        // the child, with the shift changed in between.
        host.click("Editar");
        host.click("Editar");
        host.click("Editar");
        // "D [D]" is the value D, with D as the only option offered.
        assertTrue(host.show().contains("\"Dose ☼\" = D [D]\n"));
        host.click("Confirmar");
        host.set("Manhã", "true");
        host.click("Confirmar");
        host.click("Salvar");
        host.click("Visualizar");

        assertTrue(host.show().contains("PeTruncatedLabel \"Manhã\""));
    }

    @Test
    void deletingAsksNoKeepsTheRowAndYesRemovesIt() throws Exception {
        String dia = dia(-3);
        ConsoleHost host = novaFicha(dia);
        adicionarVacinado(host, "Manhã", "704000000000008", "LTD13");
        host.click("Salvar");
        listagemDo(host, dia);

        Telas.excluirConfirmando(host, "da Ficha de vacinação");
    }

    @Test
    void aListingFilterThatMatchesShowsTheRowAndOneThatDoesNotHidesIt() throws Exception {
        String dia = dia(-4);
        ConsoleHost host = novaFicha(dia);
        adicionarVacinado(host, "Manhã", "705000000000006", "LTE14");
        host.click("Salvar");
        listagemDo(host, dia);

        // The citizen CNS filter narrows the day's listing to this ficha; any other CNS leaves the
        // listing empty.
        host.set("CNS do cidadão", "705000000000006");
        assertTrue(host.show().contains("(1 registro)"));
        host.set("CNS do cidadão", "706000000000004");
        assertTrue(host.show().contains("\"Nenhum registro encontrado\""));
    }

    @Test
    void theCondicaoMaternalFollowsTheSexo() throws Exception {
        ConsoleHost host = novaFicha(dia(0));
        host.click("Adicionar");
        // Before a sex is chosen, the Gestante radio is off and locked.
        assertTrue(host.show().contains("PeRadioInput \"Gestante\" = false [disabled]"));

        host.set("Sexo ☼", "Feminino");
        String tela = host.show();
        assertTrue(tela.contains("PeLabel \"Condição Maternal ☼\"") && tela.contains("PeRadioInput \"Gestante\" = false\n"), tela);
        host.set("Gestante", "true");
        // Switching to Masculino after Gestante was set resets it to false and locks it again.
        host.set("Sexo ☼", "Masculino");
        assertTrue(host.show().contains("PeRadioInput \"Gestante\" = false [disabled]"));
    }

    @Test
    void theVaccinationCombosFollowEachOther() throws Exception {
        ConsoleHost host = novaFicha(dia(0));
        host.click("Adicionar");

        host.set("Imunobiológico ☼", "BCG - VACINA BCG");
        String tela = host.show();
        // BCG offers only strategies 1 and 2 and adds the hanseníase contact question.
        assertTrue(tela.contains("\"Estratégia ☼\" =  [1 - Rotina, 2 - Especial]") && tela.contains("\"Comunicante de hanseníase ☼\""), tela);
        // linha is used because the CID label gains ☼ once the field is required; the label
        // without ☼ matches only while the field is optional and disabled.
        assertTrue(linha(tela, "Motivo de indicação (CID)").endsWith("[disabled]"), tela);
        host.set("Estratégia ☼", "2 - Especial");
        tela = host.show();
        // Especial narrows Dose to DU and enables the CID and prescriber CBO fields.
        assertTrue(tela.contains("\"Dose ☼\" =  [DU]\n"), tela);
        assertFalse(linha(tela, "Motivo de indicação (CID) ☼").endsWith("[disabled]"), tela);
        assertFalse(linha(tela, "Especialidade do profissional prescritor (CBO) ☼").endsWith("[disabled]"), tela);
        host.set("Via de administração ☼", "ORAL");
        // ORAL leaves BOCA as the only place of application, already chosen.
        assertTrue(host.show().contains("\"Local de aplicação ☼\" = BOCA [BOCA]"));
        // radio picks the Sim that follows this question, since other questions on the screen have
        // a Sim too.
        host.set(radio(host, "Pesquisa clínica ☼", "Sim"), "true");
        assertTrue(host.show().contains("\"Anvisa protocolo estudo ☼\" = \n"));
        // Changing to VIP resets Estratégia to Rotina as its only choice, drops the hanseníase
        // question and disables CID again.
        host.set("Imunobiológico ☼", "VIP - VACINA POLIOMIELITE 1, 2 E 3 (INATIVADA)");
        tela = host.show();
        assertTrue(tela.contains("\"Estratégia ☼\" = 1 - Rotina [1 - Rotina]") && !tela.contains("hanseníase"), tela);
        assertTrue(linha(tela, "Motivo de indicação (CID)").endsWith("[disabled]"), tela);
    }

    @Test
    void theSameImunobiologicoTwiceIsRefusedLotesAreSuggestedAndTheChildRowReachesTheMaster() throws Exception {
        String dia = dia(-5);
        ConsoleHost host = novaFicha(dia);
        // The first ficha is saved with lote QZW15, so the lote field has a saved lote to suggest
        // later.
        adicionarVacinado(host, "Tarde", "707000000000002", "QZW15");
        host.click("Salvar");
        host.click("Adicionar");
        host.set("Data ☼", dia);
        vacinado(host, "Tarde", "708000000000000");
        vacina(host, "QZW16");
        // vacina always picks INF, so this second call repeats the imunobiológico of the first and
        // is refused.
        vacina(host, "QZW17");

        assertTrue(host.show().contains("! Imunobiológico já informado."));
        // Two letters bring no suggestion, while "qzw" brings the saved QZW15 despite the lower
        // case; QZW16, only added to this unsaved child, is not offered.
        host.set("Lote ☼", "QZ");
        assertTrue(host.show().contains("\"Lote ☼\" = QZ\n"));
        host.set("Lote ☼", "qzw");
        assertTrue(host.show().contains("\"Lote ☼\" = qzw [QZW15]\n"));
        // Confirmar closes the child with its one accepted vaccine, and the row reaches the master
        // showing the citizen's sex.
        host.click("Confirmar");
        String tela = host.show();
        assertTrue(tela.contains("PeTruncatedLabel \"708 0000 0000 0000\"") && tela.contains("PeTruncatedLabel \"Masculino\""), tela);
    }

    @Test
    void retificarCancelsTheOriginalAndSavesTheDraftCopyAfterAsking() throws Exception {
        // This test and cancelarAsksThenShowsTheRowAsExcluida use different days of the received
        // data, so one test's cancel does not touch the other's ficha.
        ConsoleHost host = fichaRecebida("02/12/2026");

        host.click("Retificar");
        // Excluir e retificar opens an editable copy of the received ficha in the detail, with its
        // Tarde row.
        host.click("Excluir e retificar");
        String tela = host.show();
        assertTrue(tela.startsWith("url: /cds/user/fichaVacinacao/detail") && tela.contains("PeTruncatedLabel \"Tarde\""), tela);
        host.click("Salvar");
        assertTrue(host.show().contains("Dialog \"Deseja salvar a retificação da ficha de vacinação do profissional ANA PAULA SILVEIRA?\""));
        // Earlier output is taken first, so that get(0) below holds what the Retificar ficha click
        // writes.
        host.takeOutput();
        host.click("Retificar ficha");

        assertTrue(host.takeOutput().get(0).contains("Ficha retificada com sucesso."));
        tela = host.show();
        // Two rows follow: the original, now marked as excluded, and the saved rectification.
        assertTrue(tela.contains("(2 registros)") && tela.contains("PeImage \"Esta ficha foi excluida.\""), tela);
    }

    @Test
    void cancelarAsksThenShowsTheRowAsExcluida() throws Exception {
        ConsoleHost host = fichaRecebida("01/12/2026");

        host.click("Excluir ficha");
        assertTrue(host.show().contains("Dialog \"Deseja excluir a ficha de vacinação do profissional ANA PAULA SILVEIRA?\""));
        // This second Excluir ficha is the dialog's confirming button.
        host.click("Excluir ficha");

        String tela = host.show();
        assertTrue(tela.contains("PeImage \"Esta ficha foi excluida.\"") && !tela.contains("Retificar"), tela);
    }

    /**
     * The detail of a new ficha, opened from the menu, with its date when one is given.
     */
    private static ConsoleHost novaFicha(String dia) throws Exception {
        return Telas.novaFicha(ConsoleHost.start(), MENU, dia);
    }

    /**
     * Adds one citizen with one vaccine and confirms the child into the master.
     */
    private static void adicionarVacinado(ConsoleHost host, String turno, String cns, String lote) throws Exception {
        vacinado(host, turno, cns);
        vacina(host, lote);
        host.click("Confirmar");
    }

    /**
     * The child screen opened, with the citizen filled in.
     */
    private static void vacinado(ConsoleHost host, String turno, String cns) throws Exception {
        host.click("Adicionar");
        host.set(turno, "true");
        host.set("CPF / CNS do cidadão ☼", cns);
        host.set("Data de nascimento ☼", "01/02/1950");
        host.set("Sexo ☼", "Masculino");
        host.set("Local de atendimento ☼", "UBS");
    }

    /**
     * Fills one INF vaccine and ends with Adicionar, which puts it in the child's vaccine list and
     * leaves the child open.
     */
    private static void vacina(ConsoleHost host, String lote) throws Exception {
        host.set("Imunobiológico ☼", "INF - VACINA INFLUENZA");
        host.set("Estratégia ☼", "5 - Campanha indiscriminada");
        host.set("Grupo de atendimento ☼", "PESSOAS COM 60 ANOS OU MAIS");
        host.set("Dose ☼", "D");
        host.set("Lote ☼", lote);
        host.set("Fabricante ☼", "BUTANTAN");
        host.set("Via de administração ☼", "INTRAMUSCULAR");
        host.set("Local de aplicação ☼", "DELTOIDE DIREITO");
        host.set(radio(host, "Pesquisa clínica ☼", "Não"), "true");
        host.click("Adicionar");
    }

    /**
     * The id of a sim / não radio: "Sim" and "Não" stand in more than one question.
     */
    private static String radio(ConsoleHost host, String pergunta, String opcao) {
        String tela = host.show();
        // Group 1 captures a widget id, w followed by digits, written just before a PeRadioInput
        // labelled with the option.
        Matcher radio = Pattern.compile("(w\\d+) PeRadioInput \"" + opcao + "\"").matcher(tela);
        // The search starts at the question's label, so the first matching radio after it wins:
        // with the question at index 500, a Sim at 300 is skipped. An absent question gives -1 and
        // find throws IndexOutOfBoundsException; no match after it makes group throw
        // IllegalStateException.
        radio.find(tela.indexOf("\"" + pergunta + "\""));
        return radio.group(1);
    }

    private static String linha(String tela, String rotulo) {
        // Returns the text from the quoted label to the end of its line, marks included; a missing
        // label, or a label on a last line with no newline, makes substring throw.
        int inicio = tela.indexOf("\"" + rotulo + "\"");
        return tela.substring(inicio, tela.indexOf('\n', inicio));
    }

    private static String listagemDo(ConsoleHost host, String dia) throws Exception {
        return Telas.filtrar(host, "Data da aplicação", dia);
    }

    /**
     * The listing of the day of a ficha received already sent (dados/fichas-vacinacao-recebidas.csv).
     */
    private static ConsoleHost fichaRecebida(String dia) throws Exception {
        ConsoleHost host = ConsoleHost.start();
        host.click(MENU);
        listagemDo(host, dia);
        // Ticking this shows the sent and received fichas on the listing filtered to the day.
        host.set("Mostrar registros enviados / recebidos", "true");
        return host;
    }
}
