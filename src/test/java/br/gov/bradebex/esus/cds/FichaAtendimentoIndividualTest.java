/*
 * Exercises the ficha de atendimento individual, a master with a header and a grid of attendances,
 * each edited on its own child screen. novaFicha opens a new master from the menu,
 * adicionarAtendimento adds one UBS attendance with a chosen turno and sexo, and listagemDo
 * filters the listing by date. The tests cover required marks, read-only views, edits and deletes,
 * and that every child group survives Confirmar. They also check how a male sexo clears the
 * gestante fields and the female-only codes.
 */
package br.gov.bradebex.esus.cds;

import static br.gov.bradebex.esus.cds.Telas.dia;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lantanor.host.ConsoleHost;


import org.junit.jupiter.api.Test;

/**
 * The jobs of the ficha de atendimento individual, from the menu, as a user does them. The
 * services keep the fichas of every test, so each test dates its fichas on a day of its own.
 */
class FichaAtendimentoIndividualTest {

    private static final String MENU = "images/principal/ficha_de_atendimento_individual.png";

    @Test
    void aNewFichaHasItsHeaderFilledFromTheSignedInUser() throws Exception {
        String tela = novaFicha(null).show();

        assertTrue(tela.contains("\"CNS do profissional ☼\" = 226018159080006") && tela.contains("\"CBO\" = 223565")
                && tela.contains("\"CNES\" = 2691841") && tela.contains("\"INE\" = 0000123456"), tela);
        assertTrue(tela.contains("ProfissionalSelectDtoTypedCombo \"CNS do profissional\" =  ["), tela);
        assertTrue(tela.contains("FieldSetPanel \"Atendimentos individuais\""), tela);
    }

    @Test
    void savedFichasShowTheirRowsOnTheListing() throws Exception {
        String dia = dia(-12);
        ConsoleHost host = novaFicha(dia);
        // Two rows on one date, differing in turno and sexo, and both are expected under the date
        // filter.
        adicionarAtendimento(host, "Tarde", "Masculino");
        host.click("Salvar");
        host.click("Adicionar");
        host.set("Data ☼", dia);
        adicionarAtendimento(host, "Noite", "Feminino");
        host.click("Salvar");

        String tela = listagemDo(host, dia);
        assertTrue(tela.contains("(2 registros)"), tela);
        assertTrue(tela.contains("PeTruncatedLabel \"" + dia + "\"") && tela.contains("PeTruncatedLabel \"226018159080006\"")
                && tela.contains("PeTruncatedLabel \"0000123456\""), tela);
    }

    @Test
    void aRequiredFieldLeftEmptyIsMarkedAndNothingIsSaved() throws Exception {
        ConsoleHost host = novaFicha(null);
        // With no date, saving the master is refused; once it is dated, an empty attendance is
        // refused on the child screen instead.
        String tela = Telas.salvarRecusado(host, "/cds/user/atendimentoIndividual/detail?");
        assertTrue(tela.contains("\"Data ☼\" =  ! Campo obrigatório."), tela);

        host.set("Data ☼", dia(0));
        host.click("Adicionar");
        host.click("Confirmar");
        tela = host.show();
        assertTrue(tela.startsWith("url: /cds/user/atendimentoIndividual/detail/child"), tela);
        // Sexo carries its mark inline; the split below expects five pieces, that is four
        // standalone Campo obrigatório labels, as long as the dump does not end with one.
        assertTrue(tela.contains("\"Sexo ☼\" =  [Masculino, Feminino, Indeterminado] ! Campo obrigatório."), tela);
        // Turno, tipo de atendimento, problema / condição avaliada and conduta show it below their options.
        assertTrue(tela.split("PeLabel \"Campo obrigatório.\"").length == 5, tela);
    }

