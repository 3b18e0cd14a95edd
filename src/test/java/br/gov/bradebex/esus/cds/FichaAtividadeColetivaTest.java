/*
 * Drives the collective-activity ficha through a console host as a user would. Each test opens a
 * new ficha from the menu as the user of the default settings, fills it, and asserts on the text
 * dump that show() returns. Saved fichas outlive each test, so the listing is filtered on a day
 * that belongs to that test. Several inputs share their labels or have none, so idDepois finds a
 * widget id on a line after some known text, and linha returns a whole dumped line so its flags
 * can be checked. Telas supplies the menu navigation, the date offsets, the filter and the
 * refused-save and delete flows.
 */
package br.gov.bradebex.esus.cds;

import static br.gov.bradebex.esus.cds.Telas.dia;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lantanor.host.ConsoleHost;


import org.junit.jupiter.api.Test;

/**
 * The jobs of the ficha de atividade coletiva, from the menu, as a user does them. The services
 * keep the fichas of every test, so each test dates its fichas on a day of its own.
 */
class FichaAtividadeColetivaTest {

    private static final String MENU = "images/principal/ficha_de_atividade_coletiva.png";

    /**
     * The widget type searched for to find the participant's check boxes, which are dumped with no
     * text of their own.
     */
    private static final String CHECK = "PeCheckInput";

    @Test
    void aNewFichaHasItsHeaderFilledFromTheSignedInUser() throws Exception {
        String tela = novaFicha(null).show();

        // The header comes from the default settings that ConsoleHost.start loads, not from a
        // dentist as in the dental ficha.
        assertTrue(tela.contains("\"CNS do profissional responsável ☼\" = 226018159080006") && tela.contains("\"CBO\" = 223565")
                && tela.contains("\"CNES\" = 2691841") && tela.contains("\"INE\" = 0000123456"), tela);
        // The participant count starts empty and is required.
        assertTrue(tela.contains("PeTextInput \"Nº de participantes ☼\" = \n") && tela.contains("FieldSetPanel \"Participantes\""), tela);
    }

    @Test
    void savedFichasShowTheirRowsOnTheListing() throws Exception {
        String dia = dia(-21);
        ConsoleHost host = novaFicha(dia);
        // Both fichas are minimal reuniões de equipe that differ only in turno and participant
        // count.
        preencher(host, "Manhã", "8");
        host.click("Salvar");
        host.click("Adicionar");
        host.set("Data ☼", dia);
        preencher(host, "Tarde", "9");
        host.click("Salvar");

        String tela = listagemDo(host, dia);
        assertTrue(tela.contains("(2 registros)"), tela);
        // The listing shows the activity type with its code, as "01 - Reunião de equipe".
        assertTrue(tela.contains("PeTruncatedLabel \"" + dia + "\"") && tela.contains("PeTruncatedLabel \"01 - Reunião de equipe\"")
                && tela.contains("PeTruncatedLabel \"226018159080006\"") && tela.contains("PeTruncatedLabel \"0000123456\""), tela);
    }

    @Test
    void aRequiredFieldLeftEmptyIsMarkedAndNothingIsSaved() throws Exception {
        ConsoleHost host = novaFicha(null);
        String tela = Telas.salvarRecusado(host, "/cds/user/atividadeColetiva/detail");
        // Both the date and the participant count are marked in the one refused save.
        assertTrue(tela.contains("\"Data ☼\" =  ! Campo obrigatório.") && tela.contains("\"Nº de participantes ☼\" =  ! Campo obrigatório."), tela);
    }

