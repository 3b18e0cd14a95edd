/*
 * Runs the Zika / microcefalia ficha through a ConsoleHost and asserts on the text that show()
 * returns. Each test that saves picks its own day with Telas.dia and uses it both as the ficha
 * date and as the value of the listing's "Data do atendimento" filter. preencher fills turno,
 * citizen and the teste do olhinho, which is enough to save. The exam date inputs have no label,
 * so idDe finds their ids from the text that comes before them.
 */
package br.gov.bradebex.esus.cds;

import static br.gov.bradebex.esus.cds.Telas.dia;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lantanor.host.ConsoleHost;


import org.junit.jupiter.api.Test;

/**
 * The jobs of the ficha complementar Zika / microcefalia, from the menu, as a user does them. The
 * services keep the fichas of every test, so each test dates its fichas on a day of its own.
 */
class FichaComplementarZikaMicrocefaliaTest {

    private static final String MENU = "images/principal/ficha_complementar_zika_microcefalia.png";
    /**
     * The exam names as rendered, used by idDe as anchors for the date input that follows them.
     */
    private static final String OLHINHO = "Teste do olhinho (TRV)";
    private static final String US = "US transfontanela (02.05.02.017-8 - Ultrassonografia transfontanela)";

    @Test
    void aNewFichaHasItsHeaderFilledFromTheSignedInUser() throws Exception {
        // With a null date the ficha opens without a Data, which the header check does not need.
        String tela = novaFicha(null).show();

        assertTrue(tela.contains("\"CNS do profissional ☼\" = 226018159080006") && tela.contains("\"CBO\" = 223565")
                && tela.contains("\"CNES\" = 2691841") && tela.contains("\"INE\" = 0000123456"), tela);
        // The exam results fieldset carries ☼, so at least one exam is required.
        assertTrue(tela.contains("FieldSetPanel \"Resultados de exames ☼\""), tela);
    }

    @Test
    void savedFichasShowTheirRowsOnTheListing() throws Exception {
        String dia = dia(-2);
        ConsoleHost host = novaFicha(dia);
        preencher(host, "Manhã", "898001160660761");
        // Only the first ficha gets a responsável. Its CNS is then the citizen of the second
        // ficha.
        host.set("CPF / CNS do responsável familiar", "700000000000005");
        host.click("Salvar");
        host.click("Adicionar");
        // The date given to novaFicha applies only to the first detail, so the one opened by
        // Adicionar gets it set here.
        host.set("Data ☼", dia);
        preencher(host, "Tarde", "700000000000005");
        host.click("Salvar");

        String tela = listagemDo(host, dia);
        assertTrue(tela.contains("(2 registros)"), tela);
        // Rows show the date, the citizen's CNS grouped as 3-4-4-4 ("898001160660761" as "898 0011
        // 6066 0761") and the turno.
        assertTrue(tela.contains("PeTruncatedLabel \"" + dia + "\"") && tela.contains("PeTruncatedLabel \"898 0011 6066 0761\"")
                && tela.contains("PeTruncatedLabel \"700 0000 0000 0005\"") && tela.contains("PeTruncatedLabel \"Manhã\"")
                && tela.contains("PeTruncatedLabel \"Tarde\""), tela);
    }

    @Test
    void aRequiredFieldLeftEmptyIsMarkedAndNothingIsSaved() throws Exception {
        String dia = dia(-3);
        ConsoleHost host = novaFicha(dia);
        // An empty citizen is the only missing required field.
        preencher(host, "Manhã", "");
        String tela = Telas.salvarRecusado(host, "/cds/user/fichaComplementar/detail");
        assertTrue(tela.contains("\"CPF / CNS do cidadão ☼\" =  ! Campo obrigatório."), tela);
        // Cancelar asks for confirmation. Sim leaves the detail, and the listing for the day shows
        // that nothing was saved.
        host.click("Cancelar");
        host.click("Sim");
        assertTrue(listagemDo(host, dia).contains("\"Nenhum registro encontrado\""));
    }

    @Test
    void aSavedFichaOpensReadOnlyAndItsEditIsSaved() throws Exception {
        String dia = dia(-4);
        ConsoleHost host = novaFicha(dia);
        preencher(host, "Manhã", "898001160660761");
        host.click("Salvar");
        listagemDo(host, dia);

        host.click("Visualizar");
        String tela = host.show();
        // The view shows the turno and the olhinho result disabled, with Voltar in place of
        // Salvar.
        assertTrue(tela.contains("\"Manhã\" = true [disabled]") && tela.contains("\"Presente bilateral\" = true [disabled]")
                && tela.contains("CssButton \"Voltar\""), tela);
        assertFalse(tela.contains("Salvar"), tela);
        host.click("Voltar");
        host.click("Editar");
        host.set("Noite", "true");
        host.click("Salvar");
        host.click("Visualizar");

        assertTrue(host.show().contains("\"Noite\" = true [disabled]"));
    }

    @Test
    void deletingAsksNoKeepsTheRowAndYesRemovesIt() throws Exception {
        String dia = dia(-5);
        ConsoleHost host = novaFicha(dia);
        preencher(host, "Tarde", "898001160660761");
        host.click("Salvar");
        listagemDo(host, dia);

        Telas.excluirConfirmando(host, "da Ficha complementar - Síndrome neurológica por Zika / Microcefalia");
    }

