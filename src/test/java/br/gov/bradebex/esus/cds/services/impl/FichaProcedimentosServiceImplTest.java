package br.gov.bradebex.esus.cds.services.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosRowItem;
import br.gov.bradebex.esus.model.cds.StatusFichaEnum;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class FichaProcedimentosServiceImplTest {

    private static final Date HOJE = DateUtils.truncate(new Date(), java.util.Calendar.DATE);
    private static final Date ONTEM = DateUtils.addDays(HOJE, -1);

    private final FichaProcedimentosServiceImpl service = new FichaProcedimentosServiceImpl();

    @Test
    void theListingFiltersByEveryBoundFieldAndShowsDraftsOnlyWhenAsked() throws T10Exception {
        Long ana = service.save(ficha("226018159080006", "223565", "2691841", "0000123456", "4205407", HOJE, true));
        Long carlos = service.save(ficha("209139099600009", "225142", "2691868", null, "4205407", ONTEM, true));
        Long rascunho = service.save(ficha("226018159080006", "223565", "2691841", "0000123456", "4205407", HOJE, false));
        Long outroMunicipio = service.save(ficha("130792440260004", "225125", "2077485", null, "3550308", HOJE, true));

        assertEquals(List.of(outroMunicipio, carlos, ana), ids(seletor()));
        FichaProcedimentosPageSeletor comRascunhos = seletor();
        comRascunhos.setRascunho(true);
        assertEquals(List.of(outroMunicipio, rascunho, carlos, ana), ids(comRascunhos));

        FichaProcedimentosPageSeletor filtro = seletor();
        filtro.setCnsProfissional("226018159080006");
        assertEquals(List.of(ana), ids(filtro));
        filtro = seletor();
        filtro.setCboProfissional("225142");
        assertEquals(List.of(carlos), ids(filtro));
        filtro = seletor();
        filtro.setNumeroCnes("2691868");
        assertEquals(List.of(carlos), ids(filtro));
        filtro = seletor();
        filtro.setIne("0000123456");
        assertEquals(List.of(ana), ids(filtro));
        filtro = seletor();
        filtro.setDataAtendimento(DateUtils.addHours(ONTEM, 15));
        assertEquals(List.of(carlos), ids(filtro));
        filtro = seletor();
        filtro.setMunicipioId(4205407L);
        assertEquals(List.of(carlos, ana), ids(filtro));

        FichaProcedimentosRowItem linha = service.getPage(filtro).items.get(1);
        assertEquals("226018159080006", linha.getCnsProfissional());
        assertEquals("223565", linha.getCboProfissional());
        assertEquals("2691841", linha.getNumeroCnes());
        assertEquals("0000123456", linha.getIne());
        assertEquals(HOJE, linha.getDataCadastro());
        assertEquals(StatusFichaEnum.NAO_ENVIADA, linha.getStatusEnvio());
        assertEquals(StatusFichaEnum.RASCUNHO, service.getPage(comRascunhos).items.get(1).getStatusEnvio());
    }

    @Test
    void theListingPagesAndDeleteRemovesTheFicha() throws T10Exception {
        Long[] ids = new Long[5];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = service.save(ficha("226018159080006", "223565", "2691841", null, "4205407", HOJE, true));
        }
        FichaProcedimentosPageSeletor seletor = seletor();
        seletor.setPageLength(2);
        seletor.setPageIndex(2);
        PageDTO<FichaProcedimentosRowItem> pagina = service.getPage(seletor);
        assertEquals(5, pagina.totalCount);
        assertEquals(List.of(ids[0]), pagina.items.stream().map(FichaProcedimentosRowItem::getId).collect(Collectors.toList()));

        service.delete(ids[2]);
        assertEquals(List.of(ids[4], ids[3], ids[1], ids[0]), ids(seletor()));
        Long excluida = ids[2];
        assertThrows(T10Exception.class, () -> service.load(excluida));
    }

    private List<Long> ids(FichaProcedimentosPageSeletor seletor) throws T10Exception {
        return service.getPage(seletor).items.stream().map(FichaProcedimentosRowItem::getId).collect(Collectors.toList());
    }

    private static FichaProcedimentosPageSeletor seletor() {
        FichaProcedimentosPageSeletor seletor = new FichaProcedimentosPageSeletor();
        seletor.setEnviadas(false);
        seletor.setRascunho(false);
        return seletor;
    }

    private static FichaProcedimentosMasterForm ficha(String cns, String cbo, String cnes, String ine, String ibge, Date data,
            boolean comAtendimento) {
        UnicaLotacaoHeaderForm cabecalho = new UnicaLotacaoHeaderForm();
        cabecalho.setCpfCns(new CpfCnsValue(cns, null));
        cabecalho.setCboCodigo_2002(cbo);
        cabecalho.setCnes(cnes);
        cabecalho.setIne(ine);
        cabecalho.setCodigoIbgeMunicipio(ibge);
        cabecalho.setDataAtendimento(data);
        FichaProcedimentosMasterForm form = new FichaProcedimentosMasterForm();
        form.setHeaderForm(cabecalho);
        if (comAtendimento) {
            form.getChildList().add(new FichaProcedimentosChildForm());
        }
        return form;
    }
}