    @Test
    void aSavedFichaOpensReadOnlyAndItsEditIsSaved() throws Exception {
        String dia = dia(-13);
        ConsoleHost host = novaFicha(dia);
        adicionarAtendimento(host, "Tarde", "Masculino");
        host.click("Salvar");
        listagemDo(host, dia);

        // The read-only master lists the row's turno and has Voltar but no Salvar; the second
        // Visualizar opens the attendance itself.
        host.click("Visualizar");
        String tela = host.show();
        assertTrue(tela.contains("PeTruncatedLabel \"Tarde\"") && tela.contains("CssButton \"Voltar\""), tela);
        assertFalse(tela.contains("Salvar"), tela);
        host.click("Visualizar");
        assertTrue(host.show().contains("\"Tarde\" = true [disabled]"));
        host.click("Voltar");
        host.click("Voltar");
        // Two Editar clicks open the master and then the attendance row in it; Confirmar returns
        // to the master before Salvar.
        host.click("Editar");
        host.click("Editar");
        host.set("Noite", "true");
        host.click("Confirmar");
        host.click("Salvar");
        host.click("Visualizar");

        assertTrue(host.show().contains("PeTruncatedLabel \"Noite\""));
    }

    @Test
    void deletingAsksNoKeepsTheRowAndYesRemovesIt() throws Exception {
        String dia = dia(-14);
        ConsoleHost host = novaFicha(dia);
        adicionarAtendimento(host, "Manhã", "Feminino");
        host.click("Salvar");
        listagemDo(host, dia);

        Telas.excluirConfirmando(host, "da Ficha de atendimento individual");
    }

    @Test
    void aListingFilterThatMatchesShowsTheRowAndOneThatDoesNotHidesIt() throws Exception {
        String dia = dia(-15);
        ConsoleHost host = novaFicha(dia);
        adicionarAtendimento(host, "Manhã", "Feminino");
        host.click("Salvar");
        listagemDo(host, dia);

        // The row was saved with the user's CBO 223565, so 225142 finds nothing and 223565 finds
        // the one row.
        host.set("CBO", "225142");
        assertTrue(host.show().contains("\"Nenhum registro encontrado\""));
        host.set("CBO", "223565");
        assertTrue(host.show().contains("(1 registro)"));
    }

    @Test
    void theChildScreenAddsEditsAndRemovesTheRowsOfTheMaster() throws Exception {
        ConsoleHost host = novaFicha(dia(-16));

        adicionarAtendimento(host, "Tarde", "Feminino");
        String tela = host.show();
        // The citizen's CNS appears spaced into groups of 3, 4, 4 and 4 digits.
        assertTrue(tela.contains("PeTruncatedLabel \"700 0000 0000 0005\"") && tela.contains("PeTruncatedLabel \"Tarde\""), tela);
        host.click("Editar");
        // The row was added as Feminino with no DUM, so the edit opens with DUM empty.
        assertTrue(host.show().contains("\"DUM\" = \n"));
        host.set("Noite", "true");
        host.click("Confirmar");
        assertTrue(host.show().contains("PeTruncatedLabel \"Noite\""));
        // Excluir then Sim removes the only row, leaving the master grid empty.
        host.click("Excluir");
        host.click("Sim");

        tela = host.show();
        assertFalse(tela.contains("700 0000 0000 0005"), tela);
        assertTrue(tela.contains("\"Nenhum registro encontrado\""), tela);
    }

    @Test
    void theChildScreenKeepsEveryGroupOfTheFicha() throws Exception {
        ConsoleHost host = novaFicha(dia(-17));
        // One attendance that touches every group of the child screen; the inner Adicionar puts
        // GLICEMIA CAPILAR into the exam grid, marked Solicitado.
        host.click("Adicionar");
        host.set("Manhã", "true");
        host.set("Nº do prontuário", "PR17");
        host.set("Data de nascimento ☼", "01/02/1990");
        host.set("Sexo ☼", "Feminino");
        host.set("Local de atendimento ☼", "DOMICÍLIO");
        host.set("Consulta agendada", "true");
        host.set("AD1", "true");
        // Written with a decimal comma, which the read-only view shows back unchanged.
        host.set("Peso (kg)", "70,5");
        host.set("DUM", dia(-30));
        host.set("Idade gestacional (semanas)", "4");
        host.set("Pré-natal", "true");
        host.set("CIAP2 - 01", "GRAVIDEZ - W78");
        host.set("CID10 - 01", "SUPERVISÃO DE GRAVIDEZ NORMAL - Z34");
        host.set("A - Glicemia", "true");
        host.set("A - Teste do pezinho", "true");
        host.set("Exame", "GLICEMIA CAPILAR");
        host.set("Solicitado", "true");
        host.click("Adicionar");
        host.set("Avaliação / Diagnóstico", "true");
        host.set("Alta do episódio", "true");
        host.click("Confirmar");
        // Visualizar on the master's row opens the attendance read-only, where each value that was
        // set must reappear.
        host.click("Visualizar");

        String tela = host.show();
        // The exam row is shown as disabled labels: its name and the SIM and NÃO choices.
        for (String valor : new String[] { "\"Nº do prontuário\" = PR17", "\"AD1\" = true", "\"Peso (kg)\" = 70,5",
                "\"DUM\" = " + dia(-30), "\"Idade gestacional (semanas)\" = 4", "\"Pré-natal\" = true", "\"CIAP2 - 01\" = GRAVIDEZ - W78",
                "\"CID10 - 01\" = SUPERVISÃO DE GRAVIDEZ NORMAL - Z34", "\"A - Glicemia\" = true", "\"A - Teste do pezinho\" = true",
                "\"GLICEMIA CAPILAR\" [disabled]\n", "\"SIM\" [disabled]\n", "\"NÃO\" [disabled]\n",
                "\"Avaliação / Diagnóstico\" = true", "\"Alta do episódio\" = true" }) {
            assertTrue(tela.contains(valor), valor + "\n" + tela);
        }
    }

