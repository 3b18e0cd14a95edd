/*
 * Drives the ficha de visita domiciliar screens through a console host signed in with an agente
 * comunitário de saúde's CNS and CBO, checking the text host.show() renders line by line.
 * novaFicha builds that host from the loaded settings with the user overridden, then lets
 * Telas.novaFicha open the detail. visita goes one step further, into the child screen of a dated
 * ficha, where most of the rule tests work. Tests that loop build a fresh host on each pass, so no
 * field state carries from one case to the next.
 */
package br.gov.bradebex.esus.cds;

import static br.gov.bradebex.esus.cds.Telas.dia;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lantanor.host.ConsoleHost;

import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The jobs of the ficha de visita domiciliar e territorial, from the menu, as an agente
 * comunitário de saúde does them (only that CBO fills the header in). The services keep the fichas
 * of every test, so each test dates its fichas on a day of its own.
 */
class FichaVisitaDomiciliarTest {

    private static final String MENU = "images/principal/ficha_de_visita_domiciliar.png";

    @Test
    void aNewFichaHasItsHeaderFilledFromTheSignedInUser() throws Exception {
        ConsoleHost host = novaFicha(null);

        String tela = host.show();
        assertTrue(tela.contains("\"CNS do profissional ☼\" = 254323194870008") && tela.contains("\"CBO\" = 515105")
                && tela.contains("\"CNES\" = 2691841") && tela.contains("\"INE\" = 0000123456"), tela);
        // Without a date, the Adicionar button for child rows stays disabled.
        assertTrue(tela.contains("FieldSetPanel \"Visitas domiciliares e territoriais\"")
                && tela.contains("PeSimpleButton \"Adicionar\" [disabled]"), tela);
    }

    @Test
    void savedFichasShowTheirRowsOnTheListing() throws Exception {
        // Tests here save on two to six days back, one day per test, so the counts and the
        // single-row delete hold; visita uses yesterday but never saves.
        String dia = dia(-2);
        ConsoleHost host = novaFicha(dia);
        adicionarVisita(host, "Manhã");
        host.click("Salvar");
        host.click("Adicionar");
        host.set("Data ☼", dia);
        adicionarVisita(host, "Tarde");
        host.click("Salvar");

        String tela = listagemDo(host, dia);
        assertTrue(tela.contains("(2 registros)"), tela);
        assertTrue(tela.contains("PeTruncatedLabel \"" + dia + "\"") && tela.contains("PeTruncatedLabel \"254323194870008\"")
                && tela.contains("PeTruncatedLabel \"515105\"") && tela.contains("PeTruncatedLabel \"0000123456\""), tela);
    }

    @Test
    void aRequiredFieldLeftEmptyIsMarkedAndNothingIsSaved() throws Exception {
        ConsoleHost host = novaFicha(null);
        String tela = Telas.salvarRecusado(host, "/cds/user/visitaDomiciliar/detail");
        assertTrue(tela.contains("\"Data ☼\" =  ! Campo obrigatório."), tela);
    }

    @Test
    void aSavedFichaOpensReadOnlyAndItsEditIsSaved() throws Exception {
        String dia = dia(-3);
        ConsoleHost host = novaFicha(dia);
        adicionarVisita(host, "Manhã");
        host.click("Salvar");
        listagemDo(host, dia);

        host.click("Visualizar");
        String tela = host.show();
        // The date comes back as a disabled field, along with the Manhã row.
        assertTrue(tela.contains("\"Data\" = " + dia + " [disabled]") && tela.contains("PeTruncatedLabel \"Manhã\"")
                && tela.contains("CssButton \"Voltar\""), tela);
        // Neither Salvar nor the child rows' Editar may show on the read-only view.
        assertFalse(tela.contains("Salvar") || tela.contains("Editar"), tela);
        host.click("Voltar");
        // The first Editar opens the listing row for editing, and the second opens the visit row
        // of the child table.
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
        String dia = dia(-4);
        ConsoleHost host = novaFicha(dia);
        adicionarVisita(host, "Noite");
        host.click("Salvar");
        listagemDo(host, dia);

        Telas.excluirConfirmando(host, "da Ficha de visita domiciliar");
    }

