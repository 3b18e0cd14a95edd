/*
 * The fichas de atendimento individual, in memory, the tables cid10.csv and ciap2.csv (code,
 * description and the sex each one applies to) and the one of the locais de atendimento,
 * locais-atendimento.csv (code, name and whether it is of primary care); and the aleitamento
 * materno and racionalidade em saúde items, from aleitamento-materno.csv and
 * racionalidades-saude.csv. Saving numbers the new atendimentos; the listing shows the header of
 * each ficha.
 */
package br.gov.bradebex.esus.cds.services.impl;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.AleitamentoMaternoSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.services.api.FichaAtendimentoIndividualService;
import br.gov.bradebex.esus.filter.seletor.ciap.CiapSelectDto;
import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;
import br.gov.bradebex.esus.racionalidadesaude.RacionalidadeSaudeDto;
import br.gov.bradebex.esus.services.impl.Paginas;
import br.gov.bradebex.esus.services.impl.TabelaCsv;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the fichas de atendimento individual in a FichasEmMemoria store, and fills five lookup
 * tables from CSV once, in the constructor. The CID, CIAP and local pages filter those tables by
 * the citizen's sex or the primary-care flag and by the general filter, and Paginas.pagina cuts
 * the page. save, load, delete and getPage work on the store, and save numbers the child
 * atendimentos from the store's counter before recording the ficha.
 */
public class FichaAtendimentoIndividualServiceImpl implements FichaAtendimentoIndividualService {

    private final FichasEmMemoria<FichaAtendimentoIndividualMasterForm> fichas =
            new FichasEmMemoria<FichaAtendimentoIndividualMasterForm>(FichaAtendimentoIndividualMasterForm::getCodigo, FichaAtendimentoIndividualMasterForm::setCodigo);
    private final List<CidSelectDto> cids = new ArrayList<CidSelectDto>();
    private final List<CiapSelectDto> ciaps = new ArrayList<CiapSelectDto>();
    /**
     * Each local maps to its atencaoBasica flag, and LinkedHashMap keeps the CSV order for the
     * listing. Two locals that are equal under LocalAtendimentoSelectDto's equals share one entry,
     * and the later row's flag wins.
     */
    private final Map<LocalAtendimentoSelectDto, Boolean> locaisAtendimento = new LinkedHashMap<LocalAtendimentoSelectDto, Boolean>();
    private final List<AleitamentoMaternoSelectDto> aleitamentos = new ArrayList<AleitamentoMaternoSelectDto>();
    private final List<RacionalidadeSaudeDto> racionalidades = new ArrayList<RacionalidadeSaudeDto>();

    /**
     * Reads every table once per instance. The sexo column must hold the exact name of a Sexo
     * constant, since Sexo.valueOf throws IllegalArgumentException for any other text, and that
     * ends the construction.
     */
    public FichaAtendimentoIndividualServiceImpl() {
        for (TabelaCsv.Linha linha : TabelaCsv.ler("cid10.csv")) {
            CidSelectDto cid = new CidSelectDto();
            cid.setId(linha.numero("id"));
            cid.setCodigoCid(linha.texto("codigo"));
            cid.setDescricao(linha.texto("descricao"));
            cid.setSexoCid(Sexo.valueOf(linha.texto("sexo")));
            cids.add(cid);
        }
        for (TabelaCsv.Linha linha : TabelaCsv.ler("ciap2.csv")) {
            CiapSelectDto ciap = new CiapSelectDto();
            ciap.setId(linha.numero("id"));
            ciap.setCodigoCiap(linha.texto("codigo"));
            ciap.setNome(linha.texto("nome"));
            ciap.setSexoCiap(Sexo.valueOf(linha.texto("sexo")));
            ciaps.add(ciap);
        }
        for (TabelaCsv.Linha linha : TabelaCsv.ler("locais-atendimento.csv")) {
            LocalAtendimentoSelectDto local = new LocalAtendimentoSelectDto();
            local.setCodigo(linha.numero("codigo"));
            local.setNome(linha.texto("nome"));
            locaisAtendimento.put(local, linha.sim("atencaoBasica"));
        }
        for (TabelaCsv.Linha linha : TabelaCsv.ler("aleitamento-materno.csv")) {
            AleitamentoMaternoSelectDto aleitamento = new AleitamentoMaternoSelectDto();
            aleitamento.setCodigo(linha.numero("codigo"));
            aleitamento.setNome(linha.texto("nome"));
            aleitamentos.add(aleitamento);
        }
        for (TabelaCsv.Linha linha : TabelaCsv.ler("racionalidades-saude.csv")) {
            RacionalidadeSaudeDto racionalidade = new RacionalidadeSaudeDto();
            racionalidade.setCodigo(linha.numero("codigo"));
            racionalidade.setNome(linha.texto("nome"));
            racionalidades.add(racionalidade);
        }
    }

