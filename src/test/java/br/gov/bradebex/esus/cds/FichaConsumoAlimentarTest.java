/*
 * Runs the marcadores de consumo alimentar ficha through a ConsoleHost. Dates are handled as Date
 * values: dia truncates them to the day and data formats them as dd/MM/yyyy for typing and
 * filtering. The birth date, taken relative to the ficha date, decides which of the three
 * questionnaires is enabled. questionarioDoNascimento types it and reports which questionnaire
 * opened, and responder answers every enabled radio of one label. salvarFicha chains these to save
 * a complete ficha and returns the host left on the listing.
 */
package br.gov.bradebex.esus.cds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lantanor.host.ConsoleHost;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

/**
 * The jobs of the ficha de marcadores de consumo alimentar, from the menu, as a user does them. The
 * service keeps the fichas of every test, so each test dates its fichas on a day of its own.
 */
class FichaConsumoAlimentarTest {

    /**
     * The other three constants are the titles of the questionnaires, one per age band.
     */
    private static final String MENU = "images/principal/ficha_de_consumo_alimentar.png";
    private static final String MENOR_SEIS_MESES = "Crianças menores de 6 meses";
    private static final String SEIS_A_VINTE_E_TRES_MESES = "Crianças de 6 a 23 meses";
    private static final String DOIS_ANOS_OU_MAIS = "Crianças com 2 anos ou mais, adolescentes, adultos, gestantes e pessoas idosas";

    @Test
    void aNewFichaHasItsHeaderFilledFromTheSignedInUser() throws Exception {
        ConsoleHost host = novaFicha(null);

        String tela = host.show();
        assertTrue(tela.contains("\"CNS do profissional ☼\" = 226018159080006") && tela.contains("\"CBO\" = 223565")
                && tela.contains("\"CNES\" = 2691841") && tela.contains("\"INE\" = 0000123456"), tela);
        // Without a birth date all three questionnaires start disabled.
        assertTrue(tela.contains("FieldSetPanel \"" + MENOR_SEIS_MESES + "\" [disabled]")
                && tela.contains("FieldSetPanel \"" + SEIS_A_VINTE_E_TRES_MESES + "\" [disabled]")
                && tela.contains("FieldSetPanel \"" + DOIS_ANOS_OU_MAIS + "\" [disabled]"), tela);
    }

    @Test
    void savedFichasShowTheirRowsOnTheListing() throws Exception {
        Date dia = dia(-2);
        // A two-month-old and a forty-year-old give one ficha in the first band and one in the
        // last, both dated on the same day.
        salvarFicha(dia, DateUtils.addMonths(dia, -2), "Não sabe");
        ConsoleHost host = salvarFicha(dia, DateUtils.addYears(dia, -40), "Sim");

        String tela = listagemDo(host, dia);
        assertTrue(tela.contains("(2 registros)"), tela);
        // Rows show the date and the professional's CNS, CBO and INE, with the CNS not grouped
        // here.
        assertTrue(tela.contains("PeTruncatedLabel \"" + data(dia) + "\"") && tela.contains("PeTruncatedLabel \"226018159080006\"")
                && tela.contains("PeTruncatedLabel \"223565\"") && tela.contains("PeTruncatedLabel \"0000123456\""), tela);
    }

    @Test
    void aRequiredFieldLeftEmptyIsMarkedAndNothingIsSaved() throws Exception {
        Date dia = dia(-3);
        ConsoleHost host = novaFicha(dia);
        // A birth date is typed, but the CPF/CNS and Sexo stay empty, and those are the errors
        // expected.
        host.set("Data de nascimento ☼", data(DateUtils.addMonths(dia, -1)));
        String tela = Telas.salvarRecusado(host, "/cds/user/consumoAlimentar/detail");
        assertTrue(tela.contains("\"CPF / CNS do cidadão ☼\" =  ! Campo obrigatório.")
                && tela.contains("\"Sexo ☼\" =  [Masculino, Feminino, Indeterminado] ! Campo obrigatório."), tela);
        // A second host opens the listing from the menu, since the first stays on the refused
        // detail.
        ConsoleHost outra = ConsoleHost.start();
        outra.click(MENU);
        assertTrue(listagemDo(outra, dia).contains("\"Nenhum registro encontrado\""));
    }

