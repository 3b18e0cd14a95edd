/*
 * Drives the Ficha de procedimentos listing end to end through a ConsoleHost. Each test starts a
 * host, clicks the menu image, and asserts on labels, widget kinds and paging text in the dump
 * that show() returns. Only the paging test injects the service and saves fichas through it, so
 * the listing has rows to page. The ficha helper builds the minimal master form that those saves
 * need.
 */
package br.gov.bradebex.esus;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.braretro.business.api.injection.ServiceInjector;
import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.services.api.FichaProcedimentosService;

import com.lantanor.host.ConsoleHost;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.ejb.EsusAutowired;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class ListagemTest {

    private static final String PROCEDIMENTOS = "images/principal/ficha_de_procedimentos.png";

    /**
     * Receives its implementation from ServiceInjector.inject(this), which the paging test calls
     * before it saves; no other test here uses the field.
     */
    @EsusAutowired
    private FichaProcedimentosService service;

    @Test
    void aMenuEntryOpensItsListingWithItsFiltersAndColumns() throws Exception {
        ConsoleHost host = ConsoleHost.start();
        host.click(PROCEDIMENTOS);

        String tela = host.show();
        // The filter order is checked by comparing indexOf positions in the dump: the CNS field
        // comes before the draft checkbox, which comes before Mais filtros.
        assertTrue(tela.indexOf("\"CNS do profissional\" =") < tela.indexOf("\"Mostrar registros em rascunho\"")
                && tela.indexOf("\"Mostrar registros em rascunho\"") < tela.indexOf("\"Mais filtros\""), tela);
        assertTrue(tela.contains("\"Filtros: CNES: 2691841\""), tela);
        for (String coluna : new String[] { "Data do atendimento", "CBO", "CNES", "INE" }) {
            assertTrue(tela.contains("PeLabel \"" + coluna + "\""), coluna);
        }
        assertTrue(tela.contains("PeSimpleButton \"Adicionar\"") && tela.contains("PeLabel \"Página 1 de"), tela);
    }

    @Test
    void changingAFilterQueriesAgainAndTheRowsArePagedWithTheDraftsShownOnlyWhenAsked() throws Exception {
        // Midnight ten days back, so the date filter, formatted later as dd/MM/yyyy, matches every
        // ficha saved here whatever the time of day the test runs.
        Date dezDiasAtras = DateUtils.addDays(DateUtils.truncate(new Date(), java.util.Calendar.DATE), -10);
        ServiceInjector.getInstance().inject(this);
        ConsoleHost host = ConsoleHost.start();
        // Eleven complete fichas are shown as page 1 and page 2 of 2. With 11 rows over 2 pages,
        // each page holds between 6 and 10 rows.
        for (int i = 0; i < 11; i++) {
            service.save(ficha("226018159080006", dezDiasAtras));
        }
        // With its child list cleared, this ficha has no procedures and is expected to be a draft.
        // It stays hidden until Mostrar registros em rascunho is set, which moves the count from
        // 11 to 12.
        FichaProcedimentosMasterForm rascunho = ficha("226018159080006", dezDiasAtras);
        rascunho.getChildList().clear();
        service.save(rascunho);
        host.click(PROCEDIMENTOS);
        host.click("Mais filtros");

        host.set("Data do atendimento", new SimpleDateFormat("dd/MM/yyyy").format(dezDiasAtras));
        String tela = host.show();
        assertTrue(tela.contains("PeTruncatedLabel \"226018159080006\"") && tela.contains("\"Página 1 de 2 (11 registros)\""), tela);
        host.click("Próxima");
        assertTrue(host.show().contains("\"Página 2 de 2 (11 registros)\""));
        host.set("Mostrar registros em rascunho", "true");
        assertTrue(host.show().contains("(12 registros)"));

        // A CNS other than the one on every saved ficha, so this filter empties the listing.
        host.set("CNS do profissional", "209139099600009");
        assertTrue(host.show().contains("\"Nenhum registro encontrado\""));
    }

    @Test
    void backReturnsToTheMenu() throws Exception {
        ConsoleHost host = ConsoleHost.start();
        host.click(PROCEDIMENTOS);

        host.back();

        String tela = host.show();
        assertTrue(tela.startsWith("url: /cds/user\n") && tela.contains(PROCEDIMENTOS), tela);
        assertFalse(tela.contains("Mais filtros"), tela);
    }

    /**
     * Fixed CBO, CNES and municipality header values, plus one empty child form, so that the ficha
     * is not counted as a draft.
     */
    private static FichaProcedimentosMasterForm ficha(String cns, Date data) {
        UnicaLotacaoHeaderForm cabecalho = new UnicaLotacaoHeaderForm();
        cabecalho.setCpfCns(new CpfCnsValue(cns, null));
        cabecalho.setCboCodigo_2002("223565");
        cabecalho.setCnes("2691841");
        cabecalho.setCodigoIbgeMunicipio("4205407");
        cabecalho.setDataAtendimento(data);
        FichaProcedimentosMasterForm form = new FichaProcedimentosMasterForm();
        form.setHeaderForm(cabecalho);
        form.getChildList().add(new FichaProcedimentosChildForm());
        return form;
    }
}