    @Override
    public Long save(FichaAtendimentoIndividualMasterForm form) {
        // Only atendimentos with a null código are numbered, so resaving keeps existing codes;
        // numbering comes before gravar so the recorded ficha carries them.
        for (FichaAtendimentoIndividualChildForm atendimento : form.getChildList()) {
            if (atendimento.getCodigoAtendimento() == null) {
                atendimento.setCodigoAtendimento(fichas.proximoItem());
            }
        }
        return fichas.gravar(form);
    }

    @Override
    public FichaAtendimentoIndividualMasterForm load(Long id) throws T10Exception {
        return fichas.carregar(id);
    }

    @Override
    public void delete(Long id) {
        fichas.excluir(id);
    }

    @Override
    public PageDTO<FichaAtendimentoIndividualRowItem> getPage(final FichaAtendimentoIndividualPageSeletor seletor) {
        return fichas.pagina(seletor, form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.principal(form.getHeaderForm());
            // All three tests must hold: the status from the child list against the enviadas and
            // rascunho choices, the main header against the professional, CNES, INE and município
            // filters, and Paginas.mesmoDia on the atendimento date.
            return FichasEmMemoria.mostrar(FichasEmMemoria.status(form.getChildList()), seletor.getEnviadas(), seletor.getRascunho())
                    && FichasEmMemoria.doCabecalho(cabecalho, seletor.getCnsProfissional(), seletor.getCboProfissional(),
                            seletor.getNumeroCnes(), seletor.getIne(), seletor.getMunicipioId())
                    && Paginas.mesmoDia(cabecalho.getDataAtendimento(), seletor.getDataAtendimento());
        }, form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.principal(form.getHeaderForm());
            FichaAtendimentoIndividualRowItem linha = new FichaAtendimentoIndividualRowItem();
            linha.setId(form.getCodigo());
            // Computed from the child list in the same way as in the filter, so the row's status
            // is the one the ficha was filtered on.
            linha.setStatusEnvio(FichasEmMemoria.status(form.getChildList()));
            linha.setDataAtendimento(cabecalho.getDataAtendimento());
            linha.setCnsProfissional(FichasEmMemoria.cns(cabecalho));
            linha.setCboProfissional(cabecalho.getCboCodigo_2002());
            linha.setNumeroCnes(cabecalho.getCnes());
            linha.setIne(cabecalho.getIne());
            return linha;
        });
    }

    @Override
    public PageDTO<CidSelectDto> loadCidPage(BasePageSeletor seletor, Sexo sexoCidadao) {
        List<CidSelectDto> encontrados = new ArrayList<CidSelectDto>();
        for (CidSelectDto cid : cids) {
            // A CID is kept when Paginas.doSexo accepts its sex for the citizen's, and
            // Paginas.contemAlgum finds the general filter in its code or its description; the
            // matches stay in CSV order.
            if (Paginas.doSexo(cid.getSexoCid(), sexoCidadao) && Paginas.contemAlgum(seletor.getFiltroGeral(), cid.getCodigoCid(), cid.getDescricao())) {
                encontrados.add(cid);
            }
        }
        return Paginas.pagina(encontrados, seletor);
    }

    @Override
    public PageDTO<CiapSelectDto> loadCiapPage(BasePageSeletor seletor, Sexo sexoCidadao) {
        List<CiapSelectDto> encontrados = new ArrayList<CiapSelectDto>();
        for (CiapSelectDto ciap : ciaps) {
            // Same rule as the CID page, applied to the CIAP code and name.
            if (Paginas.doSexo(ciap.getSexoCiap(), sexoCidadao) && Paginas.contemAlgum(seletor.getFiltroGeral(), ciap.getCodigoCiap(), ciap.getNome())) {
                encontrados.add(ciap);
            }
        }
        return Paginas.pagina(encontrados, seletor);
    }

    @Override
    public PageDTO<LocalAtendimentoSelectDto> loadLocalAtendimentoPage(BasePageSeletor seletor, boolean apenasAtencaoBasica) {
        List<LocalAtendimentoSelectDto> encontrados = new ArrayList<LocalAtendimentoSelectDto>();
        for (Map.Entry<LocalAtendimentoSelectDto, Boolean> local : locaisAtendimento.entrySet()) {
            // With apenasAtencaoBasica false every local passes the first test; with it true only
            // locals flagged in the atencaoBasica column do. In either case the name must contain
            // the general filter. For example, a local whose name holds the filter text but is not
            // flagged is listed only when apenasAtencaoBasica is false.
            if ((!apenasAtencaoBasica || local.getValue()) && Paginas.contem(local.getKey().getNome(), seletor.getFiltroGeral())) {
                encontrados.add(local.getKey());
            }
        }
        return Paginas.pagina(encontrados, seletor);
    }

    @Override
    public List<AleitamentoMaternoSelectDto> getAleitamentoMaternoItens() {
        // A fresh copy on each call, so callers can change the list without touching the table;
        // the items themselves are shared.
        return new ArrayList<AleitamentoMaternoSelectDto>(aleitamentos);
    }

    @Override
    public List<RacionalidadeSaudeDto> getRacionalidadeSaudeItens() {
        // A fresh copy on each call, as for the aleitamento items.
        return new ArrayList<RacionalidadeSaudeDto>(racionalidades);
    }
}
