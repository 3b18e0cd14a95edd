/*
 * Drives the elegibility-assessment ficha through a console host as a user would. It checks the
 * header taken from the default user, saving and listing, the refused save, read-only view and
 * edit, deletion and the listing filter. It also covers the rules inside the form: looking up a
 * known CPF, the no-CPF swap, CIDs depending on sexo, and the destinations that the conclusão
 * opens. fichaInelegivel and preencherAvaliacao build a ficha that saves. campoApos finds the
 * unlabelled inputs that follow a label, and each listing is filtered on a day used by one test
 * only, since saved fichas outlive the tests.
 */
package br.gov.bradebex.esus.cds;

import static br.gov.bradebex.esus.cds.Telas.dia;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lantanor.host.ConsoleHost;


import org.junit.jupiter.api.Test;

/**
 * The jobs of the ficha de avaliação de elegibilidade, from the menu, as a user does them. The
 * services keep the fichas of every test, so each test dates its fichas on a day of its own.
 */
class FichaAvaliacaoElegibilidadeTest {

    private static final String MENU = "images/principal/ficha_avaliacao_elegibilidade.png";

    @Test
    void aNewFichaHasItsHeaderFilledFromTheSignedInUser() throws Exception {
        String tela = novaFicha(null).show();

        assertTrue(tela.contains("\"CNS do profissional ☼\" = 226018159080006") && tela.contains("\"CBO\" = 223565")
                && tela.contains("\"CNES\" = 2691841") && tela.contains("\"INE\" = 0000123456"), tela);
        // The panel for the cidadão's identification is present on a new ficha.
        assertTrue(tela.contains("AvaliacaoElegibilidadeCidadaoPanel \"Identificação do usuário / cidadão para admissão\""), tela);
    }

    @Test
    void savedFichasShowTheirRowsOnTheListing() throws Exception {
        String dia = dia(-12);
        // The first row uses a CPF; the second uses the no-CPF path, with a justificativa and a
        // CNS, and the same assessment.
        ConsoleHost host = fichaInelegivel(dia);
        host.click("Salvar");
        host.click("Adicionar");
        host.set("Data ☼", dia);
        host.set("Manhã", "true");
        // The "Não possui CPF" check has no label of its own, so its id is taken from the line
        // after the label.
        host.set(campoApos(host, "Não possui CPF"), "true");
        host.set("Justificativa ☼", "Estrangeiro");
        host.set("CNS do cidadão ☼", "700000000000005");
        preencherAvaliacao(host);
        host.click("Salvar");

        String tela = listagemDo(host, dia);
        assertTrue(tela.contains("(2 registros)"), tela);
        assertTrue(tela.contains("PeTruncatedLabel \"" + dia + "\"") && tela.contains("PeTruncatedLabel \"226018159080006\"")
                && tela.contains("PeTruncatedLabel \"223565\"") && tela.contains("PeTruncatedLabel \"0000123456\""), tela);
    }

    @Test
    void aRequiredFieldLeftEmptyIsMarkedAndNothingIsSaved() throws Exception {
        String dia = dia(-13);
        ConsoleHost host = novaFicha(dia);
        host.set("Tarde", "true");
        String tela = Telas.salvarRecusado(host, "/cds/user/avaliacaoElegibilidadeAdmissao/detail");
        assertTrue(tela.contains("\"Data de nascimento ☼\" =  ! Campo obrigatório."), tela);
        // The Elegível label is shown disabled in this state.
        assertTrue(tela.contains("PeLabel \"Elegível\" [disabled]"), tela);
        host.click("Cancelar");
        // Cancelar asks for confirmation; Sim discards the ficha, so the day's listing stays
        // empty.
        host.click("Sim");
        assertTrue(listagemDo(host, dia).contains("\"Nenhum registro encontrado\""));
    }

