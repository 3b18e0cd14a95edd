/*
 * Exercises the ficha de atendimento domiciliar: a master holding a grid of attendances, each
 * edited on a child screen that Adicionar opens and Confirmar or Cancelar closes. novaFicha opens
 * a new master from the menu, dated when a day is given. adicionarAtendimento fills in and
 * confirms one attendance, and listagemDo filters the listing by date. The assertions read show()
 * dumps, including how child fields are enabled, cleared and narrowed by sexo.
 */
package br.gov.bradebex.esus.cds;

import static br.gov.bradebex.esus.cds.Telas.dia;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lantanor.host.ConsoleHost;

import org.junit.jupiter.api.Test;

/**
 * The jobs of the ficha de atendimento domiciliar, from the menu, as a user does them. The services
 * keep the fichas of every test, so each test dates its fichas on a day of its own.
 */
class FichaAtendimentoDomiciliarTest {

    private static final String MENU = "images/principal/ficha_de_atendimento_domiciliar.png";

    @Test
    void aNewFichaHasItsTwoLotacoesHeaderFilledFromTheSignedInUser() throws Exception {
        ConsoleHost host = novaFicha(null);

        String tela = host.show();
        // The header holds two lotações: the first is filled from the signed-in user, and the
        // second starts as an empty professional combo listing its options.
        assertTrue(tela.contains("\"CNS do profissional ☼\" = 226018159080006") && tela.contains("\"CBO\" = 223565")
                && tela.contains("\"CNES\" = 2691841") && tela.contains("\"INE\" = 0000123456"), tela);
        assertTrue(tela.contains("ProfissionalSelectDtoTypedCombo \"CNS do profissional\" =  ["), tela);
        assertTrue(tela.contains("FieldSetPanel \"Atendimentos domiciliares\""), tela);
    }

    @Test
    void savedFichasShowTheirRowsOnTheListing() throws Exception {
        String dia = dia(-2);
        ConsoleHost host = novaFicha(dia);
        // Two fichas on the same day, one per turno, so the date filter finds two rows.
        adicionarAtendimento(host, "Manhã");
        host.click("Salvar");
        host.click("Adicionar");
        // Adicionar on the listing opens a blank ficha, so its date must be set again.
        host.set("Data ☼", dia);
        adicionarAtendimento(host, "Tarde");
        host.click("Salvar");

        String tela = listagemDo(host, dia);
        assertTrue(tela.contains("(2 registros)"), tela);
        assertTrue(tela.contains("PeTruncatedLabel \"" + dia + "\"") && tela.contains("PeTruncatedLabel \"226018159080006\"")
                && tela.contains("PeTruncatedLabel \"223565\"") && tela.contains("PeTruncatedLabel \"0000123456\""), tela);
    }

    @Test
    void aRequiredFieldLeftEmptyIsMarkedAndNothingIsSaved() throws Exception {
        ConsoleHost host = novaFicha(null);
        // Filling in the second professional's CNS makes its CBO required, and the combo then
        // offers 225142 as its single option.
        host.set("CNS do profissional", "209139099600009");
        String tela = Telas.salvarRecusado(host, "/cds/user/atendimentoDomiciliar/detail");
        assertTrue(tela.contains("\"Data ☼\" =  ! Campo obrigatório.") && tela.contains("\"CBO ☼\" =  [225142] ! Campo obrigatório."), tela);
    }

    @Test
    void aSavedFichaOpensReadOnlyAndItsEditIsSaved() throws Exception {
        String dia = dia(-3);
        ConsoleHost host = novaFicha(dia);
        // Completes the second lotação: its CNS, the CBO offered for it, and the CNES.
        host.set("CNS do profissional", "209139099600009");
        host.set("CBO ☼", "225142");
        host.set("CNES ☼", "2691841");
        adicionarAtendimento(host, "Manhã");
        host.click("Salvar");
        listagemDo(host, dia);

        // The first Visualizar opens the ficha read-only and the second opens the attendance row
        // inside it; two Voltar clicks lead back to the listing.
        host.click("Visualizar");
        host.click("Visualizar");
        String tela = host.show();
        assertTrue(tela.contains("\"Manhã\" = true [disabled]") && tela.contains("\"Enema\" = true [disabled]"), tela);
        assertFalse(tela.contains("Confirmar"), tela);
        host.click("Voltar");
        host.click("Voltar");
        host.click("Editar");
        // The edit reopens with the second lotação's CBO selected and its option list shown.
        assertTrue(host.show().contains("\"CBO ☼\" = 225142 [225142]"));
        host.click("Editar");
        // The child editor does not offer GRAVIDEZ - W78, because the saved sexo is Masculino.
        assertFalse(host.show().contains("GRAVIDEZ - W78"));
        host.set("Noite", "true");
        host.click("Confirmar");
        host.click("Salvar");
        host.click("Visualizar");

        assertTrue(host.show().contains("PeTruncatedLabel \"Noite\""));
    }