    @Test
    void aSavedFichaOpensReadOnlyAndItsEditIsSaved() throws Exception {
        String dia = dia(-22);
        ConsoleHost host = novaFicha(dia);
        preencher(host, "Noite", "8");
        host.set("Saúde", "true");
        // The INEP is filled so that editing can be checked to keep it.
        host.set("Nº INEP (Escola / Creche) ☼", "42085276");
        host.click("Salvar");
        listagemDo(host, dia);

        host.click("Visualizar");
        String tela = host.show();
        assertTrue(tela.contains("\"Nº de participantes ☼\" = 8 [disabled]") && tela.contains("CssButton \"Voltar\""), tela);
        assertFalse(tela.contains("Salvar"), tela);
        host.click("Voltar");
        host.click("Editar");
        // Editing reloads the saved INEP before the count is changed to 15.
        assertTrue(host.show().contains("\"Nº INEP (Escola / Creche) ☼\" = 42085276"));
        host.set("Nº de participantes ☼", "15");
        host.click("Salvar");
        host.click("Visualizar");

        assertTrue(host.show().contains("\"Nº de participantes ☼\" = 15 [disabled]"));
    }

    @Test
    void deletingAsksNoKeepsTheRowAndYesRemovesIt() throws Exception {
        String dia = dia(-23);
        ConsoleHost host = novaFicha(dia);
        preencher(host, "Manhã", "8");
        host.click("Salvar");
        listagemDo(host, dia);

        Telas.excluirConfirmando(host, "da Ficha de atividade coletiva");
    }

    @Test
    void theActivityFilterShowsTheMatchingRowAndHidesTheOther() throws Exception {
        String dia = dia(-24);
        ConsoleHost host = novaFicha(dia);
        preencher(host, "Manhã", "8");
        host.click("Salvar");
        listagemDo(host, dia);

        // The row is a reunião de equipe, so one activity filter matches it and the other leaves
        // the listing empty.
        host.set("Tipo da atividade", "Reunião de equipe");
        assertTrue(host.show().contains("(1 registro)"));
        host.set("Tipo da atividade", "Mobilização social");

        assertTrue(host.show().contains("\"Nenhum registro encontrado\""));
    }

    @Test
    void theActivityCategoryRequiresOrDisablesTheGroups() throws Exception {
        ConsoleHost host = novaFicha(null);

        host.set("Reunião de equipe", "true");
        String tela = host.show();
        // A reunião de equipe disables the público alvo, temas para saúde and práticas groups, and
        // makes Temas para reunião required.
        assertTrue(tela.contains("PublicoAlvoFieldSetPanel \"Público alvo\" [disabled]") && tela.contains("TemasSaudeFieldSetPanel \"Temas para saúde\" [disabled]")
                && tela.contains("PraticasSaudeFieldSetPanel \"Práticas em saúde\" [disabled]") && tela.contains("PeLabel \"Temas para reunião ☼\""), tela);

        host.set("Atendimento em grupo", "true");
        tela = host.show();
        // Atendimento em grupo reverses this: público alvo, temas para saúde, participants and the
        // participant CPF become required, while flúor and the meeting topics are disabled.
        assertTrue(tela.contains("\"Público alvo ☼\"") && tela.contains("\"Temas para saúde ☼\"") && tela.contains("FieldSetPanel \"Participantes ☼\"")
                && tela.contains("\"CPF do cidadão ☼\"") && tela.contains("\"Aplicação tópica de flúor\" = false [disabled]")
                && tela.contains("PeLabel \"Temas para reunião\" [disabled]"), tela);

        host.set("Avaliação / Procedimento coletivo", "true");
        host.set("Outro procedimento coletivo", "true");
        host.click("Salvar");
        tela = host.show();
        // With a collective procedure chosen, the práticas become required; the combo whose last
        // option ends in SUPERVISIONADA is marked on save.
        assertTrue(tela.contains("\"Práticas em saúde ☼\"") && tela.contains("SUPERVISIONADA] ! Campo obrigatório."), tela);
        // The (?s) flag lets . cross newlines, so the required mark must fall between the público
        // alvo label and the temas panel.
        assertTrue(tela.matches("(?s).*\"Público alvo ☼\".*PeLabel \"Campo obrigatório.\".*TemasSaudeFieldSetPanel.*"), tela);
    }

