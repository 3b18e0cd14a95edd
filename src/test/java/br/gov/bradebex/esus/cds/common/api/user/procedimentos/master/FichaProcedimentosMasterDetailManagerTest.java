/*
 * Exercises how FichaProcedimentosMasterDetailManager saves a procedures ficha through a
 * FichaProcedimentosServiceImpl, and reads each result back through that same service instance. A
 * manager needs a unit service and a call to newForm or openForm before save. The first save must
 * assign a UUID prefixed by the header's CNES, an IBGE municipality code and a ficha version.
 * Later saves, from the same manager or from a second one opened on the stored codigo, must keep
 * the UUID and the codigo, while the IBGE code follows the new CNES.
 */
package br.gov.bradebex.esus.cds.common.api.user.procedimentos.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.services.impl.FichaProcedimentosServiceImpl;
import br.gov.bradebex.esus.services.impl.LotacaoServiceImpl;
import br.gov.bradebex.esus.services.impl.UnidadeSaudeServiceImpl;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;

import java.util.Date;

import org.junit.jupiter.api.Test;

class FichaProcedimentosMasterDetailManagerTest {

    /**
     * Both managers and every load share this one service, so what one manager saves is what the
     * other opens and what the assertions read.
     */
    private final FichaProcedimentosServiceImpl service = new FichaProcedimentosServiceImpl();

    @Test
    void aNewFichaGetsAUuidOfItsCnesAndTheIbgeCodeOfItsUnitAndAnEditedOneKeepsItsUuid() throws T10Exception {
        FichaProcedimentosMasterDetailManager manager = new FichaProcedimentosMasterDetailManager(service);
        // The unit service is set before newForm and save; the test expects the stored IBGE code
        // to follow the unit of the header's CNES.
        manager.setUnidadeService(new UnidadeSaudeServiceImpl(new LotacaoServiceImpl()));
        manager.newForm();

        // save returns the codigo under which the service stored the ficha, and every load below
        // uses it as the key.
        Long codigo = manager.save(ficha("2691841"));
        FichaProcedimentosMasterForm gravada = service.load(codigo);
        String uuid = gravada.getDataTransport().getUuid();
        // The expected UUID is the CNES, a hyphen and a 36-character block of lowercase hex digits
        // and hyphens; the regex does not pin where the hyphens fall.
        assertTrue(uuid.matches("2691841-[0-9a-f-]{36}"), uuid);
        assertEquals("4205407", gravada.getHeaderForm().getCodigoIbgeMunicipio());
        assertNotNull(gravada.getDataTransport().getVersaoFicha());

        // A second save from the same manager edits the stored ficha rather than creating a new
        // one, so the UUID and codigo must not change.
        manager.save(ficha("2691841"));
        FichaProcedimentosMasterForm editada = service.load(codigo);
        assertEquals(uuid, editada.getDataTransport().getUuid());
        assertEquals(codigo, editada.getCodigo());

        FichaProcedimentosMasterDetailManager aberta = new FichaProcedimentosMasterDetailManager(service);
        aberta.setUnidadeService(new UnidadeSaudeServiceImpl(new LotacaoServiceImpl()));
        // openForm loads the stored codigo into a fresh manager. Saving with another CNES must
        // keep the first UUID, so it is not rebuilt from the new CNES, while the IBGE code is
        // recomputed.
        aberta.openForm(codigo);
        aberta.save(ficha("2692287"));
        FichaProcedimentosMasterForm reaberta = service.load(codigo);
        assertEquals(uuid, reaberta.getDataTransport().getUuid());
        assertEquals("4216602", reaberta.getHeaderForm().getCodigoIbgeMunicipio());
    }

    /**
     * Builds a ficha with a fixed professional CpfCns, a fixed CBO and today's date, so calls
     * differ only in the CNES; one weight measurement gives the consolidated procedures some
     * content.
     */
    private static FichaProcedimentosMasterForm ficha(String cnes) {
        UnicaLotacaoHeaderForm cabecalho = new UnicaLotacaoHeaderForm();
        cabecalho.setCpfCns(new CpfCnsValue("226018159080006", null));
        cabecalho.setCboCodigo_2002("223565");
        cabecalho.setCnes(cnes);
        cabecalho.setDataAtendimento(new Date());
        FichaProcedimentosMasterForm form = new FichaProcedimentosMasterForm();
        form.setHeaderForm(cabecalho);
        form.getProcedimentosConsolidadosForm().setMedicaoPeso(1L);
        return form;
    }
}
