/*
 * The UFs and the municípios, from the tables ufs.csv and localidades.csv. The id of a município is
 * its IBGE code.
 */
package br.gov.bradebex.esus.services.impl;

import br.gov.bradebex.esus.UFService;
import br.gov.bradebex.esus.endereco.UfDto;
import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class UFServiceImpl implements UFService {

    /**
     * Both keyed by id in file order, so a repeated id keeps its last row.
     */
    private final Map<Long, UfDto> ufs = new LinkedHashMap<Long, UfDto>();
    private final Map<Long, LocalidadeSelectDto> localidades = new LinkedHashMap<Long, LocalidadeSelectDto>();

    public UFServiceImpl() {
        // UFs load first because each município looks its UF up in ufs.
        for (TabelaCsv.Linha linha : TabelaCsv.ler("ufs.csv")) {
            UfDto uf = new UfDto();
            uf.setId(linha.numero("id"));
            uf.setSigla(linha.texto("sigla"));
            uf.setNome(linha.texto("nome"));
            ufs.put(uf.getId(), uf);
        }
        for (TabelaCsv.Linha linha : TabelaCsv.ler("localidades.csv")) {
            LocalidadeSelectDto localidade = new LocalidadeSelectDto();
            localidade.setId(linha.numero("id"));
            localidade.setDescricao(linha.texto("nome"));
            // A uf code absent from ufs.csv leaves the município's UF null.
            localidade.setUf(ufs.get(linha.numero("uf")));
            localidades.put(localidade.getId(), localidade);
        }
    }

    @Override
    public List<UfDto> getUfDtoList() {
        // A new list on each call, ordered by sigla rather than by id.
        return ufs.values().stream().sorted(Comparator.comparing(UfDto::getSigla)).collect(Collectors.toList());
    }

    @Override
    public PageDTO<LocalidadeSelectDto> getLocalidadePage(BasePageSeletor seletor, Long ufId) {
        List<LocalidadeSelectDto> encontradas = new ArrayList<LocalidadeSelectDto>();
        for (LocalidadeSelectDto localidade : localidades.values()) {
            // A null ufId matches every município; the typed text is checked against the name
            // only.
            if ((ufId == null || ufId.equals(localidade.getUf().getId()))
                    && Paginas.contem(localidade.getDescricao(), seletor.getFiltroGeral())) {
                encontradas.add(localidade);
            }
        }
        // Sorting by name before paging makes page n the same slice on each call with the same
        // filter.
        encontradas.sort(Comparator.comparing(LocalidadeSelectDto::getDescricao));
        return Paginas.pagina(encontradas, seletor);
    }

    /**
     * The município of the IBGE code, or null.
     */
    public LocalidadeSelectDto getLocalidade(Long id) {
        // A null id returns null without a lookup.
        return id == null ? null : localidades.get(id);
    }
}