    @Test
    void deletingAsksNoKeepsTheRowAndYesRemovesIt() throws Exception {
        String dia = dia(-4);
        ConsoleHost host = novaFicha(dia);
        adicionarAtendimento(host, "Manhã");
        host.click("Salvar");
        listagemDo(host, dia);

        Telas.excluirConfirmando(host, "da Ficha de atendimento domiciliar");
    }

    @Test
    void aListingFilterThatMatchesShowsTheRowAndOneThatDoesNotHidesIt() throws Exception {
        String dia = dia(-5);
        ConsoleHost host = novaFicha(dia);
        adicionarAtendimento(host, "Manhã");
        host.click("Salvar");
        listagemDo(host, dia);

        // The saved ficha carries the signed-in user's CNS, so that value keeps the one row and
        // another CNS empties the listing.
        host.set("CNS do profissional", "226018159080006");
        assertTrue(host.show().contains("(1 registro)"));
        host.set("CNS do profissional", "209139099600009");
        assertTrue(host.show().contains("\"Nenhum registro encontrado\""));
    }

    @Test
    void theChildScreenTakesTheAttendanceAndItsRowIsEditedAndRemovedOnTheMaster() throws Exception {
        ConsoleHost host = novaFicha(dia(-6));
        // Confirming an empty attendance stays on the child screen and marks birth date and sexo
        // as required; Cancelar returns to the master without adding a row.
        host.click("Adicionar");
        host.click("Confirmar");
        String tela = host.show();
        assertTrue(tela.contains("\"Data de nascimento ☼\" =  ! Campo obrigatório.")
                && tela.contains("\"Sexo ☼\" =  [Masculino, Feminino, Indeterminado] ! Campo obrigatório."), tela);
        host.click("Cancelar");
        assertTrue(host.show().contains("\"Nenhum registro encontrado\""));

        adicionarAtendimento(host, "Tarde");
        tela = host.show();
        // The row shows the citizen's spaced CNS, the birth date, the sexo and the turno.
        assertTrue(tela.contains("PeTruncatedLabel \"898 0011 6066 0761\"") && tela.contains("PeTruncatedLabel \"01/02/1950\"")
                && tela.contains("PeTruncatedLabel \"Masculino\"") && tela.contains("PeTruncatedLabel \"Tarde\""), tela);
        host.click("Editar");
        tela = host.show();
        // Editing restores the CID10, the procedure grid entry, and the AD2 and Permanência
        // choices set by adicionarAtendimento.
        assertTrue(tela.contains("\"CID10\" = HIPERPLASIA DA PRÓSTATA - N40") && tela.contains("PeTruncatedLabel \"GLICEMIA CAPILAR\"")
                && tela.contains("\"AD2\" = true") && tela.contains("\"Permanência\" = true"), tela);
        host.set("Noite", "true");
        host.click("Confirmar");
        assertTrue(host.show().contains("PeTruncatedLabel \"Noite\""));
        // Excluir asks for confirmation, and Sim removes the row from the master grid.
        host.click("Excluir");
        host.click("Sim");

        tela = host.show();
        assertFalse(tela.contains("898 0011 6066 0761"), tela);
        assertTrue(tela.contains("\"Nenhum registro encontrado\""), tela);
    }