    @Test
    void aSavedFichaOpensReadOnlyAndItsEditIsSaved() throws Exception {
        String dia = dia(-14);
        ConsoleHost host = fichaInelegivel(dia);
        host.click("Salvar");
        listagemDo(host, dia);

        host.click("Visualizar");
        String tela = host.show();
        assertTrue(tela.contains("\"Tarde\" = true [disabled]") && tela.contains("\"Instabilidade clínica\" = true [disabled]")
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
        String dia = dia(-15);
        ConsoleHost host = fichaInelegivel(dia);
        host.click("Salvar");
        listagemDo(host, dia);

        Telas.excluirConfirmando(host, "da Ficha de avaliação de elegibilidade");
    }

    @Test
    void aListingFilterThatMatchesShowsTheRowAndOneThatDoesNotHidesIt() throws Exception {
        String dia = dia(-16);
        ConsoleHost host = fichaInelegivel(dia);
        host.click("Salvar");
        listagemDo(host, dia);

        host.set("CNS do profissional", "209139099600009");
        // The saved row belongs to 226018159080006, so another professional's CNS leaves the
        // listing empty.
        assertTrue(host.show().contains("\"Nenhum registro encontrado\""));
        host.set("CNS do profissional", "226018159080006");
        assertTrue(host.show().contains("(1 registro)"));
    }

    @Test
    void leavingTheCpfLooksTheCidadaoUpAndAYesFillsThePanel() throws Exception {
        ConsoleHost host = novaFicha(null);
        // Drains earlier output so that get(0) below is the first message after the CPF is set.
        host.takeOutput();

        host.set("CPF do cidadão ☼", "46563212220");

        // Leaving a CPF known to the cadastro prints a prompt naming the cidadão.
        assertTrue(host.takeOutput().get(0).contains("MARIA APARECIDA DOS SANTOS"));
        // Sim copies the cadastro data into the panel: name, birth date, race, nationality,
        // birthplace and address.
        host.click("Sim");
        String tela = host.show();
        assertTrue(tela.contains("= MARIA APARECIDA DOS SANTOS") && tela.contains("\"Data de nascimento ☼\" = 12/03/1985")
                && tela.contains("\"Parda\" = true") && tela.contains("\"Brasileira\" = true")
                && tela.contains("= FLORIANÓPOLIS - SC") && tela.contains("\"Nome do logradouro\" = LAURO LINHARES"), tela);
        // The CID stays required and enabled, because the cadastro supplied the sexo.
        assertTrue(tela.contains("PeLabel \"CID10 (principal) ☼\"\n"), tela);
    }

    @Test
    void theCpfCheckSwapsTheCpfForJustificativaAndCnsAndTheSexoEnablesTheCids() throws Exception {
        ConsoleHost host = novaFicha(null);
        // Justificativa is disabled until the no-CPF check is set.
        assertTrue(host.show().contains("\"Justificativa\" =  [Recém-nascido, Estrangeiro, Indígena, Sem documentação, Outros] [disabled]"));

        host.set(campoApos(host, "Não possui CPF"), "true");
        String tela = host.show();
        assertTrue(tela.contains("\"CPF do cidadão\" =  [disabled]") && tela.contains("\"CNS do cidadão ☼\" = \n")
                && tela.contains("\"Justificativa ☼\" =  [Recém-nascido, Estrangeiro, Indígena, Sem documentação, Outros]\n"), tela);

        // The CID is disabled until a sexo is chosen.
        assertTrue(tela.contains("PeLabel \"CID10 (principal) ☼\" [disabled]"), tela);
        host.set("Sexo ☼", "Feminino");
        String cid = campoApos(host, "CID10 (principal) ☼");
        // With Feminino, the prostate CID is rejected as an invalid option, while the obstetric
        // CID below is accepted.
        host.set(cid, "HIPERPLASIA DA PRÓSTATA - N40");
        assertTrue(host.show().contains("! HIPERPLASIA DA PRÓSTATA - N40 não é uma opção válida"));
        host.set(cid, "PARTO ÚNICO ESPONTÂNEO - O80");
        assertTrue(host.show().contains("CidSelectDtoTypedCombo \"null\" = PARTO ÚNICO ESPONTÂNEO - O80 ["));
    }

    @Test
    void theConclusaoEnablesOneDestinationAndAnAdmissaoPropriaRequiresTheCidadao() throws Exception {
        ConsoleHost host = novaFicha(dia(-17));
        host.set("Inelegível", "true");
        String tela = host.show();
        // Inelegível enables the reasons for ineligibility and disables Admissão própria EMAD.
        assertTrue(tela.contains("\"Instabilidade clínica\" = false\n") && tela.contains("\"Admissão própria EMAD\" = false [disabled]"), tela);

        host.set("AD1", "true");
        // AD1 re-enables Admissão própria; choosing it disables the ineligibility reasons and
        // makes the cidadão's data required.
        host.set("Admissão própria EMAD", "true");
        host.set("Estrangeiro", "true");
        host.click("Salvar");

        tela = host.show();
        assertTrue(tela.contains("\"Instabilidade clínica\" = false [disabled]") && tela.contains("PeLabel \"Nome completo ☼\"")
                && tela.contains("PeLabel \"País de nascimento ☼\"") && tela.contains("PeLabel \"Município e UF de nascimento\" [disabled]")
                && tela.contains("FieldSetPanel \"Telefones para contato\"\n"), tela);
        // The refused save marks CEP and an unlabelled date input ("null") as required.
        assertTrue(tela.contains("\"CEP ☼\" =  ! Campo obrigatório.") && tela.contains("PeDateInput \"null\" =  ! Campo obrigatório."), tela);
    }

    /**
     * The detail of a new ficha, opened from the menu, with its date when one is given.
     */
    private static ConsoleHost novaFicha(String dia) throws Exception {
        return Telas.novaFicha(ConsoleHost.start(), MENU, dia);
    }

    /**
     * A ficha ready to save: a cidadão with a CPF that the cadastro doesn't know, inelegível.
     */
    private static ConsoleHost fichaInelegivel(String dia) throws Exception {
        ConsoleHost host = novaFicha(dia);
        host.set("Tarde", "true");
        host.set("CPF do cidadão ☼", "52998224725");
        // The CPF must be set before preencherAvaliacao; it is unknown to the cadastro, so no
        // lookup prompt interrupts the filling.
        preencherAvaliacao(host);
        return host;
    }

    private static void preencherAvaliacao(ConsoleHost host) throws Exception {
        host.set("Data de nascimento ☼", "01/02/1940");
        host.set("Sexo ☼", "Masculino");
        host.set("Internação hospitalar", "true");
        host.set(campoApos(host, "CID10 (principal) ☼"), "HIPERPLASIA DA PRÓSTATA - N40");
        host.set("Inelegível", "true");
        host.set("Instabilidade clínica", "true");
    }

    /**
     * The id of the input shown right after a label of its own (the CID and "não possui CPF"
     * inputs carry no label).
     */
    private static String campoApos(ConsoleHost host, String rotulo) {
        String[] linhas = host.show().split("\n");
        // The loop stops one line short of the end because a match reads the line after it.
        for (int i = 0; i < linhas.length - 1; i++) {
            if (linhas[i].contains("PeLabel \"" + rotulo + "\"")) {
                // Returns the first token of the next trimmed line, which is the input's widget
                // id.
                return linhas[i + 1].trim().split(" ")[0];
            }
        }
        throw new AssertionError(rotulo);
    }

    private static String listagemDo(ConsoleHost host, String dia) throws Exception {
        // Filters on the assessment date, so only the rows of the test's own day remain.
        return Telas.filtrar(host, "Data da avaliação", dia);
    }
}
