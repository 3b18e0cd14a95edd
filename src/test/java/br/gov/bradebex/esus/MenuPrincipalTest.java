/*
 * Checks the start screen that a ConsoleHost lands on. It expects the user frame with one menu
 * image per name in FICHAS, and a trimmed menu when the recursos setting lists fewer resources. It
 * also checks that a typed URL opens its screen whether the query is plain or starts with a tilde.
 */
package br.gov.bradebex.esus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lantanor.host.ConsoleHost;

import java.util.Properties;

import org.junit.jupiter.api.Test;

class MenuPrincipalTest {

    private static final String[] FICHAS = { "cadastro_individual", "cadastro_domiciliar", "ficha_de_atendimento_individual",
            "ficha_de_atendimento_odontologico", "ficha_de_atividade_coletiva", "ficha_de_procedimentos",
            "ficha_de_visita_domiciliar", "ficha_de_consumo_alimentar", "ficha_avaliacao_elegibilidade",
            "ficha_de_atendimento_domiciliar", "ficha_complementar_zika_microcefalia", "ficha_vacinacao" };

    @Test
    void theStartShowsTheUserFrameWithAnEntryForEachFicha() throws Exception {
        String tela = ConsoleHost.start().show();

        assertTrue(tela.startsWith("url: /cds/user\n"), tela);
        assertTrue(tela.contains("PeImage \"Início\""), tela);
        for (String ficha : FICHAS) {
            assertTrue(tela.contains("PeImage \"images/principal/" + ficha + ".png\""), ficha);
        }
    }

    @Test
    void aUserGrantedFewerResourcesSeesOnlyTheirEntries() throws Exception {
        Properties settings = ConsoleHost.loadSettings();
        settings.setProperty("recursos", "cds.fichaProcedimentos,cds.fichaVacinacao");
        ConsoleHost host = new ConsoleHost(settings);
        host.go("/");

        String tela = host.show();
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // exact number of occurrences: two resources mean two menu images.
        assertEquals(2, tela.split("images/principal/", -1).length - 1, tela);
        assertTrue(tela.contains("ficha_de_procedimentos.png") && tela.contains("ficha_vacinacao.png"), tela);
    }

    @Test
    void aUrlTypedWithPlainOrUnreadableParametersOpensItsScreen() throws Exception {
        ConsoleHost host = ConsoleHost.start();
        // Whichever form is typed, the shown URL is expected to carry a query that begins with ~,
        // and the screen is expected to show its Adicionar button.
        for (String parametros : new String[] { "mode=EDIT", "~naoCifrado" }) {
            host.go("/cds/user/cadastroIndividual?" + parametros);

            String tela = host.show();
            assertTrue(tela.startsWith("url: /cds/user/cadastroIndividual?~") && tela.contains("PeSimpleButton \"Adicionar\""), tela);
        }
    }
}
