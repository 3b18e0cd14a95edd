package br.gov.bradebex.esus.cds;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lantanor.host.ConsoleHost;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Steps the ficha tests share, done on the console host as a user does them.
 */
final class Telas {

    private Telas() {
    }

    /**
     * The day that many days from today, as typed in a date input.
     */
    static String dia(int dias) {
        // A new SimpleDateFormat is made on each call because instances are not thread-safe. 0
        // gives today and negative values give past days.
        return new SimpleDateFormat("dd/MM/yyyy").format(DateUtils.addDays(new Date(), dias));
    }

    /**
     * The detail of a new ficha, opened from its menu entry, with its date when one is given.
     */
    static ConsoleHost novaFicha(ConsoleHost host, String menu, String dia) throws Exception {
        host.click(menu);
        host.click("Adicionar");
        // A null date leaves the field empty, which the required-field test relies on.
        if (dia != null) {
            host.set("Data ☼", dia);
        }
        return host;
    }

    /**
     * The listing with the filter of that label, under "Mais filtros", set to the value.
     */
    static String filtrar(ConsoleHost host, String filtro, String valor) throws Exception {
        // The filter inputs stay hidden until "Mais filtros" is clicked.
        host.click("Mais filtros");
        host.set(filtro, valor);
        return host.show();
    }

    /**
     * Clicks "Salvar" on a ficha the validation refuses: the warning is given and the detail stays
     * open. Returns the screen, with its marks.
     */
    static String salvarRecusado(ConsoleHost host, String detalhe) throws Exception {
        // Earlier output is drained so that the warning asserted below comes from this save only.
        host.takeOutput();
        host.click("Salvar");

        assertTrue(host.takeOutput().contains("Atenção: Existem campos preenchidos de forma incorreta."));
        String tela = host.show();
        // The URL still being the detail shows that the refused save did not go to the listing.
        assertTrue(tela.startsWith("url: " + detalhe), tela);
        return tela;
    }

    /**
     * Deletes the one row of the listing: the question names the ficha, "Não" keeps the row and
     * "Sim" removes it.
     */
    static void excluirConfirmando(ConsoleHost host, String ficha) throws Exception {
        host.click("Excluir");
        assertTrue(host.show().contains("\"Deseja confirmar a exclusão " + ficha + "?\""));
        host.click("Não");
        // "Não" must leave the row in place, so the count is checked before the second attempt.
        assertTrue(host.show().contains("(1 registro)"));
        host.click("Excluir");
        host.click("Sim");

        assertTrue(host.show().contains("\"Nenhum registro encontrado\""));
    }
}