    @Test
    void pseEducacaoAndTheActivityPlaceLimitTheOtherInputs() throws Exception {
        ConsoleHost host = novaFicha(null);

        host.set("Outra localidade", "Praça central");
        String tela = host.show();
        // linha returns only the field's own line, so endsWith checks that field's flag and not a
        // [disabled] elsewhere on the screen.
        assertTrue(linha(tela, "\"Nº INEP (Escola / Creche)\" = ").endsWith("[disabled]") && linha(tela, "\"CNES\" =  [").endsWith("[disabled]"), tela);

        host.set("Semana saúde na escola", "true");
        // Semana saúde na escola makes the PSE group required.
        assertTrue(host.show().contains("\"Programa saúde na escola ☼\""));
        host.set("Educação", "true");
        tela = host.show();
        String inep = linha(tela, "\"Nº INEP (Escola / Creche) ☼\" =  [");
        // linha returns "" when the text is absent, and "" does not end in [disabled], so the
        // isEmpty guard keeps a missing INEP line from passing.
        assertTrue(!inep.isEmpty() && !inep.endsWith("[disabled]") && tela.contains("\"Outra localidade\" =  [disabled]")
                && tela.contains("ProfissionalCboFieldSetPanel \"Profissionais participantes\" [disabled]")
                && tela.contains("\"Reunião de equipe\" = false [disabled]") && tela.contains("\"Antropometria\" = false [disabled]"), tela);
    }

    @Test
    void professionalsAndParticipantsAreAddedToTheirLists() throws Exception {
        ConsoleHost host = novaFicha(null);
        host.set("CNS do profissional ☼", "209139099600009");
        // The CBO combo and Adicionar are searched for after the professional's CNS label, because
        // other lists share those labels.
        host.set(idDepois(host, "\"CNS do profissional ☼\"", "CboSelectDtoTypedCombo"), "225142");
        host.click(idDepois(host, "\"CNS do profissional ☼\"", "\"Adicionar\""));
        String tela = host.show();
        assertTrue(tela.contains("PeTruncatedLabel \"209 1390 9960 0009\""), tela);

        host.set("PNCT sessão 1", "true");
        // Marking a PNCT session leaves the tobacco-control group enabled.
        assertFalse(host.show().contains("FieldSetPanel \"Programa Nacional de Controle do Tabagismo\" [disabled]"), host.show());
        host.set(idDepois(host, "PeLabel \"Não possui CPF\"", CHECK), "true");
        host.set("Justificativa ☼", "Estrangeiro");
        host.set("Data de nascimento ☼", "01/02/1980");
        host.set("Sexo ☼", "Feminino");
        host.set(idDepois(host, "PeLabel \"Avaliação alterada\"", CHECK), "true");
        host.set(idDepois(host, "PeLabel \"Cessou o hábito de fumar\"", CHECK), "true");
        // The participant's Adicionar is the first one after the Altura input.
        host.click(idDepois(host, "PeNumberInput \"Altura (cm)\"", "\"Adicionar\""));
        tela = host.show();
        // One participant with Avaliação alterada checked makes the read-only counter 1.
        assertTrue(tela.contains("\"Nº de avaliações alteradas\" = 1 [disabled]") && tela.contains("PeTruncatedLabel \"01/02/1980\""), tela);

        host.click(idDepois(host, "PeTruncatedLabel \"01/02/1980\"", "\"Editar\""));
        tela = host.show();
        // Editing reloads the participant; the check box on the line after the label must read
        // true.
        assertTrue(tela.matches("(?s).*PeLabel \"Cessou o hábito de fumar\"\n\\s+w\\d+ PeCheckInput \"null\" = true.*"), tela);
        host.click(idDepois(host, "PeTruncatedLabel \"01/02/1980\"", "\"Excluir\""));
        // Excluir removes the participant without a prompt, and the counter drops back to 0.
        assertTrue(host.show().contains("\"Nº de avaliações alteradas\" = 0 [disabled]"));
    }