    @Test
    void aListingFilterThatMatchesShowsTheRowAndOneThatDoesNotHidesIt() throws Exception {
        String dia = dia(-5);
        ConsoleHost host = novaFicha(dia);
        adicionarVisita(host, "Noite");
        host.click("Salvar");
        listagemDo(host, dia);

        // The INE of another team leaves the filtered listing empty, while the signed-in user's
        // INE shows the row.
        host.set("INE", "0000123464");
        assertTrue(host.show().contains("\"Nenhum registro encontrado\""));
        host.set("INE", "0000123456");
        assertTrue(host.show().contains("(1 registro)"));
    }

    @Test
    void theChildScreenAddsEditsAndRemovesTheRowsOfTheMaster() throws Exception {
        ConsoleHost host = novaFicha(dia(-6));

        adicionarVisita(host, "Tarde");
        String tela = host.show();
        assertTrue(tela.contains("PeTruncatedLabel \"700 0000 0000 0005\"") && tela.contains("PeTruncatedLabel \"01/02/1980\"")
                && tela.contains("PeTruncatedLabel \"Feminino\"") && tela.contains("PeTruncatedLabel \"Tarde\""), tela);
        host.click("Editar");
        host.set("Noite", "true");
        host.click("Confirmar");
        assertTrue(host.show().contains("PeTruncatedLabel \"Noite\""));
        host.click("Excluir");
        host.click("Sim");

        tela = host.show();
        assertFalse(tela.contains("700 0000 0000 0005"), tela);
        assertTrue(tela.contains("\"Nenhum registro encontrado\""), tela);
    }

    @Test
    void foraDaAreaSetsFaAndLocksTheMicroarea() throws Exception {
        ConsoleHost host = visita();
        // A microárea is typed first, to show Fora da área replacing it with FA and locking the
        // field.
        host.set("Microárea", "12");

        host.set("Fora da área", "true");
        assertTrue(host.show().contains("PeTextInput \"Microárea\" = FA [disabled]"));
        // Unticking clears the field and makes it required again, as the ☼ on its label shows.
        host.set("Fora da área", "false");
        assertTrue(host.show().contains("PeTextInput \"Microárea ☼\" = \n"));
    }

    @Test
    void aComercialImovelDisablesAndClearsThePersonAndMeasurementFields() throws Exception {
        ConsoleHost host = visita();
        host.set("Tipo de imóvel ☼", "DOMICÍLIO");
        // A citizen and a weight are filled first, so that COMÉRCIO is seen clearing them and not
        // only disabling them.
        host.set("CPF / CNS do cidadão", "700000000000005");
        host.set("Peso (kg)", "70,5");

        host.set("Tipo de imóvel ☼", "COMÉRCIO");

        String tela = host.show();
        assertTrue(tela.contains("\"CPF / CNS do cidadão\" =  [disabled]") && tela.contains("\"Data de nascimento\" =  [disabled]")
                && tela.contains("\"Peso (kg)\" =  [disabled]") && tela.contains("\"Glicemia capilar (mg/dL)\" =  [disabled]"), tela);
        // Consulta is unticked and locked, while Ação educativa stays open for a commercial
        // imóvel.
        assertTrue(tela.contains("\"Consulta\" = false [disabled]") && tela.contains("\"Ação educativa\" = false\n"), tela);
    }

