/*
 * The health units from unidades-saude.csv: id, CNES, name and the município's IBGE code.
 */
package br.gov.bradebex.esus.services.impl;

import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.filter.seletor.cnes.CnesPageSeletor;
import br.gov.bradebex.esus.filter.seletor.cnes.CnesSelectDto;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UnidadeSaudeServiceImpl implements UnidadeSaudeService {

    /**
     * Read only by temLotacao, to keep units where a professional has a lotação.
     */
    private final LotacaoServiceImpl lotacaoService;
    /**
     * Keyed by the CNES as read (texto trims it), in file order; a repeated CNES keeps its last
     * row in both maps.
     */
    private final Map<String, CnesSelectDto> unidades = new LinkedHashMap<String, CnesSelectDto>();
    private final Map<String, Long> municipios = new LinkedHashMap<String, Long>();

    public UnidadeSaudeServiceImpl(LotacaoServiceImpl lotacaoService) {
        this.lotacaoService = lotacaoService;
        for (TabelaCsv.Linha linha : TabelaCsv.ler("unidades-saude.csv")) {
            CnesSelectDto unidade = new CnesSelectDto();
            unidade.setIdUnidadeSaude(linha.numero("id"));
            unidade.setNumeroCnes(linha.texto("cnes"));
            unidade.setNome(linha.texto("nome"));
            unidades.put(unidade.getNumeroCnes(), unidade);
            municipios.put(unidade.getNumeroCnes(), linha.numero("municipio"));
        }
    }

    @Override
    public String getCodigoIbgeMunicipioByCNES(String cnes) {
        // The CNES is trimmed before the lookup; an unknown or null CNES gives null, otherwise the
        // IBGE code as decimal text.
        Long municipio = cnes == null ? null : municipios.get(cnes.trim());
        return municipio == null ? null : municipio.toString();
    }

    @Override
    public PageDTO<CnesSelectDto> getPageCombo(CnesPageSeletor seletor) {
        List<CnesSelectDto> encontradas = new ArrayList<CnesSelectDto>();
        for (CnesSelectDto unidade : unidades.values()) {
            // A unit passes all three checks or none: município and typed text, the chosen unit id
            // when set, and a lotação of the professional when a CNS is set. There is no sorting,
            // so pages follow file order.
            if (doMunicipioComTexto(unidade, seletor)
                    && (seletor.getUnidadeSaudeId() == null || seletor.getUnidadeSaudeId().equals(unidade.getIdUnidadeSaude()))
                    && (seletor.getProfissionalCNS() == null || temLotacao(seletor.getProfissionalCNS(), unidade.getNumeroCnes(), seletor.getCboCodigo_2002()))) {
                encontradas.add(unidade);
            }
        }
        return Paginas.pagina(encontradas, seletor);
    }

    @Override
    public PageDTO<CnesSelectDto> loadCnesList(CnesPageSeletor seletor) {
        List<CnesSelectDto> encontradas = new ArrayList<CnesSelectDto>();
        for (CnesSelectDto unidade : unidades.values()) {
            // Only the município and text check of getPageCombo; unit id and professional are not
            // used.
            if (doMunicipioComTexto(unidade, seletor)) {
                encontradas.add(unidade);
            }
        }
        return Paginas.pagina(encontradas, seletor);
    }

    @Override
    public CnesSelectDto getCnesSelectDto(String cnes) {
        // Trimmed lookup, as in getCodigoIbgeMunicipioByCNES.
        return cnes == null ? null : unidades.get(cnes.trim());
    }

    /**
     * The CNES of the unit of the id, or null.
     */
    public String getCnes(Long unidadeSaudeId) {
        // Linear scan in file order; a null id equals no unit's id, so it gives null.
        for (CnesSelectDto unidade : unidades.values()) {
            if (unidade.getIdUnidadeSaude().equals(unidadeSaudeId)) {
                return unidade.getNumeroCnes();
            }
        }
        return null;
    }

    /**
     * Whether the unit of the CNES is in the município.
     */
    public boolean isDoMunicipio(String cnes, Long municipioId) {
        // A null municipioId accepts any unit; the CNES is not trimmed here, so it must match the
        // key exactly.
        return municipioId == null || municipioId.equals(municipios.get(cnes));
    }

    private boolean doMunicipioComTexto(CnesSelectDto unidade, CnesPageSeletor seletor) {
        return isDoMunicipio(unidade.getNumeroCnes(), seletor.getMunicipioId())
                && Paginas.contemAlgum(seletor.getFiltroGeral(), unidade.getNumeroCnes(), unidade.getNome());
    }

    private boolean temLotacao(String profissionalCns, String cnes, String cbo) {
        for (LotacaoServiceImpl.Lotacao lotacao : lotacaoService.getLotacoes()) {
            // A CBO that Paginas.vazio finds empty is passed as null; the first matching lotação
            // ends the scan.
            if (lotacao.de(profissionalCns, cnes, Paginas.vazio(cbo) ? null : cbo)) {
                return true;
            }
        }
        return false;
    }
}