    @Test
    void aVisitaPosObitoDisablesAndClearsModalidadeCondicoesAndProcedimentos() throws Exception {
        ConsoleHost host = novaFicha(dia(0));
        host.click("Adicionar");
        host.set("AD1", "true");
        host.set("Acamado", "true");
        host.set("Enema", "true");

        // Pós-óbito disables Modalidade AD, dropping its required mark, and clears AD1, Acamado
        // and Enema, which were set just before.
        host.set("Visita domiciliar pós-óbito", "true");
        String tela = host.show();
        assertTrue(tela.contains("PeLabel \"Modalidade AD\" [disabled]") && tela.contains("\"AD1\" = false [disabled]"), tela);
        assertTrue(tela.contains("\"Acamado\" = false [disabled]") && tela.contains("\"Enema\" = false [disabled]"), tela);
        // Choosing another tipo de atendimento enables them again, still cleared, and Modalidade
        // AD becomes required again (☼ and no [disabled]).
        host.set("Atendimento não programado", "true");

        tela = host.show();
        assertTrue(tela.contains("PeLabel \"Modalidade AD ☼\"\n") && tela.contains("\"AD1\" = false\n")
                && tela.contains("\"Acamado\" = false\n"), tela);

        // A pós-óbito attendance confirmed with Óbito set reopens with Modalidade AD still
        // disabled.
        host.set("Visita domiciliar pós-óbito", "true");
        host.set("Manhã", "true");
        host.set("Data de nascimento ☼", "01/02/1950");
        host.set("Sexo ☼", "Masculino");
        host.set("Local de atendimento ☼", "DOMICÍLIO");
        host.set("Óbito", "true");
        host.click("Confirmar");
        host.click("Editar");
        assertTrue(host.show().contains("PeLabel \"Modalidade AD\" [disabled]"));
    }

    @Test
    void cidAndCiapWaitForTheSexoAndThenOfferOnlyTheCodesOfThatSex() throws Exception {
        ConsoleHost host = novaFicha(dia(0));
        host.click("Adicionar");
        // Before a sexo is chosen, the code combo whose options end with Y77 is disabled.
        assertTrue(host.show().contains("NEOPLASIA MALIGNA DA PRÓSTATA - Y77] [disabled]"));

        host.set("Sexo ☼", "Masculino");
        host.set("CID10", "HIPERPLASIA DA PRÓSTATA - N40");
        host.set("CIAP2", "NEOPLASIA MALIGNA DA PRÓSTATA - Y77");
        String tela = host.show();
        // With Masculino, the CID10 keeps N40 and GRAVIDEZ - W78 is not offered.
        assertTrue(tela.contains("\"CID10\" = HIPERPLASIA DA PRÓSTATA - N40 [") && !tela.contains("GRAVIDEZ - W78"), tela);
        host.set("Sexo ☼", "Feminino");

        tela = host.show();
        // Switching to Feminino clears both codes, offers the pregnancy codes and drops every
        // PRÓSTATA entry.
        assertTrue(tela.contains("\"CID10\" =  [") && tela.contains("\"CIAP2\" =  ["), tela);
        assertTrue(tela.contains("SUPERVISÃO DE GRAVIDEZ NORMAL - Z34") && tela.contains("GRAVIDEZ - W78"), tela);
        assertFalse(tela.contains("PRÓSTATA"), tela);
    }

    /**
     * The detail of a new ficha, opened from the menu, with its date when one is given.
     */
    private static ConsoleHost novaFicha(String dia) throws Exception {
        return Telas.novaFicha(ConsoleHost.start(), MENU, dia);
    }

    /**
     * Adds one home attendance for a man born 01/02/1950; the inner Adicionar puts the SIGTAP
     * procedure into its grid before Permanência and Confirmar.
     */
    private static void adicionarAtendimento(ConsoleHost host, String turno) throws Exception {
        host.click("Adicionar");
        host.set(turno, "true");
        host.set("CPF / CNS do cidadão", "898001160660761");
        host.set("Data de nascimento ☼", "01/02/1950");
        host.set("Sexo ☼", "Masculino");
        host.set("Local de atendimento ☼", "DOMICÍLIO");
        host.set("AD2", "true");
        host.set("Atendimento programado", "true");
        host.set("Acamado", "true");
        host.set("CID10", "HIPERPLASIA DA PRÓSTATA - N40");
        host.set("Enema", "true");
        host.set("Procedimento (SIGTAP)", "GLICEMIA CAPILAR");
        host.click("Adicionar");
        host.set("Permanência", "true");
        host.click("Confirmar");
    }

    private static String listagemDo(ConsoleHost host, String dia) throws Exception {
        return Telas.filtrar(host, "Data do atendimento", dia);
    }
}