    @Test
    void anAbsentOrRefusedVisitDisablesAndClearsTheMeasurementsAndMotivos() throws Exception {
        // Both outcomes run the same steps, each on a fresh host.
        for (String desfecho : new String[] { "Ausente", "Visita recusada" }) {
            ConsoleHost host = visita();
            host.set("Tipo de imóvel ☼", "DOMICÍLIO");
            host.set("Visita realizada", "true");
            host.set("Consulta", "true");
            host.set("Peso (kg)", "70,5");

            host.set(desfecho, "true");

            String tela = host.show();
            // Birth date and CPF / CNS stay empty and enabled, while the motivo fieldset, Consulta
            // and the weight are cleared and locked.
            assertTrue(tela.contains("\"Data de nascimento\" = \n"), tela);
            assertTrue(tela.contains("MotivoVisitaFieldSetPanel \"Motivo da visita\" [disabled]")
                    && tela.contains("\"Consulta\" = false [disabled]") && tela.contains("\"Peso (kg)\" =  [disabled]"), tela);
            assertTrue(tela.contains("\"CPF / CNS do cidadão\" = \n"), tela);
        }
    }

    @Test
    void birthDateAndSexBecomeRequiredOnceAClinicalFieldCpfCnsOrASpecificMotivoIsFilled() throws Exception {
        // The pairs are a clinical field, the citizen id and a specific motivo, each tried alone
        // on a fresh host.
        for (String[] campo : new String[][] { { "Altura (cm)", "170" }, { "CPF / CNS do cidadão", "700000000000005" },
                { "Consulta", "true" } }) {
            ConsoleHost host = visita();
            host.set("Tipo de imóvel ☼", "DOMICÍLIO");
            host.set("Visita realizada", "true");
            // Ação educativa alone leaves the birth date optional, with no ☼ on its label.
            host.set("Ação educativa", "true");
            assertTrue(host.show().contains("\"Data de nascimento\" = \n"));

            host.set(campo[0], campo[1]);
            // Confirmar is what makes the marks of the now-required fields show.
            host.click("Confirmar");

            String tela = host.show();
            assertTrue(tela.contains("\"Data de nascimento ☼\" =  ! Campo obrigatório.")
                    && tela.contains("\"Sexo ☼\" =  [Masculino, Feminino, Indeterminado] ! Campo obrigatório."), tela);
        }
    }

    /**
     * The detail of a new ficha, opened from the menu by an agente comunitário de saúde, with its
     * date when one is given.
     */
    private static ConsoleHost novaFicha(String dia) throws Exception {
        // The CNS and CBO set here are the values the header and listing assertions expect.
        Properties settings = ConsoleHost.loadSettings();
        settings.setProperty("usuario.nome", "MARCOS ANTÔNIO SOUZA");
        settings.setProperty("usuario.cpf", "57491186220");
        settings.setProperty("usuario.cns", "254323194870008");
        settings.setProperty("acesso.cbo", "515105");
        ConsoleHost host = new ConsoleHost(settings);
        // A host built this way is sent to the root page before the menu is clicked, a step the
        // ConsoleHost.start() calls in the other tests do not take.
        host.go("/");
        return Telas.novaFicha(host, MENU, dia);
    }

    /**
     * The child screen of a new visit.
     */
    private static ConsoleHost visita() throws Exception {
        // The ficha is dated yesterday so that its Adicionar is enabled.
        ConsoleHost host = novaFicha(dia(-1));
        host.click("Adicionar");
        return host;
    }

    /**
     * Fills a visit to a domicile with a citizen, birth date and sex, marked as done and periodic,
     * with the given shift ticked.
     */
    private static void adicionarVisita(ConsoleHost host, String turno) throws Exception {
        host.click("Adicionar");
        host.set(turno, "true");
        host.set("Microárea", "01");
        host.set("Tipo de imóvel ☼", "DOMICÍLIO");
        host.set("CPF / CNS do cidadão", "700000000000005");
        host.set("Data de nascimento ☼", "01/02/1980");
        host.set("Sexo ☼", "Feminino");
        host.set("Visita realizada", "true");
        host.set("Visita periódica", "true");
        host.click("Confirmar");
    }

    private static String listagemDo(ConsoleHost host, String dia) throws Exception {
        return Telas.filtrar(host, "Data do atendimento", dia);
    }
}