    @Test
    void aSavedFichaOpensReadOnlyWithOnlyItsQuestionnaireAndItsEditIsSaved() throws Exception {
        Date dia = dia(-4);
        // Eight months old falls in the 6-to-23-month band.
        ConsoleHost host = salvarFicha(dia, DateUtils.addMonths(dia, -8), "Não sabe");
        listagemDo(host, dia);

        host.click("Visualizar");
        String tela = host.show();
        assertTrue(tela.contains("FieldSetPanel \"" + SEIS_A_VINTE_E_TRES_MESES + "\" [disabled]"), tela);
        // The view shows only the answered questionnaire; the other two fieldsets are not rendered
        // at all.
        assertFalse(tela.contains(MENOR_SEIS_MESES) || tela.contains(DOIS_ANOS_OU_MAIS) || tela.contains("Salvar"), tela);
        assertTrue(tela.contains("\"Não sabe\" = true [disabled]") && tela.contains("CssButton \"Voltar\""), tela);
        host.click("Voltar");
        host.click("Editar");
        responder(host, "Sim");
        host.click("Salvar");
        host.click("Visualizar");

        tela = host.show();
        // the question on how the food was offered has no "Sim" and keeps its answer
        assertTrue(tela.contains("\"Sim\" = true [disabled]") && tela.split("\"Não sabe\" = true").length == 2, tela);
    }

    @Test
    void deletingAsksNoKeepsTheRowAndYesRemovesIt() throws Exception {
        Date dia = dia(-5);
        ConsoleHost host = salvarFicha(dia, DateUtils.addYears(dia, -10), "Não");
        listagemDo(host, dia);

        Telas.excluirConfirmando(host, "dos Marcadores de consumo alimentar");
    }

    @Test
    void aListingFilterThatMatchesShowsTheRowAndOneThatDoesNotHidesIt() throws Exception {
        Date dia = dia(-6);
        ConsoleHost host = salvarFicha(dia, DateUtils.addYears(dia, -3), "Sim");
        listagemDo(host, dia);

        // Filtering on the professional who made the ficha keeps its row; another professional's
        // CNS hides it.
        host.set("CNS do profissional", "226018159080006");
        assertTrue(host.show().contains("(1 registro)"));
        host.set("CNS do profissional", "209139099600009");
        assertTrue(host.show().contains("\"Nenhum registro encontrado\""));
    }

    @Test
    void onlyTheQuestionnaireOfTheAgeBandIsEnabledAndRequiredUpToItsEdges() throws Exception {
        Date dia = dia(-7);
        ConsoleHost host = novaFicha(dia);

        // Edges relative to the ficha date: six months less a day is under six months, and exactly
        // six months is 6 to 23. Two years less a day is still 6 to 23, exactly two years is the
        // last band, and a birth the day after the ficha date enables none.
        assertEquals(MENOR_SEIS_MESES, questionarioDoNascimento(host, DateUtils.addDays(DateUtils.addMonths(dia, -6), 1)));
        assertEquals(SEIS_A_VINTE_E_TRES_MESES, questionarioDoNascimento(host, DateUtils.addMonths(dia, -6)));
        assertEquals(SEIS_A_VINTE_E_TRES_MESES, questionarioDoNascimento(host, DateUtils.addDays(DateUtils.addYears(dia, -2), 1)));
        assertEquals(DOIS_ANOS_OU_MAIS, questionarioDoNascimento(host, DateUtils.addYears(dia, -2)));
        assertEquals(null, questionarioDoNascimento(host, DateUtils.addDays(dia, 1)));
    }