    @Test
    void aMaleCitizenClearsTheGestanteFieldsAndTheFemaleConditionsAndCodes() throws Exception {
        ConsoleHost host = novaFicha(dia(-18));
        host.click("Adicionar");
        host.set("Sexo ☼", "Feminino");
        host.set("DUM", dia(-30));
        host.set("Pré-natal", "true");
        host.set("CIAP2 - 01", "GRAVIDEZ - W78");
        host.set("CID10 - 01", "SUPERVISÃO DE GRAVIDEZ NORMAL - Z34");
        // While Feminino is selected, the sífilis masculina option is disabled.
        assertTrue(host.show().contains("\"Sífilis masculina\" = false [disabled]"));

        // Switching to Masculino clears and disables DUM, idade gestacional, pré-natal and sífilis
        // feminina. It enables sífilis masculina and clears the pregnancy CIAP2 and CID10 codes.
        host.set("Sexo ☼", "Masculino");
        String tela = host.show();
        for (String valor : new String[] { "\"DUM\" =  [disabled]", "\"Idade gestacional (semanas)\" =  [disabled]",
                "\"Pré-natal\" = false [disabled]", "\"Sífilis feminina\" = false [disabled]", "\"Sífilis masculina\" = false\n",
                "\"CIAP2 - 01\" =  [", "\"CID10 - 01\" =  [" }) {
            assertTrue(tela.contains(valor), valor + "\n" + tela);
        }
        host.set("CIAP2 - 02", "GRAVIDEZ - W78");
        // A female-only code typed into the next CIAP2 slot is rejected as not an option, while a
        // male code is accepted.
        assertTrue(host.show().contains("! GRAVIDEZ - W78 não é uma opção válida"));
        host.set("CIAP2 - 02", "NEOPLASIA MALIGNA DA PRÓSTATA - Y77");
        assertTrue(host.show().contains("\"CIAP2 - 02\" = NEOPLASIA MALIGNA DA PRÓSTATA - Y77 ["));
    }

    /**
     * The detail of a new ficha, opened from the menu, with its date when one is given.
     */
    private static ConsoleHost novaFicha(String dia) throws Exception {
        return Telas.novaFicha(ConsoleHost.start(), MENU, dia);
    }

    /**
     * Adds and confirms one UBS attendance for a citizen born 01/02/1980, with consulta no dia,
     * hipertensão and a booked return; the turno and sexo come from the caller.
     */
    private static void adicionarAtendimento(ConsoleHost host, String turno, String sexo) throws Exception {
        host.click("Adicionar");
        host.set(turno, "true");
        host.set("CPF / CNS do cidadão", "700000000000005");
        host.set("Data de nascimento ☼", "01/02/1980");
        host.set("Sexo ☼", sexo);
        host.set("Local de atendimento ☼", "UBS");
        host.set("Consulta no dia", "true");
        host.set("Hipertensão arterial", "true");
        host.set("Retorno para consulta agendada", "true");
        host.click("Confirmar");
    }

    private static String listagemDo(ConsoleHost host, String dia) throws Exception {
        return Telas.filtrar(host, "Data do atendimento", dia);
    }
}
