/*
 * The profissionais from profissionais.csv (id, CNS, CPF, name) and the occupations from cbos.csv.
 */
package br.gov.bradebex.esus.services.impl;

import br.gov.bradebex.esus.ProfissionalService;
import br.gov.bradebex.esus.filter.seletor.profissional.ProfissionalHeaderCdsPageSeletor;
import br.gov.bradebex.esus.user.CboSelectDto;
import br.gov.bradebex.esus.user.ProfissionalSelectDto;
import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Profissional and CBO lookups over two lists read once from the CSVs; lotações and units, read at
 * query time, tie them to a município.
 */
public class ProfissionalServiceImpl implements ProfissionalService {

    private final LotacaoServiceImpl lotacaoService;
    private final UnidadeSaudeServiceImpl unidadeService;
    /**
     * Profissionais in file order; lookups return these instances, not copies.
     */
    private final List<ProfissionalSelectDto> profissionais = new ArrayList<ProfissionalSelectDto>();
    /**
     * CBOs in file order, matched by their 2002 code.
     */
    private final List<CboSelectDto> cbos = new ArrayList<CboSelectDto>();

    public ProfissionalServiceImpl(LotacaoServiceImpl lotacaoService, UnidadeSaudeServiceImpl unidadeService) {
        this.lotacaoService = lotacaoService;
        this.unidadeService = unidadeService;
        for (TabelaCsv.Linha linha : TabelaCsv.ler("profissionais.csv")) {
            ProfissionalSelectDto profissional = new ProfissionalSelectDto();
            profissional.setProfissionalId(linha.numero("id"));
            profissional.setProfissionalCNS(linha.texto("cns"));
            profissional.setProfissionalCPF(linha.texto("cpf"));
            profissional.setProfissionalNome(linha.texto("nome"));
            profissionais.add(profissional);
        }
        for (TabelaCsv.Linha linha : TabelaCsv.ler("cbos.csv")) {
            CboSelectDto cbo = new CboSelectDto();
            cbo.setId(linha.numero("id"));
            cbo.setCodigo2002(linha.texto("codigo"));
            cbo.setNome(linha.texto("nome"));
            cbos.add(cbo);
        }
    }

    @Override
    public PageDTO<ProfissionalSelectDto> getHeaderCdsPageCombo(ProfissionalHeaderCdsPageSeletor seletor) {
        List<ProfissionalSelectDto> encontrados = new ArrayList<ProfissionalSelectDto>();
        for (ProfissionalSelectDto profissional : profissionais) {
            String cns = profissional.getProfissionalCNS();
            // Every condition must hold: the CPF-or-CNS text inside CNS or CPF, the name filter,
            // membership in cnsIn and absence from cnsNotIn when those sets are given, and a
            // lotação of the CNS in a unit of the município.
            if (Paginas.contemAlgum(seletor.getCpfOuCns(), cns, profissional.getProfissionalCPF())
                    && Paginas.contem(profissional.getProfissionalNome(), seletor.getNome())
                    && (seletor.getProfissionalCnsIn() == null || seletor.getProfissionalCnsIn().contains(cns))
                    && (seletor.getProfissionalCnsNotIn() == null || !seletor.getProfissionalCnsNotIn().contains(cns))
                    && lotadoNoMunicipio(cns, seletor.getMunicipioId())) {
                encontrados.add(profissional);
            }
        }
        // Paging comes last, so the total is the count of all matches.
        return Paginas.pagina(encontrados, seletor);
    }

    @Override
    public ProfissionalSelectDto getSelectDto(Long id) {
        for (ProfissionalSelectDto profissional : profissionais) {
            // Compared as Long objects; a null id matches no profissional and gives null.
            if (profissional.getProfissionalId().equals(id)) {
                return profissional;
            }
        }
        return null;
    }

    @Override
    public ProfissionalSelectDto getSelectDtoByCpfCns(CpfCnsValue cpfCns) {
        // A missing or blank value gives null before any scan.
        if (cpfCns == null || Paginas.vazio(cpfCns.getValue())) {
            return null;
        }
        for (ProfissionalSelectDto profissional : profissionais) {
            // The typed kind decides the field: a CPF is compared only with CPFs, a CNS only with
            // CNSs.
            if (cpfCns.isCpfTyped() ? cpfCns.getCpf().equals(profissional.getProfissionalCPF())
                    : cpfCns.getCns().equals(profissional.getProfissionalCNS())) {
                return profissional;
            }
        }
        return null;
    }

    @Override
    public PageDTO<CboSelectDto> getCboPage(BasePageSeletor seletor, String profissionalCns, Long municipioId, Set<String> cboCodigo2002In) {
        List<CboSelectDto> encontradas = new ArrayList<CboSelectDto>();
        for (CboSelectDto cbo : cbos) {
            // Codes outside cboCodigo2002In are dropped when the set is given. With a profissional
            // CNS, the CBO must be one the profissional holds in a unit of the município; without
            // it, municipioId is ignored. Then code or name must hold the filter.
            if ((cboCodigo2002In == null || cboCodigo2002In.contains(cbo.getCodigo2002()))
                    && (profissionalCns == null || temLotacao(profissionalCns, cbo.getCodigo2002(), municipioId))
                    && Paginas.contemAlgum(seletor.getFiltroGeral(), cbo.getCodigo2002(), cbo.getNome())) {
                encontradas.add(cbo);
            }
        }
        return Paginas.pagina(encontradas, seletor);
    }

    @Override
    public CboSelectDto getCboByCodigo(String codigo2002) {
        for (CboSelectDto cbo : cbos) {
            // Exact code match; the first CBO with that code is returned, or null.
            if (cbo.getCodigo2002().equals(codigo2002)) {
                return cbo;
            }
        }
        return null;
    }

    private boolean lotadoNoMunicipio(String cns, Long municipioId) {
        // A null CBO lets any of the profissional's lotações count.
        return temLotacao(cns, null, municipioId);
    }

    /**
     * Whether the profissional has a lotação with the CBO (any, without a CBO) in a unit of the
     * município.
     */
    private boolean temLotacao(String cns, String cbo, Long municipioId) {
        for (LotacaoServiceImpl.Lotacao lotacao : lotacaoService.getLotacoes()) {
            // The unit is left null in de so any unit passes there, and the município check goes
            // to the unit service by the lotação's CNES. E.g. a CNS lotado only in another
            // município's unit gives false.
            if (lotacao.de(cns, null, cbo) && unidadeService.isDoMunicipio(lotacao.getCnes(), municipioId)) {
                return true;
            }
        }
        return false;
    }
}