    @Test
    void aListingFilterThatMatchesShowsTheRowAndOneThatDoesNotHidesIt() throws Exception {
        String dia = dia(-6);
        ConsoleHost host = novaFicha(dia);
        preencher(host, "Noite", "898001160660761");
        host.set("CPF / CNS do responsável familiar", "700000000000005");
        host.click("Salvar");
        listagemDo(host, dia);

        // Filtering on the ficha's responsável keeps the row; the citizen's own CNS in the same
        // filter does not match it.
        host.set("CPF / CNS do responsável familiar", "700000000000005");
        assertTrue(host.show().contains("(1 registro)"));
        host.set("CPF / CNS do responsável familiar", "898001160660761");
        assertTrue(host.show().contains("\"Nenhum registro encontrado\""));
    }

    @Test
    void theTurnoFilterNarrowsTheRows() throws Exception {
        String dia = dia(-7);
        ConsoleHost host = novaFicha(dia);
        preencher(host, "Manhã", "898001160660761");
        host.click("Salvar");
        host.click("Adicionar");
        host.set("Data ☼", dia);
        preencher(host, "Noite", "700000000000005");
        host.click("Salvar");
        listagemDo(host, dia);

        // The turno filters are checkboxes. With Tarde on and Manhã off nothing matches, because
        // the fichas are Manhã and Noite.
        host.set("Manhã", "true");
        String tela = host.show();
        assertTrue(tela.contains("(1 registro)") && tela.contains("PeTruncatedLabel \"Manhã\""), tela);
        host.set("Tarde", "true");
        host.set("Manhã", "false");
        assertTrue(host.show().contains("\"Nenhum registro encontrado\""));
    }

    @Test
    void anExamNeedsItsDateAndResultOnceOneIsFilledAndOneExamIsRequired() throws Exception {
        String dia = dia(-8);
        ConsoleHost host = novaFicha(dia);
        host.set("Tarde", "true");
        host.set("CPF / CNS do cidadão ☼", "898001160660761");
        host.click("Salvar");
        String tela = host.show();
        // Cuts the text at the end of the line just before the Cancelar button, where the error
        // for an empty exam section is expected.
        String antes = tela.substring(0, tela.lastIndexOf('\n', tela.indexOf("CssButton \"Cancelar\"")));
        assertTrue(antes.endsWith("PeLabel \"Campo obrigatório.\""), tela);

        // The US exam gets a date but no result, and Passou is set as a result, so each exam lacks
        // the other half. Both then show required "Data de realização" and "Resultado" labels.
        host.set(idDe(host, US, "PeDateInput"), dia);
        host.set("Passou", "true");
        tela = host.show();
        assertTrue(tela.contains("PeLabel \"Data de realização ☼\"") && tela.contains("PeLabel \"Resultado ☼\""), tela);
        host.click("Salvar");
        tela = host.show();
        // The orelhinha's unlabeled date input renders with the label "null" and carries the
        // required-field error.
        assertTrue(tela.contains(idDe(host, "Teste da orelhinha", "PeDateInput") + " PeDateInput \"null\" =  ! Campo obrigatório."), tela);
        // The line right after the US exam's name ends with the error for its missing result.
        assertTrue(tela.substring(tela.indexOf(US)).lines().skip(1).findFirst().get().endsWith("PeLabel \"Campo obrigatório.\""), tela);

        // Completing both exams lets the ficha save, and the listing then holds its one row.
        host.set(idDe(host, "Teste da orelhinha", "PeDateInput"), dia);
        host.set("Sugestivo de infecção congênita", "true");
        host.click("Salvar");
        assertTrue(listagemDo(host, dia).contains("(1 registro)"));
    }

    /**
     * The detail of a new ficha, opened from the menu, with its date when one is given.
     */
    private static ConsoleHost novaFicha(String dia) throws Exception {
        return Telas.novaFicha(ConsoleHost.start(), MENU, dia);
    }

    /**
     * The turno, the citizen and the teste do olhinho, done the day before.
     */
    private static void preencher(ConsoleHost host, String turno, String cidadao) throws Exception {
        // The turno is a checkbox whose label is the turno's name.
        host.set(turno, "true");
        host.set("CPF / CNS do cidadão ☼", cidadao);
        // The olhinho date is the day before today, as its own date input found by idDe.
        host.set(idDe(host, OLHINHO, "PeDateInput"), dia(-1));
        host.set("Presente bilateral", "true");
    }

    /**
     * The id of the first widget of that type after the text; the inputs of the exam dates have
     * no label.
     */
    private static String idDe(ConsoleHost host, String texto, String tipo) {
        String resto = host.show();
        // As in opcao, a missing text makes indexOf give -1 and substring throw. A missing widget
        // type makes get() throw.
        resto = resto.substring(resto.indexOf(texto));
        return resto.lines().filter(l -> l.contains(" " + tipo + " ")).findFirst().get().trim().split(" ")[0];
    }

    private static String listagemDo(ConsoleHost host, String dia) throws Exception {
        // The listing of this ficha is filtered on the date of the atendimento.
        return Telas.filtrar(host, "Data do atendimento", dia);
    }
}