    @Test
    void aBirthDateInAnotherAgeBandResetsTheAnswers() throws Exception {
        Date dia = dia(-8);
        ConsoleHost host = novaFicha(dia);
        // Answers "Sim" at three months and moves the birth date to nine months, another band.
        // Going back to three months shows the earlier answers were cleared.
        questionarioDoNascimento(host, DateUtils.addMonths(dia, -3));
        responder(host, "Sim");
        assertTrue(host.show().contains("\"Sim\" = true\n"));

        questionarioDoNascimento(host, DateUtils.addMonths(dia, -9));
        assertEquals(MENOR_SEIS_MESES, questionarioDoNascimento(host, DateUtils.addMonths(dia, -3)));

        assertFalse(host.show().contains("\"Sim\" = true"));
    }

    /**
     * The detail of a new ficha, opened from the menu, with its date when one is given.
     */
    private static ConsoleHost novaFicha(Date dia) throws Exception {
        return Telas.novaFicha(ConsoleHost.start(), MENU, dia == null ? null : data(dia));
    }

    /**
     * A ficha filled in and saved, each question answered with the option (the meals with lunch).
     */
    private static ConsoleHost salvarFicha(Date dia, Date nascimento, String opcao) throws Exception {
        ConsoleHost host = novaFicha(dia);
        host.set("CPF / CNS do cidadão ☼", "898001160660761");
        host.set("Sexo ☼", "Feminino");
        host.set("Local de atendimento ☼", "UBS");
        // Only the last band has meals, and Almoço is ticked so the meals question is answered.
        if (DOIS_ANOS_OU_MAIS.equals(questionarioDoNascimento(host, nascimento))) {
            host.set("Almoço", "true");
        }
        responder(host, opcao);
        host.click("Salvar");
        return host;
    }

    /**
     * Answers every question of the enabled questionnaire that has the option.
     */
    private static void responder(ConsoleHost host, String opcao) throws Exception {
        // Matches enabled radios only: a line like `w12 PeRadioInput "Sim" = false` followed by a
        // newline. A disabled radio has " [disabled]" after its value and does not match.
        Matcher radio = Pattern.compile("(w\\d+) PeRadioInput \"" + opcao + "\" = \\w+\n").matcher(host.show());
        while (radio.find()) {
            // The ids come from the text read once before the loop, so setting one radio does not
            // change which radios are found.
            host.set(radio.group(1), "true");
        }
    }

    /**
     * Types the birth date and gives the one questionnaire then enabled and marked required, the
     * others being disabled; null when none is.
     */
    private static String questionarioDoNascimento(ConsoleHost host, Date nascimento) throws Exception {
        host.set("Data de nascimento ☼", data(nascimento));
        String tela = host.show();
        // The enabled questionnaire is the fieldset whose title ends with ☼ and no [disabled].
        Matcher habilitado = Pattern.compile("FieldSetPanel \"([^\"]*) ☼\"\n").matcher(tela);
        // Splitting on the disabled fieldset titles that start with "Crianças" gives one piece
        // more than there are matches.
        int desabilitados = tela.split("FieldSetPanel \"Crianças[^\"]*\" \\[disabled\\]").length - 1;
        if (!habilitado.find()) {
            // No questionnaire enabled means all three are disabled.
            assertEquals(3, desabilitados, tela);
            return null;
        }
        // One questionnaire enabled means the other two are disabled.
        assertEquals(2, desabilitados, tela);
        return habilitado.group(1);
    }

    private static String listagemDo(ConsoleHost host, Date dia) throws Exception {
        return Telas.filtrar(host, "Data da avaliação", data(dia));
    }

    private static Date dia(int dias) {
        // Truncating to midnight makes the dates from addMonths and addYears fall on day
        // boundaries.
        return DateUtils.truncate(DateUtils.addDays(new Date(), dias), Calendar.DATE);
    }

    private static String data(Date dia) {
        // A new SimpleDateFormat is created on each call.
        return new SimpleDateFormat("dd/MM/yyyy").format(dia);
    }
}