    @Test
    void copyOpensANewFichaWithoutTheDateAndWithTheParticipantsIdentificationOnly() throws Exception {
        String dia = dia(-25);
        ConsoleHost host = novaFicha(dia);
        host.set("Manhã", "true");
        host.set("Nº de participantes ☼", "8");
        host.set("Nº INEP (Escola / Creche)", "42085276");
        host.set("Atendimento em grupo", "true");
        host.set("Comunidade em geral", "true");
        host.set("Alimentação saudável", "true");
        host.set("CPF do cidadão ☼", "52998224725");
        host.set("Data de nascimento ☼", "01/02/1980");
        host.set("Sexo ☼", "Masculino");
        host.set("Peso (kg)", "70");
        host.set(idDepois(host, "PeLabel \"Avaliação alterada\"", CHECK), "true");
        host.click(idDepois(host, "PeNumberInput \"Altura (cm)\"", "\"Adicionar\""));
        host.click("Salvar");
        listagemDo(host, dia);

        // Copiar opens a new detail built from the saved ficha.
        host.click("Copiar");

        String tela = host.show();
        assertTrue(tela.startsWith("url: /cds/user/atividadeColetiva/detail"), tela);
        // The date is cleared, while turno, INEP and activity type are copied; the público alvo
        // choice Comunidade em geral is not copied.
        assertTrue(tela.contains("\"Data ☼\" = \n") && tela.contains("\"Manhã\" = true") && tela.contains("\"Nº INEP (Escola / Creche)\" = 42085276")
                && tela.contains("\"Atendimento em grupo\" = true") && tela.contains("\"Comunidade em geral\" = false"), tela);
        assertTrue(tela.contains("\"Temas para saúde ☼\"") && tela.contains("PeLabel \"Temas para reunião\" [disabled]"), tela);
        // The participant keeps its CPF and birth date, but neither its altered assessment ("Sim")
        // nor its weight ("70.0") is copied.
        assertTrue(tela.contains("PeTruncatedLabel \"52998224725\"") && tela.contains("PeTruncatedLabel \"01/02/1980\"")
                && !tela.contains("PeTruncatedLabel \"Sim\"") && !tela.contains("PeTruncatedLabel \"70.0\""), tela);
    }

    /**
     * The detail of a new ficha, opened from the menu, with its date when one is given.
     */
    private static ConsoleHost novaFicha(String dia) throws Exception {
        // start uses the default settings, so the signed-in user is the one whose header the first
        // test checks.
        return Telas.novaFicha(ConsoleHost.start(), MENU, dia);
    }

    /**
     * The fewest fields of a reunião de equipe.
     */
    private static void preencher(ConsoleHost host, String turno, String participantes) throws Exception {
        host.set(turno, "true");
        host.set("Nº de participantes ☼", participantes);
        host.set("Reunião de equipe", "true");
        host.set("Processos de trabalho", "true");
    }

    private static String listagemDo(ConsoleHost host, String dia) throws Exception {
        return Telas.filtrar(host, "Data da atividade", dia);
    }

    /**
     * The id of the first widget shown after the first line holding the text whose line holds
     * alvo: the check boxes of the participant have no text of their own, and the CBO and
     * "Adicionar" of the lists share their labels with others.
     */
    private static String idDepois(ConsoleHost host, String texto, String alvo) {
        String tela = host.show();
        // The search starts right after the first match of texto, so the remainder of that same
        // line is the first one checked for alvo.
        for (String linha : tela.substring(tela.indexOf(texto) + texto.length()).split("\n")) {
            if (linha.contains(alvo)) {
                // Returns the first token of the trimmed line; for example, "w40 PeCheckInput ..."
                // gives "w40".
                return linha.trim().split(" ")[0];
            }
        }
        // The error names both strings, so a failed lookup shows what was searched for.
        throw new AssertionError(texto + " / " + alvo);
    }

    private static String linha(String tela, String texto) {
        int inicio = tela.indexOf(texto);
        // The result runs from the match to the end of its line, or is "" when the text is absent.
        return inicio < 0 ? "" : tela.substring(inicio, tela.indexOf('\n', inicio));
    }
}
